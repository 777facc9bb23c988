package providers;

import android.view.View;

import com.calvenia.vpn.ui.login.LoginActivity;
import panels.LoginHost;

/**
 * No third-party sign-in is available: both icons are hidden.
 */
public final class HiddenProvider extends ProviderButton {

    public HiddenProvider(LoginActivity activity, LoginHost host) {
        super(activity, host);
        iconView.setVisibility(View.GONE);
        googleIconView.setVisibility(View.GONE);
    }
}
