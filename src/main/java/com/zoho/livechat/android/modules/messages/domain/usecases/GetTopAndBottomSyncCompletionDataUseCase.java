/*
 * Fetches the top-and-bottom sync completion data for one chat from the injected repository and
 * returns it unchanged as a SalesIQResult of MessageSyncData.
 */
package com.zoho.livechat.android.modules.messages.domain.usecases;

import kotlin.coroutines.Continuation;

import com.zoho.livechat.android.modules.common.result.SalesIQResult;
import com.zoho.livechat.android.modules.messages.domain.entities.MessageSyncData;
import com.zoho.livechat.android.modules.messages.domain.repositories.BaseMessagesRepository;

public final class GetTopAndBottomSyncCompletionDataUseCase {
    private final BaseMessagesRepository messagesRepository;

    public GetTopAndBottomSyncCompletionDataUseCase(BaseMessagesRepository messagesRepository) {
        this.messagesRepository = messagesRepository;
    }

    /**
     * This is a suspending call in compiled form. The Object returned is either the result or the
     * suspension marker; after the marker, the result is delivered through the continuation.
     */
    public final Object invoke(
            String chatId,
            Continuation<? super SalesIQResult<MessageSyncData>> continuation) {
        return this.messagesRepository.getTopAndBottomSyncCompletionData(chatId, continuation);
    }
}
