package com.calvenia.datacenter.http.modules.base.hall.activity.lottery.beans;

import androidx.annotation.Keep;

/**
 * Lottery description: whether the lottery is running (status) and its rules text (desc).
 * The home screen shows the lottery entry only while status is true.
 */
@Keep
public class DescBean {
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
        return "DescBean{" +
                "status=" + status +
                ", desc='" + desc + '\'' +
                '}';
    }
}
