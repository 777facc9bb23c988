// Stand-in for the chat SDK's pre-chat form request (not served): fetches whether the app has a
// pre-chat form, then tells the listener.
package com.zoho.livechat.android.api

import com.zoho.livechat.android.coroutines.MobilistenCoroutine
import com.zoho.livechat.android.modules.messages.data.repositories.MessagesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetFormConfiguration(private val listener: OnCompleteListener?) {

    fun interface OnCompleteListener {
        fun onComplete()
    }

    /** The listener hears on the main thread, whatever the answer. */
    fun request() {
        MobilistenCoroutine.applicationScope.launch {
            MessagesRepository.instance.isFormEnabled()
            withContext(Dispatchers.Main) { listener?.onComplete() }
        }
    }
}
