// Stand-in for the chat SDK's translation consent request (not served): the visitor's answer to
// the offer of translated messages goes to the chat server.
package com.zoho.livechat.android.api

import com.zoho.livechat.android.coroutines.MobilistenCoroutine
import com.zoho.livechat.android.modules.messages.data.repositories.MessagesRepository
import kotlinx.coroutines.launch

class GDPRTranslationConsent(
    private val visitorId: String?,
    private val language: String?,
    private val accepted: Boolean,
) {
    fun request() {
        MobilistenCoroutine.applicationScope.launch {
            MessagesRepository.instance.sendTranslationConsent(visitorId, language, accepted)
        }
    }
}
