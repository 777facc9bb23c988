package com.calvenia.datacenter.http.modules.base.user.agent.beans;

import androidx.annotation.Keep;

/**
 * The signed-in user's agent rebate (/api/user/agent/info). rebate_ratio is a fraction (0.15 =
 * 15%), null when the user earns no rebate; first_rebate_ratio, when set, applies to a referred
 * user's first order and rebate_ratio to renewals.
 */
@Keep
public class InfoBean {
    private Float rebate_ratio;
    private Float first_rebate_ratio;

    public Float getFirst_rebate_ratio() {
        return first_rebate_ratio;
    }

    public Float getRebate_ratio() {
        return rebate_ratio;
    }

    public void setFirst_rebate_ratio(Float first_rebate_ratio) {
        this.first_rebate_ratio = first_rebate_ratio;
    }

    public void setRebate_ratio(Float rebate_ratio) {
        this.rebate_ratio = rebate_ratio;
    }

    @Override
    public String toString() {
        return "InfoBean{" +
                "rebate_ratio=" + rebate_ratio +
                ", first_rebate_ratio=" + first_rebate_ratio +
                '}';
    }
}
