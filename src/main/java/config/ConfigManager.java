package config;

import com.calvenia.centralhub.services.config.beans.ServerConfigBean;
import com.calvenia.datacenter.proxy.beans.AccountInfoBean;
import com.calvenia.datacenter.proxy.beans.UserSettingInfo;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.mmkv.MMKV;

import app.auth.EventBusHolder;
import app.holders.Holder;
import events.AccountChangedEvent;
import events.ServerConfigChangedEvent;

/**
 * The active server config, the signed-in account's info and the user's local settings.
 */
public final class ConfigManager {

    public static final String USER_SETTING_KEY = "data_center_user_setting_info";

    private static final ConfigManager INSTANCE = new ConfigManager();

    /** The server config in use (its data.apiServer is the API base url). */
    public volatile ServerConfigBean serverConfig;
    /** Billing, expiry and traffic of the signed-in account, or null. */
    public volatile AccountInfoBean accountInfo;
    /** The signed-in user's id, or null. */
    public volatile Long userId;
    /** The signed-in user's local settings (MMKV "data_center_&lt;userId&gt;"), or null. */
    public volatile UserSettingInfo userSettings;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /** The api config (ConfigBean, or null) as read now. */
    public static Holder configHolder() {
        return new Holder(ConfigHolder.getInstance().data);
    }

    /** The signed-in account's info (AccountInfoBean, or null) as read now. */
    public static Holder accountHolder() {
        return new Holder(INSTANCE.accountInfo);
    }

    /** The server config (ServerConfigBean, or null) as read now. */
    public static Holder getServer() {
        return new Holder(INSTANCE.serverConfig);
    }

    /** Stores the server config and posts ServerConfigChangedEvent. */
    public void setServerConfig(ServerConfigBean config) {
        this.serverConfig = config;
        EventBusHolder.getInstance().getEventBus().post(new ServerConfigChangedEvent(config));
    }

    /** Stores the account info and posts AccountChangedEvent. */
    public void setAccountInfo(AccountInfoBean info) {
        this.accountInfo = info;
        EventBusHolder.getInstance().getEventBus().post(new AccountChangedEvent(info));
    }

    /** Sets the signed-in user (null when logged out) and loads that user's settings. */
    public void setUserId(Long userId) {
        this.userId = userId;
        if (userId == null) {
            this.userSettings = null;
            return;
        }
        UserSettingInfo settings = null;
        String json = MMKV.mmkvWithID("data_center_" + userId).decodeString(USER_SETTING_KEY);
        if (json != null) {
            try {
                settings = new Gson().fromJson(json, UserSettingInfo.class);
            } catch (JsonParseException ignored) {
                // A damaged entry starts the settings afresh.
            }
        }
        this.userSettings = settings != null ? settings : new UserSettingInfo();
    }

    /** Writes userSettings back to the signed-in user's store. */
    public void saveUserSettings() {
        Long id = this.userId;
        UserSettingInfo settings = this.userSettings;
        if (id != null && settings != null) {
            MMKV.mmkvWithID("data_center_" + id).encode(USER_SETTING_KEY, new Gson().toJson(settings));
        }
    }
}
