package config;

import com.calvenia.datacenter.http.modules.base.base.beans.ConfigBean;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.mmkv.MMKV;

import app.auth.EventBusHolder;
import events.ApiConfigChangedEvent;
import http.RequestBuilder;
import io.reactivex.Single;

/**
 * The API config (ConfigBean, /api/base/config) last loaded, cached across runs.
 */
public final class ConfigHolder {

    private static final ConfigHolder INSTANCE = new ConfigHolder();

    public volatile ConfigBean data;

    /** MMKV store and key of the cached config (SettingActivity's clear cache removes it). */
    public static final String CACHE_ID = "data_center";
    public static final String CACHE_KEY = "data_center_api_config_7";

    public static ConfigHolder getInstance() {
        return INSTANCE;
    }

    /** The cached config from the last run, until load() brings a fresh one. */
    public void restoreCache() {
        String json = MMKV.mmkvWithID(CACHE_ID).decodeString(CACHE_KEY);
        if (data == null && json != null) {
            try {
                data = new Gson().fromJson(json, ConfigBean.class);
            } catch (JsonParseException ignored) {
                // A damaged cache is ignored; load() replaces it.
            }
        }
    }

    /** Fetches /api/base/config, then stores, caches and announces it. */
    public Single<ConfigBean> load() {
        RequestBuilder builder = RequestBuilder.create();
        builder.path = "/api/base/config";
        return builder.request(ConfigBean.class).doOnSuccess(this::setData);
    }

    /** Stores the config, caches it and posts ApiConfigChangedEvent. */
    public void setData(ConfigBean config) {
        this.data = config;
        MMKV.mmkvWithID(CACHE_ID).encode(CACHE_KEY, new Gson().toJson(config));
        EventBusHolder.getInstance().getEventBus().post(new ApiConfigChangedEvent(config));
    }
}
