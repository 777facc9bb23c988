package com.calvenia.datacenter.http.modules.base.user.beans;

import androidx.annotation.Keep;

/**
 * Answer of /api/user/setPassword {password}: sets the first password of a user who has none. It
 * carries no fields: only the success of the call matters.
 */
@Keep
public class SetPasswordBean {
    @Override
    public String toString() {
        return "SetPasswordBean{}";
    }
}
