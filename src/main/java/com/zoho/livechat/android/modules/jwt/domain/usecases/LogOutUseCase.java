/*
 * Starts the repository's suspending logout and returns its outcome through the continuation as a
 * SalesIQResult of Unit.
 */
package com.zoho.livechat.android.modules.jwt.domain.usecases;

import kotlin.coroutines.Continuation;

import com.zoho.livechat.android.modules.common.result.SalesIQResult;
import com.zoho.livechat.android.modules.jwt.domain.repositories.BaseAuthenticationRepository;

import kotlin.Unit;

public final class LogOutUseCase {
    private final BaseAuthenticationRepository authenticationRepository;

    public LogOutUseCase(BaseAuthenticationRepository authenticationRepository) {
        this.authenticationRepository = authenticationRepository;
    }

    /**
     * Takes no arguments, so what gets logged out is decided from the state the repository holds.
     */
    public final Object invoke(Continuation<? super SalesIQResult<Unit>> continuation){
        return authenticationRepository.logout(continuation);
    }
}
