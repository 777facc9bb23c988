/*
 * Answers whether a message action is enabled by asking the repository synchronously. No
 * continuation is involved, so the answer is ready on return.
 */
package com.zoho.livechat.android.modules.messages.domain.usecases;

import com.zoho.livechat.android.modules.common.result.SalesIQResult;
import com.zoho.livechat.android.modules.messages.domain.entities.MessageAction;
import com.zoho.livechat.android.modules.messages.domain.repositories.BaseMessagesRepository;

public final class MessageActionUseCases {
    private final BaseMessagesRepository messagesRepository;

    public MessageActionUseCases(BaseMessagesRepository messagesRepository) {
        this.messagesRepository = messagesRepository;
    }

    /**
     * The repository's SalesIQResult is returned as is, with no handling added here.
     */
    public final SalesIQResult<Boolean> isEnabled(MessageAction messageAction) {
        return this.messagesRepository.isActionEnabled(messageAction);
    }
}
