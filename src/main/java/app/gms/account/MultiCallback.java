package app.gms.account;

import F3.a_2;

import app.api.ApiRequestFn;
import app.auth.AuthCall;
import app.auth.AuthRepository;
import app.callbacks.TaskQueue;
import app.core.PendingActionManager;
import app.dialog.AlertDialogBuilder;
import app.dialog.DialogClickListener;
import app.dispatch.CallbackHandler;
import app.event.CommonEventHelper;
import app.event.ToastHelper;
import app.locator.ServiceLocator;
import app.state.ConfirmState;

import e6.j_2;

import A6.e_2;

import O4.h_2;

import U6.l_2;

import android.app.Application;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;
import androidx.core.view.WindowInsetsCompat;

import com.calvenia.vpn.ui.AccountActivity;
import com.calvenia.vpn.ui.WithdrawActivity;
import com.github.kr328.clash.core.bridge.LogcatInterface;
import com.github.kr328.clash.core.model.LogMessage;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.internal.M_2;
import com.google.android.gms.common.api.internal.Q_2;
import com.google.android.gms.common.api.internal.T;
import com.google.android.gms.common.api.internal.u_2;
import com.google.android.gms.common.internal.g;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.internal.fido.zzp;
import com.google.android.gms.internal.fido.zzs;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.internal.k_2;
import com.google.gson.n_2;

import f.z_2;

import j6.d_2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;

import javax.crypto.NoSuchPaddingException;

import k.m_2;
import k.y_2;

import l.f1_2;

import app.handler.t_2;

import x7.S_2;
import x7.f_2;
import x7.s_2;

// Multi-purpose callback; callbackType selects what the switching methods do.
public final class MultiCallback implements u_2, h_2, LogcatInterface, OnApplyWindowInsetsListener, X3.a_2, R0.h_2, Q_2,
        com.google.android.gms.common.internal.b_2, k_2, y_2, ViewPropertyAnimatorUpdateListener, k.k_2, d_2,
        DialogClickListener, f_2 {

    /**
     * Each is created lazily on its first request, by sharedInstanceA (type 11) or sharedInstanceB
     * (type 21).
     */
    public static MultiCallback instanceA = null;
    public static MultiCallback instanceB = null;
    public final int callbackType;

    public Object value;

    /**
     * Initial value by type: 9 gets an 8-byte buffer used by e(), 11 stays null, 21 gets a
     * TaskQueue, and any other type gets an empty HashMap.
     */
    public MultiCallback(int type) {
        this.callbackType = type;

        switch (type) {
            default:
                HashMap<Object, Object> map = new HashMap<Object, Object>();
                this.value = map;
                break;

            case 9:
                ByteBuffer buffer = ByteBuffer.allocate(8);
                this.value = buffer;
                break;

            case 11:
                break;

            case 21:
                TaskQueue queue = new TaskQueue();
                this.value = queue;
                break;
        }
    }

    /**
     * value must have the type that this callbackType's methods cast it to. Otherwise a
     * ClassCastException is thrown when that method is called.
     */
    public MultiCallback(Object value, int type) {
        this.callbackType = type;
        this.value = value;
    }

    public static MultiCallback sharedInstanceA() {
        if (instanceA == null) {
            instanceA = new MultiCallback(11);
        }
        return instanceA;
    }

    public static MultiCallback sharedInstanceB() {
        if (instanceB == null) {
            instanceB = new MultiCallback(21);
        }
        return instanceB;
    }

    /**
     * value must be a Type such as EnumSet<Color>, which yields an empty EnumSet of Color. A raw
     * EnumSet, or an argument that is not a Class, throws n_2 with code 8.
     */
    @Override
    public Object J() {
        Type type = (Type) this.value;

        if (!(type instanceof ParameterizedType)) {
            throw new n_2("Invalid EnumSet type: " + type.toString(), 8);

        } else {
            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];

            if (elementType instanceof Class) {
                return EnumSet.noneOf((Class) elementType);

            } else {
                throw new n_2("Invalid EnumSet type: " + type.toString(), 8);
            }
        }
    }

    @Override
    public void L(m_2 listener) {
        ActionMenuView actionMenuView = (ActionMenuView) this.value;
        k.k_2 callback = actionMenuView.v;
        if (callback != null) {
            callback.L(listener);
        }
    }

    @Override
    public void a(Bundle bundle) {
    }

    /**
     * value holds the creation options set by the constructor below. The completion source is
     * wrapped so that the service's reply completes it.
     */
    @Override
    public void accept(Object obj, Object obj2) {
        try {
            g client = (zzp) obj;
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
            Object envelope = new PendingIntentCallback(taskCompletionSource);
            zzs service = (zzs) client.getService();
            service.zzc((PendingIntentCallback) envelope, (PublicKeyCredentialCreationOptions) this.value);
        } catch (Throwable thrown) {
            // Checked exceptions from the service call pass through unchanged, even though accept
            // declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * The array must hold exactly 6 elements. They are passed to d in order.
     */
    @Override
    public Object apply(Object obj) {
        Object[] objArr = (Object[]) obj;
        if (objArr.length != 6) {
            throw new IllegalArgumentException("Array of size 6 expected but got " + objArr.length);

        } else {
            Object obj2 = objArr[0];
            Object obj3 = objArr[1];
            Object obj4 = objArr[2];
            Object obj5 = objArr[3];
            Object obj6 = objArr[4];
            Object obj7 = objArr[5];
            t_2 function = (t_2) this.value;

            return function.d(obj2, obj3, obj4, obj5, obj6, obj7);
        }
    }

    @Override
    public void b(m_2 listener, boolean z) {
        z_2 delegate = (z_2) this.value;
        delegate.q(listener);
    }

    @Override
    public void c(ConnectionResult connectionResult, i_2 api, boolean z) {
    }

    @Override
    public void d(int i) {
    }

    /**
     * The digest takes the bytes, then the long as 8 big-endian bytes; for example, 1L adds 00 00
     * 00 00 00 00 00 01.
     */
    @Override
    public void e(byte[] bytes, Object value, MessageDigest digest) {
        Long longValue = (Long) value;

        digest.update(bytes);
        ByteBuffer buffer = (ByteBuffer) this.value;

        // The 8-byte buffer is shared by all calls. The lock stops two callers from interleaving
        // the position reset and the put.
        synchronized (buffer) {
            // Called through Buffer so the call resolves to Buffer.position on every runtime.
            ((Buffer) (ByteBuffer) this.value).position(0);
            digest.update(((ByteBuffer) this.value).putLong(longValue.longValue())
                    .array());
        }
    }

    /**
     * Disconnects every client in t.f, then leaves t.m.p as an empty set.
     */
    @Override
    public void f() {
        T t = (T) this.value;
        for (com.google.android.gms.common.api.g client : (Collection<com.google.android.gms.common.api.g>) t.f.values()) {
            client.disconnect();
        }
        t.m.p = Collections.emptySet();
    }

    /**
     * The new M_2 is installed and started, and waiters on t.b are woken, all before t.a is
     * released.
     */
    @Override
    public void g() {
        T t = (T) this.value;
        t.a.lock();
        try {
            t.k = new M_2(t, t.h, t.i, t.d, t.j, t.a, t.c);
            t.k.f();
            t.b.signalAll();
        } finally {
            t.a.unlock();
        }
    }

    @Override
    public void onConfirm(AlertDialogBuilder alertDialogBuilder) {
        switch (this.callbackType) {
            // The dialog is dismissed first, then the pending action keyed by value runs.
            case 20:
                alertDialogBuilder.dismiss();
                PendingActionManager.getInstance().execute((String) this.value);
                break;

            case 22:
                alertDialogBuilder.dismiss();
                ConfirmState confirmState = (ConfirmState) this.value;
                // The flag is cleared before the callback runs, so the callback sees it as not
                // pending.
                confirmState.pending = false;
                confirmState.callback.run();
                break;

            case 23:
                alertDialogBuilder.dismiss();

                ServiceLocator.get(CommonEventHelper.class);
                CommonEventHelper.reset();

                AuthRepository authRepository = AuthRepository.getInstance();
                AuthCall authCall = new AuthCall(authRepository, true, 0);
                q6.c_2 request = authRepository.requestRunner.submit(authCall);
                ApiRequestFn apiRequestFn = new ApiRequestFn(21);

                j_2 single = new q6.c_2(0, request, apiRequestFn).c(g6.b_2.a());
                // The subscription is tied to the AccountActivity lifecycle and disposed when it
                // reaches ON_DESTROY.
                q3.h_2 converter = q7.a_2.W(com.uber.autodispose.android.lifecycle.b_2.e((AccountActivity) this.value,
                        androidx.lifecycle.n_2.ON_DESTROY));
                y7.d_2 onSuccess = l6.b_2.b;
                ToastHelper toastHelper = (ToastHelper) ServiceLocator.get(ToastHelper.class);
                CallbackHandler callbackHandler = new CallbackHandler(toastHelper, 22);
                final n6.a_2 scope = (n6.a_2) (e6.c_2) converter.b;
                m6.a_2 observer = new m6.a_2(onSuccess, callbackHandler);

                // A NullPointerException is rethrown as is. Any other throwable goes to t.a_2.b
                // with "subscribeActual failed", and the result is thrown.
                try {
                    single.e(new O5.c_2(scope, observer));
                } catch (NullPointerException e) {
                    throw e;

                } catch (Throwable th) {
                    throw t.a_2.b(th, "subscribeActual failed", th);
                }
                break;

            // Every other type expects value to be the WithdrawActivity to finish.
            default:
                alertDialogBuilder.dismiss();
                ((WithdrawActivity) this.value).finish();
                break;
        }
    }

    /**
     * 108 is the AppCompat support action-bar feature id. This always reports true.
     */
    @Override
    public boolean i(m_2 listener) {
        z_2 delegate = (z_2) this.value;
        Window.Callback callback = delegate.l_3.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, listener);
        }
        return true;
    }

    /**
     * A successful response with a body resumes with the body. A successful response with a null
     * body resumes with a failure naming the declaring class and method. Any other response
     * resumes with a failure that wraps it.
     */
    @Override
    public void j(x7.c_2 call, S_2 response) {
        boolean successful = response.a.o();
        e_2 continuation = (l_2) this.value;
        if (successful) {
            Object obj = response.b;
            if (obj != null) {
                continuation.resumeWith(obj);
                return;
            }

            s_2 invocation = (s_2) call.o().b(s_2.class);
            w6.c_2 error = new w6.c_2("Response from " + invocation.a.getName() + "." + invocation.c.getName()
                    + " was null but response body type was declared as non-null");
            continuation.resumeWith(new w6.g(error));

        } else {
            continuation.resumeWith(new w6.g(new K0.a_2(response)));
        }
    }

    /**
     * GmsCore_OpenSSL is tried first, then AndroidOpenSSL, skipping any that is not installed. If
     * none succeeds, the default provider lookup runs and its exception propagates.
     */
    @Override
    public Object k(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException {
        String[] strArr = {"GmsCore_OpenSSL", "AndroidOpenSSL"};
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < 2; i++) {
            Provider provider = Security.getProvider(strArr[i]);
            if (provider != null) {
                arrayList.add(provider);
            }
        }
        Iterator it = arrayList.iterator();
        Exception exception = null;
        while (it.hasNext()) {
            Provider provider2 = (Provider) it.next();
            try {
                return ((O4.j_2) this.value).c(algorithm, provider2);
            } catch (Exception e) {
                if (exception == null) {
                    exception = e;
                }
            }
        }
        return ((O4.j_2) this.value).c(algorithm, null);
    }

    /**
     * Queues the call in t.m.h and returns it unchanged.
     */
    @Override
    public com.google.android.gms.common.api.internal.e_2 l(com.google.android.gms.common.api.internal.e_2 call) {
        T t = (T) this.value;
        t.m.h.add(call);
        return call;
    }

    @Override
    public boolean m() {
        return true;
    }

    /**
     * Always throws, whatever the state of value.
     */
    @Override
    public com.google.android.gms.common.api.internal.e_2 n(com.google.android.gms.common.api.internal.e_2 call) {
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    public MultiCallback(a_2 client, PublicKeyCredentialCreationOptions publicKeyCredentialCreationOptions) {
        this.callbackType = 0;
        this.value = publicKeyCredentialCreationOptions;
    }

    /**
     * Redraws the parent of d on each animation frame.
     */
    @Override
    public void onAnimationUpdate(View view) {
        ((View) ((f.M_2) this.value).d.getParent()).invalidate();
    }

    /**
     * The previous insets callback is always removed. With null insets none is re-added, and the
     * contains check keeps the new one from being added twice. The insets are returned as
     * received.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        W3.k_2 behaviorManager = (W3.k_2) this.value;
        W3.j_2 existing = behaviorManager.m;
        if (existing != null) {
            behaviorManager.f.W.remove(existing);
        }
        if (windowInsetsCompat != null) {
            behaviorManager.m = new W3.j_2(behaviorManager.i, windowInsetsCompat);
            behaviorManager.m.e(behaviorManager.getWindow());
            BottomSheetBehavior bottomSheetBehavior = behaviorManager.f;
            W3.j_2 callback = behaviorManager.m;
            ArrayList arrayList = bottomSheetBehavior.W;
            if (!arrayList.contains(callback)) {
                arrayList.add(callback);
            }
        }
        return windowInsetsCompat;
    }

    /**
     * Each line is decoded with the LogMessage serializer and handed to the channel.
     */
    @Override
    public void received(String text) {
        Object logMessage = j7.a_2.d.a(LogMessage.Companion.serializer(), text);
        W6.j_2 channel = (W6.j_2) this.value;
        channel.h(logMessage);
    }

    public MultiCallback(ViewGroup viewGroup) {
        this.callbackType = 17;
        this.value = viewGroup.getOverlay();
    }

    @Override
    public void v(x7.c_2 call, Throwable th) {
        w6.g failure = new w6.g(th);
        l_2 continuation = (l_2) this.value;
        continuation.resumeWith(failure);
    }

    /**
     * Type 22 does not dismiss here; it only clears the pending actions.
     */
    @Override
    public void onCancel(AlertDialogBuilder alertDialogBuilder) {
        switch (this.callbackType) {
            case 20:
                alertDialogBuilder.dismiss();
                break;

            case 22:
                PendingActionManager.getInstance().clear();
                break;

            case 23:
                alertDialogBuilder.dismiss();
                break;

            default:
                alertDialogBuilder.dismiss();
                ((WithdrawActivity) this.value).finish();
                return;
        }
    }

    @Override
    public boolean x(m_2 listener, MenuItem menuItem) {
        ActionMenuView actionMenuView = (ActionMenuView) this.value;
        l.m_2 clickListener = actionMenuView.A;
        boolean success = false;
        if (clickListener != null) {
            Toolbar toolbar = (Toolbar) ((B5.l_2) clickListener).b;
            boolean handled;
            if (toolbar.G.onMenuItemSelected(menuItem)) {
                handled = true;
            } else {
                f1_2 itemClickListener = toolbar.I;
                handled = itemClickListener != null ? itemClickListener.onMenuItemClick(menuItem) : false;
            }
            if (handled) {
                success = true;
            }
        }
        return success;

    }

    /**
     * component.a() runs before the delegate wraps the component.
     */
    public MultiCallback(Q4.f_2 component) {
        this.callbackType = 5;
        component.a();
        U4.d_2 delegate = new U4.d_2(component);
        this.value = delegate;
        com.google.android.gms.common.api.internal.d_2.b((Application) component.a.getApplicationContext());
        com.google.android.gms.common.api.internal.d_2.e.a(new U4.l_2(this, 0));
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
