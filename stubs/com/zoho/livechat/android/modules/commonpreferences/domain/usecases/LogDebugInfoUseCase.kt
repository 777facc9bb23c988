// Stand-in for the chat SDK's debug record use case (not served).
package com.zoho.livechat.android.modules.commonpreferences.domain.usecases

import com.zoho.livechat.android.modules.common.data.repositories.CommonRepository
import com.zoho.livechat.android.modules.common.domain.repositories.entities.DebugInfoData

class LogDebugInfoUseCase(private val commonRepository: CommonRepository) {
    suspend operator fun invoke(data: DebugInfoData) {
        commonRepository.logDebugInfo(data)
    }
}
