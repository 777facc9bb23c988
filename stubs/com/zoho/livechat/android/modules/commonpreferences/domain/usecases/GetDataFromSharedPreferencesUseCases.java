// Stand-in for the chat SDK's preference reading use cases (not served).
package com.zoho.livechat.android.modules.commonpreferences.domain.usecases;

import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey;
import com.zoho.livechat.android.modules.commonpreferences.domain.repositories.BaseCommonPreferencesRepository;

public final class GetDataFromSharedPreferencesUseCases {
    private final BaseCommonPreferencesRepository repository;

    public GetDataFromSharedPreferencesUseCases(BaseCommonPreferencesRepository repository) {
        this.repository = repository;
    }

    public String getString(PreferenceKey key, String defaultValue) {
        return repository.getString(key, defaultValue);
    }
}
