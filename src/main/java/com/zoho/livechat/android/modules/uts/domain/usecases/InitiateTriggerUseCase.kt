package com.zoho.livechat.android.modules.uts.domain.usecases

import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.uts.data.repository.BaseUTSRepository

internal class InitiateTriggerUseCase(private val utsRepository: BaseUTSRepository) {

    /**
     * Both defaults pass through unchanged, so a plain call is an unforced trigger with no request
     * id.
     */
    suspend operator fun invoke(
        requestId: String? = null,
        triggerName: String,
        isForced: Boolean = false,
    ): SalesIQResult<String> {
        return utsRepository.initiateTrigger(requestId, triggerName, isForced)
    }
}
