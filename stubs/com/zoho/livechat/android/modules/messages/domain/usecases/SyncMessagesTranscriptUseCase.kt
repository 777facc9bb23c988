// Stand-in for the chat SDK's transcript sync use case (not served): fetches a chat's new
// messages into the local store.
package com.zoho.livechat.android.modules.messages.domain.usecases

import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.messages.data.repositories.MessagesRepository

class SyncMessagesTranscriptUseCase(private val repository: MessagesRepository = MessagesRepository.instance) {

    enum class MessageSyncType {
        /** When the chat screen opens. */
        Initial,

        /** After the connection came back. */
        Reconnection,

        /** The screen's periodic check for new messages. */
        Polling,
    }

    /** The number of new messages from the operator's side. */
    suspend operator fun invoke(chatId: String?, messageSyncType: MessageSyncType): SalesIQResult<Int> =
        repository.syncMessages(chatId)
}
