package connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.VpnService;
import android.os.IBinder;
import android.os.Looper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.calvenia.datacenter.http.HttpResponseBaseBean;
import com.github.kr328.clash.service.TunService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.clash.restart.TunRestartHandler;
import app.ipc.ServiceBinding;
import common.MainThreadHandler;
import core.AppContext;
import errors.ErrorResult;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import listeners.VpnStatusListener;

/**
 * The VPN controller: asks for the system VPN consent, connects and disconnects, and tells the
 * screens when the connection state changes. Not the account data manager
 * (datamanager.AccountManager).
 */
public final class AccountManager {

    private static final AccountManager INSTANCE = new AccountManager();

    /**
     * The VPN-consent launcher of each screen that can connect. A launcher must be registered
     * before its fragment is started, so screens add theirs in onCreate and LauncherObserver drops
     * it when the screen is destroyed.
     */
    public final Map<Fragment, ActivityResultLauncher<Intent>> launchers = new HashMap<>();
    public final List<VpnStatusListener> statusListeners = new CopyOnWriteArrayList<>();
    public volatile boolean connected;
    /**
     * Emits true when the VPN consent is already given, false when the user has to be asked
     * (ConnectTask then asks).
     */
    public final Single<Boolean> prepareVpn = Single.fromCallable(() -> VpnService.prepare(AppContext.getContext()) == null);
    /**
     * The consent request waiting for its launcher's result (PermissionResultHandler).
     */
    public SingleEmitter<Boolean> pendingConsent;
    /** Whether connection is bound to the core's service. */
    public volatile boolean bound;
    /**
     * The binding to the core's service while connected. Should the service go away while the
     * VPN is on, it is started and bound again (TunRestartHandler kind 3).
     */
    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            new TunRestartHandler(new ServiceBinding(AccountManager.this), 3).run();
        }
    };

    private AccountManager() {
    }

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    /**
     * Shows the system VPN consent through fragment's launcher. Emits true once it is given;
     * a refusal fails with ErrorResult RESPONSE_CODE_LAUNCH_VPN_SERVICE_CANCEL (-4), which the
     * screens do not show.
     */
    public Single<Boolean> requestConsent(Fragment fragment) {
        return Single.create(emitter -> {
            Intent intent = VpnService.prepare(AppContext.getContext());
            if (intent == null) {
                emitter.onSuccess(Boolean.TRUE);
                return;
            }
            ActivityResultLauncher<Intent> launcher = launchers.get(fragment);
            if (launcher == null) {
                emitter.onError(new ErrorResult(HttpResponseBaseBean.RESPONSE_CODE_LAUNCH_VPN_SERVICE_CANCEL));
                return;
            }
            SingleEmitter<Boolean> previous = pendingConsent;
            if (previous != null) {
                previous.tryOnError(new ErrorResult(HttpResponseBaseBean.RESPONSE_CODE_LAUNCH_VPN_SERVICE_CANCEL));
            }
            pendingConsent = emitter;
            emitter.setCancellable(() -> {
                if (pendingConsent == emitter) {
                    pendingConsent = null;
                }
            });
            launcher.launch(intent);
        });
    }

    /**
     * The answer to the consent dialog, from PermissionResultHandler.
     */
    public void onConsentResult(boolean granted) {
        SingleEmitter<Boolean> emitter = pendingConsent;
        pendingConsent = null;
        if (emitter == null) {
            return;
        }
        // The system may report OK without the consent being stored, so it is checked again.
        if (granted && VpnService.prepare(AppContext.getContext()) == null) {
            emitter.onSuccess(Boolean.TRUE);
        } else {
            emitter.tryOnError(new ErrorResult(HttpResponseBaseBean.RESPONSE_CODE_LAUNCH_VPN_SERVICE_CANCEL));
        }
    }

    /**
     * Brings the VPN up: starts the VPN core's service (Clash TunService) and binds to it, then
     * records the state that the screens follow.
     */
    public Single<Boolean> connect() {
        return Single.fromCallable(() -> {
            Context context = AppContext.getContext();
            Intent intent = new Intent(context, TunService.class);
            context.startService(intent);
            if (!bound) {
                bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            }
            setConnected(true);
            return Boolean.TRUE;
        });
    }

    /**
     * Takes the VPN down (unbinds from and stops the core's service); emits once it is down.
     */
    public Single<Boolean> disconnect() {
        return Single.fromCallable(() -> {
            Context context = AppContext.getContext();
            if (bound) {
                context.unbindService(connection);
                bound = false;
            }
            context.stopService(new Intent(context, TunService.class));
            setConnected(false);
            return Boolean.TRUE;
        });
    }

    /**
     * Records the connection state and, when it changed, tells statusListeners on the main
     * thread.
     */
    public void setConnected(boolean isConnected) {
        if (connected == isConnected) {
            return;
        }
        connected = isConnected;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifyStatus(isConnected);
        } else {
            MainThreadHandler.handler.post(() -> notifyStatus(isConnected));
        }
    }

    private void notifyStatus(boolean isConnected) {
        for (VpnStatusListener listener : statusListeners) {
            listener.onVpnStatusChanged(isConnected);
        }
    }
}
