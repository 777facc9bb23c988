// Stand-in for the chat SDK's flow message use case (not served): the texts the chat shows at the
// steps of a conversation.
package com.zoho.livechat.android.modules.conversations.domain.usecases

class GetFlowMessageUseCase private constructor() {

    enum class Type {
        /** While the visitor waits for an operator. */
        Waiting,

        /** When no operator answered in time. */
        Missed,

        /** When the chat was ended. */
        Ended,
    }
}
