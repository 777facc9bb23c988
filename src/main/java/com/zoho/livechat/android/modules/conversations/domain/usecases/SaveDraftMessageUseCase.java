/*
 * Forwards a draft-save request for one conversation and chat to the conversations repository,
 * which does the work and reports a SalesIQResult through the continuation.
 */
package com.zoho.livechat.android.modules.conversations.domain.usecases;

import kotlin.coroutines.Continuation;

import com.zoho.livechat.android.modules.common.result.SalesIQResult;
import com.zoho.livechat.android.modules.conversations.domain.repositories.BaseConversationsRepository;

import kotlin.Unit;

/**
 * Use case that saves the draft text typed for one conversation (the chat holds the draft).
 */
public final class SaveDraftMessageUseCase {
    private final BaseConversationsRepository conversationsRepository;

    public SaveDraftMessageUseCase(BaseConversationsRepository conversationsRepository) {
        this.conversationsRepository = conversationsRepository;
    }

    /**
     * Passes both ids and the continuation through unchanged, so the returned Object is either the
     * repository's result or the coroutine suspension marker.
     */
    public final Object invoke(String conversationId, String chatId, Continuation<? super SalesIQResult<Unit>> continuation){
        return conversationsRepository.saveDraftMessage(conversationId, chatId, continuation);
    }
}
