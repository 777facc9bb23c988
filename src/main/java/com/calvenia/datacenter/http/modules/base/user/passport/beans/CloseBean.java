package com.calvenia.datacenter.http.modules.base.user.passport.beans;

import androidx.annotation.Keep;

/**
 * Answer of /api/user/passport/close, which ends the current token. It carries no fields: only
 * the success of the call matters.
 */
@Keep
public class CloseBean {
    @Override
    public String toString() {
        return "CloseBean{}";
    }
}
