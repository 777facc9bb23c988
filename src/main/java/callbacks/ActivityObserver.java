package callbacks;

import androidx.lifecycle.Observer;

import com.calvenia.uikit.lifecycle.ToastViewModel;
import com.calvenia.vpn.ui.serverlist.ServerListActivity;

import helpers.ToastHelper;

/**
 * An observer of a screen's view model; kind 29 shows the server list's toast messages
 * (ToastViewModel.toastState) and clears each one once shown.
 */
public final class ActivityObserver implements Observer<Object> {

    public final Object activity;
    public final int kind;

    public ActivityObserver(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (value == null) {
            return;
        }
        ToastHelper.showToast((String) value);
        ((ToastViewModel) ((ServerListActivity) activity).viewModel).toastState.data.setValue(null);
    }
}
