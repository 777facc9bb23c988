/*
 * Reads the stored auth value from the repository synchronously.
 */
package com.zoho.livechat.android.modules.jwt.domain.usecases;

import com.zoho.livechat.android.modules.common.result.SalesIQResult;
import com.zoho.livechat.android.modules.jwt.domain.entities.SalesIQAuth;
import com.zoho.livechat.android.modules.jwt.domain.repositories.BaseAuthenticationRepository;

public final class GetSalesIQAuthUseCase {
    private final BaseAuthenticationRepository authenticationRepository;

    public GetSalesIQAuthUseCase(BaseAuthenticationRepository authenticationRepository) {
        this.authenticationRepository = authenticationRepository;
    }

    /**
     * Nothing is checked or converted here; the repository's SalesIQResult, including any failure
     * it reports, reaches the caller as is.
     */
    public final SalesIQResult<SalesIQAuth> invoke(){
        return authenticationRepository.getAuth();
    }
}
