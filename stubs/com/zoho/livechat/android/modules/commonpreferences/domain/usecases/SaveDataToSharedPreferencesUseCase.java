// Stand-in for the chat SDK's preference writing use case (not served).
package com.zoho.livechat.android.modules.commonpreferences.domain.usecases;

import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey;
import com.zoho.livechat.android.modules.commonpreferences.domain.repositories.BaseCommonPreferencesRepository;

public final class SaveDataToSharedPreferencesUseCase {
    private final BaseCommonPreferencesRepository repository;

    public SaveDataToSharedPreferencesUseCase(BaseCommonPreferencesRepository repository) {
        this.repository = repository;
    }

    /** immediately: written before returning, else in the background. */
    public void putString(PreferenceKey key, String value, boolean immediately) {
        repository.putString(key, value, immediately);
    }
}
