package com.calvenia.datacenter.http.modules.base.base.beans;

import androidx.annotation.Keep;

/**
 * Answer of /api/base/activate, which registers the device named by the device-id header.
 * The app only checks that the call succeeds; the fields describe the registration.
 */
@Keep
public class ActivateBean {
    /**
     * The device id the server registered.
     */
    private String device_id;
    /**
     * True when this call registered the device for the first time.
     */
    private boolean is_new;
    /**
     * First activation time of the device, in milliseconds.
     */
    private long activate_time;

    public long getActivate_time() {
        return activate_time;
    }

    public String getDevice_id() {
        return device_id;
    }

    public boolean isIs_new() {
        return is_new;
    }

    public void setActivate_time(long activate_time) {
        this.activate_time = activate_time;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setIs_new(boolean is_new) {
        this.is_new = is_new;
    }

    @Override
    public String toString() {
        return "ActivateBean{" +
                "device_id='" + device_id + '\'' +
                ", is_new=" + is_new +
                ", activate_time=" + activate_time +
                '}';
    }
}
