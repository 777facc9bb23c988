package agent;

import com.calvenia.datacenter.http.modules.base.user.agent.beans.InfoBean;

/**
 * The agent screen, told when AgentManager has loaded the user's rebate ratios or the programme's
 * description.
 */
public interface AgentListener {

    void updateRebate(InfoBean info, boolean force);

    void updateIntro(String intro);
}
