// Stand-in for the chat SDK's preferences repository (not served): the SDK's own shared
// preferences file.
package com.zoho.livechat.android.modules.commonpreferences.data.repositories;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.zoho.livechat.android.modules.common.result.SalesIQResult;
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey;
import com.zoho.livechat.android.modules.commonpreferences.domain.repositories.BaseCommonPreferencesRepository;
import com.zoho.livechat.android.utils.LiveChatUtil;

public final class CommonPreferencesRepository implements BaseCommonPreferencesRepository {
    public static final Companion Companion = new Companion();
    private static volatile CommonPreferencesRepository instance;

    private final SharedPreferences preferences;

    private CommonPreferencesRepository(Application application) {
        this.preferences = application == null ? null : application.getSharedPreferences("siq_common_preferences", Context.MODE_PRIVATE);
    }

    /** The waiting time the chat server gave, in seconds. */
    @Override
    public SalesIQResult<Long> getWaitingTime() {
        return SalesIQResult.success((long) LiveChatUtil.getChatWaitingTime());
    }

    @Override
    public String getString(PreferenceKey key, String defaultValue) {
        return preferences == null ? defaultValue : preferences.getString(key.key, defaultValue);
    }

    @Override
    public void putString(PreferenceKey key, String value, boolean immediately) {
        if (preferences == null) return;
        SharedPreferences.Editor editor = preferences.edit().putString(key.key, value);
        if (immediately) editor.commit();
        else editor.apply();
    }

    public static final class Companion {
        private Companion() {
        }

        public CommonPreferencesRepository getInstance(Application application) {
            CommonPreferencesRepository r = instance;
            if (r == null) {
                synchronized (CommonPreferencesRepository.class) {
                    if (instance == null) instance = new CommonPreferencesRepository(application);
                    r = instance;
                }
            }
            return r;
        }
    }
}
