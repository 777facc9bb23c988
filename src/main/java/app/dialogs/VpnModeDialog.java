package app.dialogs;

import android.content.Context;

import com.jsvpn.fast.R;

import app.dispatch.CallbackHandler;
import app.list.ChoiceAdapter;

import app.base.BaseDialog;
import app.list.RecyclerAdapter;

/**
 * The VPN mode picker of the settings screen: adapter lists VpnModeItems; a choice is applied
 * only while callback (the settings screen's listener) is set.
 */
public class VpnModeDialog extends BaseDialog {

    public Object callback;
    public RecyclerAdapter adapter;

    public VpnModeDialog(Context context) {
        super(context);
    }

    /** Offers "global" and "rule"; mode is the current one. */
    public VpnModeDialog(Context context, String mode) {
        super(context);
        ChoiceAdapter choices = new ChoiceAdapter(item -> context.getString("global".equals(((VpnModeItem) item).mode)
                ? R.string.app_home_mode_global : R.string.app_home_mode_rule));
        choices.items.add(new VpnModeItem("global"));
        choices.items.add(new VpnModeItem("rule"));
        choices.checked = "global".equals(mode) ? 0 : 1;
        choices.listener = new CallbackHandler(this, 20);
        adapter = choices;
        ChoiceAdapter.install(this, context.getString(R.string.app_setting_mode_dialog_title), choices);
    }
}
