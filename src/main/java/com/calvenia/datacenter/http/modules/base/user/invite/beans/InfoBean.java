package com.calvenia.datacenter.http.modules.base.user.invite.beans;

import androidx.annotation.Keep;

/**
 * The signed-in user's invite info (/api/user/invite/info): the invite code and how many users
 * registered with it.
 */
@Keep
public class InfoBean {
    private String invite_code;
    private int invite_num;

    public String getInvite_code() {
        return invite_code;
    }

    public int getInvite_num() {
        return invite_num;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public void setInvite_num(int invite_num) {
        this.invite_num = invite_num;
    }

    @Override
    public String toString() {
        return "InfoBean{" +
                "invite_code='" + invite_code + '\'' +
                ", invite_num=" + invite_num +
                '}';
    }
}
