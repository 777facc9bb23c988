/*
 * Fetches the stored refresh token string from the repository without suspending.
 */
package com.zoho.livechat.android.modules.jwt.domain.usecases;

import com.zoho.livechat.android.modules.common.result.SalesIQResult;
import com.zoho.livechat.android.modules.jwt.domain.repositories.BaseAuthenticationRepository;

public final class GetStoredRefreshTokenUseCase {
    private final BaseAuthenticationRepository authenticationRepository;

    public GetStoredRefreshTokenUseCase(BaseAuthenticationRepository authenticationRepository) {
        this.authenticationRepository = authenticationRepository;
    }

    /**
     * This is a pass-through call, so any handling of an empty token or a failure is left to the
     * repository or the caller.
     */
    public final SalesIQResult<String> invoke(){
        return authenticationRepository.getStoredRefreshToken();
    }
}
