package com.calvenia.vpn.util;

import androidx.annotation.Keep;

/**
 * What an invite link puts on the clipboard: a JSON object carrying the invite code.
 */
@Keep
public class ClipboardBean {

    private String inviteCode;

    public String getInviteCode() {
        return inviteCode;
    }
}
