package com.calvenia.datacenter.http.modules.base.user.beans;

import androidx.annotation.Keep;

/**
 * Answer of /api/user/bindEmail, which binds an email address and a password to the signed-in account. It carries no fields: only the success of the call matters.
 */
@Keep
public class BindEmailBean {
    @Override
    public String toString() {
        return "BindEmailBean{}";
    }
}
