package com.calvenia.datacenter.http.modules.base.user.agent.beans;

import androidx.annotation.Keep;

/**
 * The agent programme's description shown on the agent screen (/api/user/agent/intro).
 */
@Keep
public class IntroBean {
    private String intro;

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    @Override
    public String toString() {
        return "IntroBean{" +
                "intro='" + intro + '\'' +
                '}';
    }
}
