package com.zoho.livechat.android.modules.uts.domain.usecases

import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.uts.data.repository.BaseUTSRepository

internal class InitiateTriggerUseCase(private val utsRepository: BaseUTSRepository) {

    /**
     * The repository's screen name and visitor (uvid) go to the trigger path; a peek only asks
     * whether a trigger waits, a plain call starts it.
     */
    suspend operator fun invoke(
        screenName: String?,
        uvid: String?,
        peekTrigger: Boolean = false,
    ): SalesIQResult<String> {
        return utsRepository.initiateTrigger(screenName, uvid, peekTrigger)
    }
}
