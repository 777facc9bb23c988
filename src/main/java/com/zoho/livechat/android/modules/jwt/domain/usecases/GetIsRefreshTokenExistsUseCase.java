/*
 * Asks the repository synchronously whether a refresh token is stored.
 */
package com.zoho.livechat.android.modules.jwt.domain.usecases;

import com.zoho.livechat.android.modules.common.result.SalesIQResult;
import com.zoho.livechat.android.modules.jwt.domain.repositories.BaseAuthenticationRepository;

public final class GetIsRefreshTokenExistsUseCase {
    private final BaseAuthenticationRepository authenticationRepository;

    public GetIsRefreshTokenExistsUseCase(BaseAuthenticationRepository authenticationRepository) {
        this.authenticationRepository = authenticationRepository;
    }

    /**
     * Nothing is cached: each invoke queries the repository again, and its SalesIQResult passes
     * through untouched, whether it succeeded or failed.
     */
    public final SalesIQResult<Boolean> invoke(){
        return authenticationRepository.isRefreshTokenExists();
    }
}
