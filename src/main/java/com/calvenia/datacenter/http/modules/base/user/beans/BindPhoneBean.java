package com.calvenia.datacenter.http.modules.base.user.beans;

import androidx.annotation.Keep;

/**
 * Answer of /api/user/bindPhone, which binds a phone number and a password to the signed-in account. It carries no fields: only the success of the call matters.
 */
@Keep
public class BindPhoneBean {
    @Override
    public String toString() {
        return "BindPhoneBean{}";
    }
}
