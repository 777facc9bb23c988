// Stand-in for the chat SDK's preferences repository interface (not served).
package com.zoho.livechat.android.modules.commonpreferences.domain.repositories;

import com.zoho.livechat.android.modules.common.result.SalesIQResult;
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey;

public interface BaseCommonPreferencesRepository {
    /** Seconds a visitor waits for an operator; 0 without a limit. */
    SalesIQResult<Long> getWaitingTime();

    String getString(PreferenceKey key, String defaultValue);

    void putString(PreferenceKey key, String value, boolean immediately);
}
