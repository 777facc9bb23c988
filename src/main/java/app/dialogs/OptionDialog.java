package app.dialogs;

import android.content.Context;

import com.github.kr328.clash.service.model.AccessControlMode;
import com.jsvpn.fast.R;

import app.dispatch.CallbackHandler;
import app.list.ChoiceAdapter;

import app.base.BaseDialog;
import app.list.RecyclerAdapter;
import app.ui.support.SettingResultCallback;

/**
 * The access-control mode picker of the settings screen: adapter lists OptionItems, and the
 * chosen one goes to callback's screen.
 */
public class OptionDialog extends BaseDialog {

    public SettingResultCallback callback;
    public RecyclerAdapter adapter;

    public OptionDialog(Context context) {
        super(context);
    }

    /** Offers the access-control modes; mode is the stored one. */
    public OptionDialog(Context context, AccessControlMode mode) {
        super(context);
        ChoiceAdapter choices = new ChoiceAdapter(item -> context.getString(label(((OptionItem) item).mode)));
        for (AccessControlMode option : AccessControlMode.values()) {
            if (option == mode) {
                choices.checked = choices.items.size();
            }
            choices.items.add(new OptionItem(option));
        }
        choices.listener = new CallbackHandler(this, 16);
        adapter = choices;
        ChoiceAdapter.install(this, context.getString(R.string.app_setting_access_control_mode_dialog_title), choices);
    }

    /** The name the settings screen shows for mode. */
    public static int label(AccessControlMode mode) {
        switch (mode) {
            case AcceptSelected:
                return R.string.app_setting_access_control_mode_allow_selected_apps;
            case DenySelected:
                return R.string.app_setting_access_control_mode_deny_selected_apps;
            default:
                return R.string.app_setting_access_control_mode_allow_all_apps;
        }
    }
}
