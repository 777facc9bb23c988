// Stand-in for the chat SDK's coroutine scopes (not served).
package com.zoho.livechat.android.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object MobilistenCoroutine {
    /** Work that outlives any screen: logging, syncing. */
    @JvmStatic
    val applicationScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}

