// Stand-in for the chat SDK's default-arguments helper of its messages repository (not served):
// fills the arguments a caller left out, as marked in the mask, then calls the repository.
package com.zoho.livechat.android.modules.messages.domain.repositories;

import com.zoho.livechat.android.modules.common.result.SalesIQResult;
import com.zoho.livechat.android.modules.messages.domain.entities.Message;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MessagesRepositoryDefaults {
    /** What joins the messages when the caller gives no separator. */
    public static final String DEFAULT_SEPARATOR = "\n";

    private MessagesRepositoryDefaults() {
    }

    /** Bit 16 of mask: the separator was left out. */
    public static Object sendAllMessagesAsSingleMessage(BaseMessagesRepository repository, String message, String chatId,
                                                        String chatToken, List<Message> messageList, String separator,
                                                        Continuation<? super SalesIQResult<Unit>> continuation,
                                                        int mask, Object marker) {
        if ((mask & 16) != 0) separator = DEFAULT_SEPARATOR;
        return repository.sendAllMessagesAsSingleMessage(message, chatId, chatToken, messageList, separator, continuation);
    }
}
