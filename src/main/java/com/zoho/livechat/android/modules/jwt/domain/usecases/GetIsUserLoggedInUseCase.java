/*
 * Queries the repository, without suspending, for whether a user is logged in.
 */
package com.zoho.livechat.android.modules.jwt.domain.usecases;

import com.zoho.livechat.android.modules.common.result.SalesIQResult;
import com.zoho.livechat.android.modules.jwt.domain.repositories.BaseAuthenticationRepository;

public final class GetIsUserLoggedInUseCase {
    private final BaseAuthenticationRepository authenticationRepository;

    public GetIsUserLoggedInUseCase(BaseAuthenticationRepository authenticationRepository) {
        this.authenticationRepository = authenticationRepository;
    }

    /**
     * The result is not unwrapped, so callers must handle a failed SalesIQResult as well as true
     * and false.
     */
    public final SalesIQResult<Boolean> invoke(){
        return authenticationRepository.isUserLoggedIn();
    }
}
