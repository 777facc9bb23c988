// Stand-in for the chat SDK's flow message use case (not served): the texts the chat shows at the
// steps of a conversation.
package com.zoho.livechat.android.modules.conversations.domain.usecases

import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.conversations.domain.repositories.BaseConversationsRepository

class GetFlowMessageUseCase(private val repository: BaseConversationsRepository) {

    enum class Type {
        /** While the visitor waits for an operator. */
        Waiting,

        /** When no operator answered in time. */
        Missed,

        /** When the chat was ended. */
        Ended,
    }

    operator fun invoke(conversationId: String?, type: Type): SalesIQResult<String> = repository.getFlowMessage(conversationId, type)
}
