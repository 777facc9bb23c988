/*
 * Asks the repository to clear the stored authentication data. This is a suspending step whose
 * outcome arrives as a SalesIQResult through the continuation.
 */
package com.zoho.livechat.android.modules.jwt.domain.usecases;

import kotlin.coroutines.Continuation;

import com.zoho.livechat.android.modules.common.result.SalesIQResult;
import com.zoho.livechat.android.modules.jwt.domain.repositories.BaseAuthenticationRepository;

import kotlin.Unit;

public final class ClearSalesIQAuthDataUseCase {
    private final BaseAuthenticationRepository authenticationRepository;

    public ClearSalesIQAuthDataUseCase(BaseAuthenticationRepository authenticationRepository) {
        this.authenticationRepository = authenticationRepository;
    }

    /**
     * Returns the repository's value as is, which may be the coroutine suspension marker rather
     * than the result.
     */
    public final Object invoke(Continuation<? super SalesIQResult<Unit>> continuation){
        return authenticationRepository.clearAuthData(continuation);
    }
}
