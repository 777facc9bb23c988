package com.calvenia.datacenter.http.modules.base.hall.activity.beans;

import androidx.annotation.Keep;

/**
 * The invite activity (/api/hall/activity/7): whether it is running (status) and its rules text
 * (desc). The invite screen shows the activity layout only while status is true.
 */
@Keep
public class InviteActivityBean {
    private boolean status;
    private String desc;

    public String getDesc() {
        return desc;
    }

    public boolean isStatus() {
        return status;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "InviteActivityBean{" +
                "status=" + status +
                ", desc='" + desc + '\'' +
                '}';
    }
}
