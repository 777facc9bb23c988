/*
 * Sends a list of messages as one message by calling the repository's default-argument bridge. The
 * one optional parameter this call leaves out therefore takes its declared default.
 */
package com.zoho.livechat.android.modules.messages.domain.usecases;

import kotlin.coroutines.Continuation;

import com.zoho.livechat.android.modules.messages.domain.repositories.MessagesRepositoryDefaults;

import com.zoho.livechat.android.modules.common.result.SalesIQResult;
import com.zoho.livechat.android.modules.messages.domain.entities.Message;
import com.zoho.livechat.android.modules.messages.domain.repositories.BaseMessagesRepository;

import java.util.List;

import kotlin.Unit;

public final class SendAllMessageAsSingleMessageUseCase {
    private final BaseMessagesRepository messagesRepository;

    public SendAllMessageAsSingleMessageUseCase(BaseMessagesRepository messagesRepository) {
        this.messagesRepository = messagesRepository;
    }

    /**
     * The bridge numbers the arguments that follow the repository: message, chatId, chatToken and
     * messageList are bits 0 to 3, and the null in the fifth slot is bit 4, which has the value
     * 16. Setting that bit makes the bridge ignore that null and use the default instead. The
     * final null fills the marker slot that such bridges carry.
     */
    public final Object invoke(
            String message,
            String chatId,
            String chatToken,
            List<Message> messageList,
            Continuation<? super SalesIQResult<Unit>> continuation) {
        // 16 is the default-arguments mask for the omitted optional parameter
        return MessagesRepositoryDefaults.sendAllMessagesAsSingleMessage(
                this.messagesRepository,
                message,
                chatId,
                chatToken,
                messageList,
                null,
                continuation,
                16,
                null);
    }
}
