package com.zoho.livechat.android.modules.commonpreferences.domain.usecases;

import androidx.annotation.NonNull;

import com.zoho.livechat.android.modules.common.result.SalesIQResult;
import com.zoho.livechat.android.modules.commonpreferences.domain.repositories.BaseCommonPreferencesRepository;

/**
 * UseCase for retrieving chat related metadata, such as the waiting time.
 *
 * @property commonPreferencesRepository The repository used to access common preference data.
 */
public final class GetChatDetailsUseCase {

    /**
     * The use case never changes this repository once it is set.
     */
    private final BaseCommonPreferencesRepository commonPreferencesRepository;

    /**
     * Creates a new [GetChatDetailsUseCase] with the provided [commonPreferencesRepository].
     *
     * @param commonPreferencesRepository The repository to be used for accessing data.
     */
    public GetChatDetailsUseCase(@NonNull BaseCommonPreferencesRepository commonPreferencesRepository) {
        this.commonPreferencesRepository = commonPreferencesRepository;
    }

    /**
     * Retrieves the waiting time from the repository.
     *
     * @return A [SalesIQResult] containing the wait time Long or an error if unavailable.
     */
    public SalesIQResult<Long> getWaitingTime() {
        // Each call goes to the repository with no caching. The repository's result, including any
        // failure, is returned unchanged rather than thrown.
        return commonPreferencesRepository.getWaitingTime();
    }
}
