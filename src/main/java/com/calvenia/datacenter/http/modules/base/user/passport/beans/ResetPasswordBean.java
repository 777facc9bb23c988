package com.calvenia.datacenter.http.modules.base.user.passport.beans;

import androidx.annotation.Keep;

/**
 * Answer of /api/user/passport/resetPassword, which sets a new password for the account of a verified email address or phone number. It carries no fields: only the success of the call matters.
 */
@Keep
public class ResetPasswordBean {
    @Override
    public String toString() {
        return "ResetPasswordBean{}";
    }
}
