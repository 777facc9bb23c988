package com.calvenia.datacenter.http.modules.base.hall.activity.beans;

import androidx.annotation.Keep;

import java.util.List;

/**
 * The buy-VIP activities (/api/hall/activity/list), shown by the home screen's popup (CallbackHandler
 * kind 1). Stays null when the key is absent.
 */
@Keep
public class ListBean {
    private List<ActivityBean> activities;

    public List<ActivityBean> getActivities() {
        return activities;
    }

    public void setActivities(List<ActivityBean> activities) {
        this.activities = activities;
    }

    @Keep
    public static class ActivityBean {
        private String desc;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
