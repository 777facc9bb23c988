package connection;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Drops a screen's VPN-consent launcher from AccountManager.launchers when the screen is
 * destroyed.
 */
public final class LauncherObserver implements LifecycleEventObserver {

    public final AccountManager accountManager;
    public final Fragment fragment;

    public LauncherObserver(AccountManager accountManager, Fragment fragment) {
        this.accountManager = accountManager;
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            accountManager.launchers.remove(fragment);
            source.getLifecycle().removeObserver(this);
        }
    }
}
