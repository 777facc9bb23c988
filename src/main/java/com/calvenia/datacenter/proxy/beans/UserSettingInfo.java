/*
 * Holds two per-user values, the time the buy-VIP activity was last shown and whether the invite
 * activity rule has been shown, each with a getter and setter. A new instance holds 0 and false
 * until they are set.
 */
package com.calvenia.datacenter.proxy.beans;

import androidx.annotation.Keep;

/**
 * Per-user settings kept on the device (MMKV "data_center_&lt;userId&gt;", key
 * "data_center_user_setting_info", as JSON).
 */
@Keep
public class UserSettingInfo {
    private long lastShowBuyVipActivityTime;
    private boolean inviteActivityRuleShowed;

    public long getLastShowBuyVipActivityTime() {
        return lastShowBuyVipActivityTime;
    }

    public void setLastShowBuyVipActivityTime(long lastShowBuyVipActivityTime) {
        this.lastShowBuyVipActivityTime = lastShowBuyVipActivityTime;
    }

    public boolean isInviteActivityRuleShowed() {
        return inviteActivityRuleShowed;
    }

    public void setInviteActivityRuleShowed(boolean inviteActivityRuleShowed) {
        this.inviteActivityRuleShowed = inviteActivityRuleShowed;
    }
}
