/*
 * Stores a new auth value in the repository synchronously; it is the write counterpart to the auth
 * getter use case.
 */
package com.zoho.livechat.android.modules.jwt.domain.usecases;

import com.zoho.livechat.android.modules.common.result.SalesIQResult;
import com.zoho.livechat.android.modules.jwt.domain.entities.SalesIQAuth;
import com.zoho.livechat.android.modules.jwt.domain.repositories.BaseAuthenticationRepository;

import kotlin.Unit;

public final class SetSalesIQAuthUseCase {
    private final BaseAuthenticationRepository authenticationRepository;

    public SetSalesIQAuthUseCase(BaseAuthenticationRepository authenticationRepository) {
        this.authenticationRepository = authenticationRepository;
    }

    /**
     * The auth is handed over without validation, so a null or incomplete value reaches the
     * repository as given.
     */
    public final SalesIQResult<Unit> invoke(SalesIQAuth auth){
        return authenticationRepository.setAuth(auth);
    }
}
