package com.calvenia.datacenter.http.modules.base.hall.activity.lottery.beans;

import androidx.annotation.Keep;

/**
 * Result of one lottery draw. desc is the text of the prize won, shown in the prize dialog.
 */
@Keep
public class StartBean {
    private String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        return "StartBean{" +
                "desc='" + desc + '\'' +
                '}';
    }
}
