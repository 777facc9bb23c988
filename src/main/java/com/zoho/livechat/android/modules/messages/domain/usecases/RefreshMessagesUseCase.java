/*
 * Passes a chat id and a chat date to the repository's refreshDateDifferenceContents, which
 * performs the refresh. The class adds no logic of its own and only exposes the call as a use
 * case.
 */
package com.zoho.livechat.android.modules.messages.domain.usecases;

import kotlin.coroutines.Continuation;

import com.zoho.livechat.android.modules.common.result.SalesIQResult;
import com.zoho.livechat.android.modules.messages.domain.repositories.BaseMessagesRepository;

import kotlin.Unit;

public final class RefreshMessagesUseCase {
    private final BaseMessagesRepository messagesRepository;

    public RefreshMessagesUseCase(BaseMessagesRepository messagesRepository) {
        this.messagesRepository = messagesRepository;
    }

    /**
     * This is a suspending call in compiled form. The return is the result or the suspension
     * marker, and in the latter case the result is sent through the continuation.
     */
    public final Object invoke(
            String chatId,
            String chatDate,
            Continuation<? super SalesIQResult<Unit>> continuation) {
        return this.messagesRepository.refreshDateDifferenceContents(chatId, chatDate, continuation);
    }
}
