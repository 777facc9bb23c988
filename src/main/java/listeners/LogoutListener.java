package listeners;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.auth.AuthRepository;
import app.dialog.DialogListener;
import dialog.AlertDialogBuilder;
import helpers.ToastHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

/**
 * Buttons of a logout confirm dialog, picked by kind. Kind 3 (MineFragment): confirm closes the
 * dialog and logs out; the drawer follows through the logout events. Cancel only closes the
 * dialog.
 */
public final class LogoutListener implements DialogListener {

    public final Object host;
    public final int kind;

    public LogoutListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onDialogButton(AlertDialogBuilder dialog) {
        dialog.dismiss();
        Fragment fragment = (Fragment) host;
        AuthRepository.getInstance().logout()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(fragment.getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(Functions.emptyConsumer(), ToastHelper::showError);
    }

    @Override
    public void onDialogCancel(AlertDialogBuilder dialog) {
        dialog.dismiss();
    }
}
