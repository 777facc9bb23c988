/*
 * Defines the authentication store that the JWT use cases delegate to. It offers synchronous
 * getters and a setter for the stored auth state, and suspending calls for clearing,
 * authenticating and logging out.
 */
package com.zoho.livechat.android.modules.jwt.domain.repositories;

import kotlin.coroutines.Continuation;

import com.zoho.livechat.android.modules.common.result.SalesIQResult;
import com.zoho.livechat.android.modules.jwt.domain.entities.AuthenticationType;
import com.zoho.livechat.android.modules.jwt.domain.entities.SalesIQAuth;

import kotlin.Unit;

public interface BaseAuthenticationRepository {
    SalesIQResult<Boolean> isUserLoggedIn();
    SalesIQResult<Boolean> isAccessTokenValid();
    SalesIQResult<Boolean> isRefreshTokenExists();
    SalesIQResult<SalesIQAuth> getAuth();
    SalesIQResult<Unit> setAuth(SalesIQAuth auth);
    SalesIQResult<String> getStoredRefreshToken();
    /**
     * These three take a Continuation, so callers must invoke them from a coroutine; the rest
     * return at once.
     */
    Object clearAuthData(Continuation<? super SalesIQResult<Unit>> continuation);
    Object authenticate(SalesIQAuth auth, AuthenticationType authenticationType, Continuation<? super SalesIQResult<Unit>> continuation);
    Object logout(Continuation<? super SalesIQResult<Unit>> continuation);
}
