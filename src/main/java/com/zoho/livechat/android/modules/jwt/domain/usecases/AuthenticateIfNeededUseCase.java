/*
 * Hands an auth value and the authentication type to the repository's authenticate call and
 * returns its suspending result.
 */
package com.zoho.livechat.android.modules.jwt.domain.usecases;

import kotlin.coroutines.Continuation;

import com.zoho.livechat.android.modules.common.result.SalesIQResult;
import com.zoho.livechat.android.modules.jwt.domain.entities.AuthenticationType;
import com.zoho.livechat.android.modules.jwt.domain.entities.SalesIQAuth;
import com.zoho.livechat.android.modules.jwt.domain.repositories.BaseAuthenticationRepository;

import kotlin.Unit;

public final class AuthenticateIfNeededUseCase {
    private final BaseAuthenticationRepository authenticationRepository;

    public AuthenticateIfNeededUseCase(BaseAuthenticationRepository authenticationRepository) {
        this.authenticationRepository = authenticationRepository;
    }

    /**
     * Whether authenticating is needed is not decided here: every call reaches the repository with
     * both arguments as given, along with the continuation.
     */
    public final Object invoke(SalesIQAuth refreshedSalesIQAuth, AuthenticationType authenticationType, Continuation<? super SalesIQResult<Unit>> continuation){
        return authenticationRepository.authenticate(refreshedSalesIQAuth, authenticationType, continuation);
    }
}
