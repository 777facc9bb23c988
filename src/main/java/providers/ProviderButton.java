package providers;

import android.view.View;

import com.calvenia.vpn.ui.login.LoginActivity;
import com.jsvpn.fast.R;
import panels.LoginHost;

/**
 * A third-party sign-in offered at the bottom of the login screen (ll_bottom_login): the generic
 * icon and the Google icon, of which the chosen provider shows its own.
 */
public abstract class ProviderButton {

    public final LoginActivity activity;
    public final LoginHost host;
    public final View iconView;
    public final View googleIconView;

    protected ProviderButton(LoginActivity activity, LoginHost host) {
        this.activity = activity;
        this.host = host;
        iconView = activity.findViewById(R.id.iv_login_other);
        googleIconView = activity.findViewById(R.id.iv_login_google);
    }
}
