/*
 * Cancels the transfer of one message in one chat by handing both ids to the injected repository,
 * which does the work and reports back through a SalesIQResult.
 */
package com.zoho.livechat.android.modules.messages.domain.usecases;

import kotlin.coroutines.Continuation;

import com.zoho.livechat.android.modules.common.result.SalesIQResult;
import com.zoho.livechat.android.modules.messages.domain.repositories.BaseMessagesRepository;

import kotlin.Unit;

public final class CancelMessageTransferProgressUseCase {
    private final BaseMessagesRepository messagesRepository;

    public CancelMessageTransferProgressUseCase(BaseMessagesRepository messagesRepository) {
        this.messagesRepository = messagesRepository;
    }

    /**
     * This is a suspending call in compiled form. The returned Object is either the finished
     * result or Kotlin's suspension marker; in the latter case the result arrives later through
     * the continuation.
     */
    public final Object invoke(
            String chatId,
            String messageId,
            Continuation<? super SalesIQResult<Unit>> continuation) {
        return this.messagesRepository.cancelMessagesTransfer(chatId, messageId, continuation);
    }
}
