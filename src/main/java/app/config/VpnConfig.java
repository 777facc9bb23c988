package app.config;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.mmkv.MMKV;

import app.auth.EventBusHolder;
import app.auth.VpnEventHolder;
import app.repository.VpnListener;

/**
 * The VPN settings, kept in the "data_center" store. Changes are made on settings and then
 * written with save(); listener passes them on as events.
 */
public final class VpnConfig {

    private static final String STORE = "data_center";
    private static final String KEY_SETTINGS = "data_center_vpn_settings";

    private static VpnConfig instance;

    public final VpnSettings settings;
    public VpnListener listener;

    private VpnConfig(VpnSettings settings) {
        this.settings = settings;
    }

    public static synchronized VpnConfig getInstance() {
        if (instance == null) {
            VpnSettings settings = null;
            String json = MMKV.mmkvWithID(STORE).decodeString(KEY_SETTINGS);
            if (json != null) {
                try {
                    settings = new Gson().fromJson(json, VpnSettings.class);
                } catch (JsonParseException ignored) {
                    // A damaged entry starts from the defaults.
                }
            }
            instance = new VpnConfig(settings != null ? settings : new VpnSettings());
            instance.listener = new VpnEventHolder(EventBusHolder.getInstance());
        }
        return instance;
    }

    public void save() {
        MMKV.mmkvWithID(STORE).encode(KEY_SETTINGS, new Gson().toJson(settings));
    }
}
