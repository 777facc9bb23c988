package com.calvenia.datacenter.http.modules.base.user.beans;

import androidx.annotation.Keep;

/**
 * Answer of /api/user/changePassword {old_password, password}. It carries no fields: only the
 * success of the call matters.
 */
@Keep
public class ChangePasswordBean {
    @Override
    public String toString() {
        return "ChangePasswordBean{}";
    }
}
