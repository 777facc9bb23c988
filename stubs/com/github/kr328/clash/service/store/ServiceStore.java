// Stand-in for the Clash core's com.github.kr328.clash.service.store.ServiceStore (not served): the
// VPN service's settings, kept in the "service" SharedPreferences like the core's own store.
package com.github.kr328.clash.service.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.github.kr328.clash.service.model.AccessControlMode;

public final class ServiceStore {

    private static final String KEY_ACCESS_CONTROL_MODE = "access_control_mode";

    private final SharedPreferences prefs;

    public ServiceStore(Context context) {
        prefs = context.getSharedPreferences("service", Context.MODE_PRIVATE);
    }

    public AccessControlMode getAccessControlMode() {
        String name = prefs.getString(KEY_ACCESS_CONTROL_MODE, null);
        if (name != null) {
            for (AccessControlMode mode : AccessControlMode.values()) {
                if (mode.name().equals(name)) {
                    return mode;
                }
            }
        }
        return AccessControlMode.AcceptAll;
    }

    public void setAccessControlMode(AccessControlMode mode) {
        prefs.edit().putString(KEY_ACCESS_CONTROL_MODE, mode.name()).apply();
    }
}
