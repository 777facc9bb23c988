// Stand-in for the chat SDK's common repository (not served): the SDK's debug records.
package com.zoho.livechat.android.modules.common.data.repositories

import android.app.Application
import com.zoho.livechat.android.modules.common.domain.repositories.entities.DebugInfoData
import com.zoho.livechat.android.utils.LiveChatUtil
import java.util.concurrent.CopyOnWriteArrayList

class CommonRepository private constructor(private val application: Application?) {
    private val debugInfo = CopyOnWriteArrayList<DebugInfoData>()

    /** Keeps the record (the latest 50) and writes it to the SDK's log. */
    fun logDebugInfo(data: DebugInfoData) {
        debugInfo.add(data)
        while (debugInfo.size > 50) debugInfo.removeAt(0)
        LiveChatUtil.log("debug ${data::class.simpleName}: ${data.message ?: ""} ${data.info ?: ""} ${data.stackTrace ?: ""}".trim())
    }

    fun getDebugInfo(): List<DebugInfoData> = debugInfo.toList()

    companion object {
        @Volatile
        private var instance: CommonRepository? = null

        @JvmStatic
        fun getInstance(application: Application?): CommonRepository =
            instance ?: synchronized(this) { instance ?: CommonRepository(application).also { instance = it } }
    }
}
