/*
 * Lets any code, including Java through the static method, log a DebugInfoData without waiting:
 * each call launches a coroutine in the shared application scope that hands the data to the
 * logging use case.
 */
package com.zoho.livechat.android.modules.common.ui

import com.zoho.livechat.android.coroutines.MobilistenCoroutine
import com.zoho.livechat.android.modules.common.data.repositories.CommonRepository
import com.zoho.livechat.android.modules.common.domain.repositories.entities.DebugInfoData
import com.zoho.livechat.android.modules.commonpreferences.domain.usecases.LogDebugInfoUseCase
import com.zoho.livechat.android.provider.MobilistenInitProvider
import kotlinx.coroutines.launch

internal object LoggerUtil {

    private val commonRepository: CommonRepository by lazy {
        CommonRepository.getInstance(MobilistenInitProvider.application())
    }

    /**
     * Built lazily, along with the repository, the first time a launched coroutine reads it, so
     * the provider's application must be available by then.
     */
    private val logDebugInfo by lazy { LogDebugInfoUseCase(commonRepository) }

    private val appScope
        get() = MobilistenCoroutine.applicationScope

    @JvmStatic
    fun logDebugInfo(data: DebugInfoData) {
        // Returns as soon as the coroutine is launched, without waiting for the use case.
        appScope.launch {
            // Runs the use case held by the property, not this function
            logDebugInfo.invoke(data)
        }
    }

}
