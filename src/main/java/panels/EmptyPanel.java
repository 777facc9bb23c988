package panels;

import com.calvenia.datacenter.http.modules.base.base.beans.ConfigBean;
import com.calvenia.vpn.ui.login.LoginActivity;

import login.BaseLoginPanel;

/**
 * The panel when the config offers neither account nor code login (or none is loaded): the
 * login screen hides the form and shows only the third-party sign-ins.
 */
public final class EmptyPanel extends BaseLoginPanel {

    public EmptyPanel(LoginActivity activity, LoginHost host, ConfigBean config) {
        super(activity, host, config);
    }
}
