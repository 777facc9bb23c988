/*
 * Reports, without suspending, whether the repository considers the stored access token valid.
 */
package com.zoho.livechat.android.modules.jwt.domain.usecases;

import com.zoho.livechat.android.modules.common.result.SalesIQResult;
import com.zoho.livechat.android.modules.jwt.domain.repositories.BaseAuthenticationRepository;

public final class GetIsAccessTokenValidUseCase {
    private final BaseAuthenticationRepository authenticationRepository;

    public GetIsAccessTokenValidUseCase(BaseAuthenticationRepository authenticationRepository) {
        this.authenticationRepository = authenticationRepository;
    }

    /**
     * Returns the repository's SalesIQResult unchanged, so a failure reaches the caller instead of
     * being turned into false.
     */
    public final SalesIQResult<Boolean> invoke(){
        return authenticationRepository.isAccessTokenValid();
    }
}
