package com.zoho.livechat.android.modules.conversations.domain.repositories;

import kotlin.coroutines.Continuation;

import com.zoho.livechat.android.modules.common.result.SalesIQResult;
import com.zoho.livechat.android.modules.conversations.domain.entities.LeaveMessageResponse;
import com.zoho.livechat.android.modules.conversations.domain.usecases.GetFlowMessageUseCase;

import java.util.List;

import kotlin.Unit;

/**
 * The methods returning Object take a trailing parameter named continuation, while the others
 * return their SalesIQResult directly. Several methods take long runs of String parameters, and
 * leaveAsMissedConversation takes two email strings. Swapped arguments there compile without
 * error, so callers must keep the declared order.
 */
public interface BaseConversationsRepository {

    /**
     * Fetches the latest conversation timestamp for a specific conversation.
     *
     * @param conversationId The unique ID of the conversation.
     * @return SalesIQResult containing the latest conversation time.
     */
    SalesIQResult<Long> getLatestConversationTime(String conversationId);

    /**
     * Updates the latest conversation time for a conversation.
     *
     * @param conversationId The unique ID of the conversation.
     * @param latestMsgTime The new timestamp to set as the latest conversation time.
     * @return A SalesIQResult indicating Success(Unit) or a Failure.
     */
    SalesIQResult<Unit> updateLatestConversationTime(String conversationId, long latestMsgTime);

    /**
     * Retrieves a flow message based on the requested [Type].
     *
     * @param type The category of message to retrieve.
     * @return A [SalesIQResult] containing the message string.
     */
    SalesIQResult<String> getFlowMessage(
            String conversationId,
            GetFlowMessageUseCase.Type type
    );

    /**
     * Clears the cached joined conversation IDs.
     *
     * @return A [SalesIQResult] containing [Unit] on success, or an error if the operation fails.
     */
    SalesIQResult<Unit> clearCachedJoinedConversationIds();

    /**
     * Starts a conversation.
     */
    Object startConversation(String departmentId, String departmentName, String message, boolean isAvatarMsg, boolean isBotAvatar, String conversationId, String chatSessionId, String question, Continuation<? super SalesIQResult<Unit>> continuation
    );

    /**
     * Joins a conversation by its ID.
     *
     * @param conversationId The ID of the conversation to join.
     * @param chatSessionId The ID of the chat session.
     * @return SalesIQResult indicating success (Unit) or failure (Error).
     */
    Object joinConversation(String conversationId, String chatSessionId, Continuation<? super SalesIQResult<Unit>> continuation);

    /**
     * Updates a conversation with the given status.
     */
    Object updateConversation(String conversationId, Integer conversationStatus, Continuation<? super SalesIQResult<Unit>> continuation);

    /**
     * Leaves a message as a missed conversation.
     */
    Object leaveAsMissedConversation(String email, String departmentId, String departmentName,
                                     String visitorName, String email1, String question, Continuation<? super SalesIQResult<LeaveMessageResponse>> continuation);

    /**
     * This method takes both a conversationId and a chatId, and its result carries Unit on
     * success.
     */
    Object saveDraftMessage(String conversationId, String chatId, Continuation<? super SalesIQResult<Unit>> continuation);

    /**
     * Loads a draft message previously stored for the conversation.
     *
     * @param conversationId The ID of the conversation to load the draft from.
     */
    Object loadDraftWithAvailableInputData(String conversationId, Continuation<? super SalesIQResult<Unit>> continuation);

    /**
     * The ids in preservedIds are the ones kept. The result carries a Boolean rather than the Unit
     * used by the other writes.
     */
    Object clearConversationsExcept(List<String> preservedIds, Continuation<? super SalesIQResult<Boolean>> continuation);

}
