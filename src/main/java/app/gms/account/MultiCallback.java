/*
 * Bundles many unrelated listener and adapter roles into one class: Play services connection and
 * FIDO calls, Tink engine lookup, Retrofit coroutine callbacks, Gson EnumSet construction,
 * AppCompat menu hooks, dialog buttons, insets and log streaming. Each instance keeps one object
 * in value, and every interface method casts value to the type its role needs, so an instance must
 * only be handed to the interface it was built for. callbackType matters only in the type-based
 * constructor and the two dialog methods. Two shared instances are created lazily through the
 * static accessors.
 */
package app.gms.account;

import com.google.android.gms.fido.fido2.Fido2ApiClient;

import actions.FinallyAction;
import app.auth.AuthCall;
import app.auth.AuthRepository;
import app.callbacks.TaskQueue;
import app.core.PendingActionManager;
import dialog.AlertDialogBuilder;
import app.dialog.DialogListener;
import app.dispatch.CallbackHandler;
import helpers.CommonEventHelper;
import helpers.ToastHelper;
import locator.ServiceLocator;
import app.state.ConfirmState;

import io.reactivex.Single;

import kotlin.coroutines.Continuation;

import com.google.crypto.tink.subtle.EnginePolicy;

import kotlinx.coroutines.CancellableContinuation;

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
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectingState;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.GoogleApiClientImpl;
import com.google.android.gms.common.api.internal.zabf;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.internal.fido.zzp;
import com.google.android.gms.internal.fido.zzs;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.EdgeToEdgeSheetDialog;
import com.google.android.material.bottomsheet.StatusBarPaddingCallback;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.JsonIOException;

import androidx.appcompat.app.AppCompatInternals;

import io.reactivex.functions.Function;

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

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

import androidx.appcompat.widget.MenuViewCallbacks;

import io.reactivex.functions.Function6;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Invocation;
import retrofit2.Call;
import retrofit2.HttpException;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.WindowDecorActionBar;
import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.load.Option;
import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.crypto.tink.subtle.EngineWrapper;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.internal.TokenRefresher;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ScopeProvider;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.security.GeneralSecurityException;

import kotlin.KotlinNullPointerException;
import kotlin.ResultKt;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.serialization.json.Json;

import util.CommonUtils;

// Multi-purpose callback; callbackType selects what the switching methods do.
public final class MultiCallback implements zabf, EnginePolicy, LogcatInterface, OnApplyWindowInsetsListener, RemoteCall, Option.CacheKeyUpdater,
        ObjectConstructor, MenuPresenter.Callback, ViewPropertyAnimatorUpdateListener, MenuBuilder.Callback, Function,
        DialogListener, Callback {

    /**
     * Set on the first sharedInstanceA call, with type 11 and a null value, and returned from then
     * on.
     */
    public static MultiCallback instanceA = null;
    /**
     * Set on the first sharedInstanceB call, with type 21 and a TaskQueue value.
     */
    public static MultiCallback instanceB = null;
    /**
     * Read by the dialog methods, where 20, 22 and 23 have their own branches and any other type
     * takes the default branch.
     */
    public final int callbackType;

    /**
     * Holds the object each role works on, for example a ByteBuffer for update, a Type for
     * construct, a CancellableContinuation for the Retrofit callbacks or a GoogleApiClientImpl for
     * the connection callbacks.
     */
    public Object value;

    /**
     * Initial value by type: 9 gets an 8-byte buffer used by update(), 11 stays null, 21 gets a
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
     * EnumSet, or an argument that is not a Class, throws JsonIOException.
     */
    @Override
    public Object construct() {
        Type type = (Type) this.value;

        if (!(type instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumSet type: " + type.toString());

        } else {
            // EnumSet has one type argument, so only index 0 is read; a type variable or wildcard
            // there is not a Class and is rejected.
            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];

            if (elementType instanceof Class) {
                return EnumSet.noneOf((Class) elementType);

            } else {
                throw new JsonIOException("Invalid EnumSet type: " + type.toString());
            }
        }
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        ActionMenuView actionMenuView = (ActionMenuView) this.value;
        // The menu mode change is forwarded only if the action menu view has its own callback set;
        // otherwise it is ignored.
        MenuBuilder.Callback callback = MenuViewCallbacks.menuBuilderCallback(actionMenuView);
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    /**
     * Like zah and zai below, this connection callback does nothing.
     */
    @Override
    public void zag(Bundle bundle) {
    }

    @Override
    public void accept(Object clientValue, Object sourceValue) {
        try {
            // Sends the creation options held in value to the FIDO service with a
            // PendingIntentCallback around the task source; the Task completes later, when the
            // service replies to that callback.
            GmsClient client = (zzp) clientValue;
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) sourceValue;
            PendingIntentCallback envelope = new PendingIntentCallback(taskCompletionSource);
            zzs service = (zzs) client.getService();
            service.zzc(envelope, (PublicKeyCredentialCreationOptions) this.value);
        } catch (Throwable thrown) {
            // Any throwable from the service call, checked ones included, passes out of accept
            // unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public Object apply(Object value) throws Exception {
        Object[] operands = (Object[]) value;
        // Meant for six-source RxJava combiners: for example, a five-element array throws
        // IllegalArgumentException "Array of size 6 expected but got 5", while six elements are
        // passed in order to the Function6 in value.
        if (operands.length != 6) {
            throw new IllegalArgumentException("Array of size 6 expected but got " + operands.length);

        } else {
            Object first = operands[0];
            Object second = operands[1];
            Object third = operands[2];
            Object fourth = operands[3];
            Object fifth = operands[4];
            Object sixth = operands[5];
            Function6 function = (Function6) this.value;

            return function.apply(first, second, third, fourth, fifth, sixth);
        }
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        AppCompatDelegate delegate = (AppCompatDelegate) this.value;
        // The close check is left to AppCompatInternals for the delegate held in value.
        AppCompatInternals.checkCloseActionMenu(delegate, menu);
    }

    @Override
    public void zah(ConnectionResult connectionResult, Api api, boolean z) {
    }

    @Override
    public void zai(int i) {
    }

    @Override
    public void update(byte[] bytes, Object value, MessageDigest digest) {
        // value must be a Long. The digest receives the bytes first, then the long's 8 bytes in
        // ByteBuffer's default big-endian order, so 1L adds seven zero bytes followed by 0x01.
        Long longValue = (Long) value;

        digest.update(bytes);
        ByteBuffer buffer = (ByteBuffer) this.value;

        // Locking the shared buffer keeps concurrent calls from mixing their writes. The position
        // is reset first because one putLong fills the 8-byte buffer, and a second putLong without
        // the reset throws BufferOverflowException.
        synchronized (buffer) {
            // Called through Buffer so the call resolves to Buffer.position on every runtime.
            ((Buffer) (ByteBuffer) this.value).position(0);
            digest.update(((ByteBuffer) this.value).putLong(longValue.longValue())
                    .array());
        }
    }

    /**
     * Disconnects every client in t.clients, then leaves t.owner.grantedScopes as an empty set.
     */
    @Override
    public void zad() {
        GoogleApiClientImpl t = (GoogleApiClientImpl) this.value;
        for (Api.Client client : (Collection<Api.Client>) t.clients.values()) {
            client.disconnect();
        }
        // emptySet is immutable, so grantedScopes has to be replaced rather than added to until
        // another set is assigned.
        t.owner.grantedScopes = Collections.emptySet();
    }

    /**
     * The new ConnectingState is installed and started, and waiters on t.stateChanged are woken,
     * all before t.lock is released.
     */
    @Override
    public void zae() {
        GoogleApiClientImpl t = (GoogleApiClientImpl) this.value;
        // The lock is taken outside the try, so finally only unlocks a lock this thread actually
        // holds.
        t.lock.lock();
        try {
            t.state = new ConnectingState(t, t.clientSettings, t.optionalApis, t.availability, t.signInBuilder, t.lock, t.context);
            t.state.zad();
            t.stateChanged.signalAll();
        } finally {
            t.lock.unlock();
        }
    }

    @Override
    public void onDialogButton(AlertDialogBuilder alertDialogBuilder) {
        // Type 20 runs the pending action keyed by the string in value, 22 completes a
        // ConfirmState, 23 starts an auth request for an AccountActivity, and any other type
        // finishes a WithdrawActivity. Every branch dismisses the dialog first.
        switch (this.callbackType) {
            case 20:
                alertDialogBuilder.dismiss();
                PendingActionManager.getInstance().execute((String) this.value);
                break;

            case 22:
                alertDialogBuilder.dismiss();
                ConfirmState confirmState = (ConfirmState) this.value;
                // pending is cleared before the callback runs, so the callback already sees the
                // state as no longer pending.
                confirmState.pending = false;
                confirmState.callback.run();
                break;

            case 23:
                alertDialogBuilder.dismiss();

                ServiceLocator.get(CommonEventHelper.class);
                // The loading indicator is shown before the auth request is submitted.
                CommonEventHelper.showLoading();

                AuthRepository authRepository = AuthRepository.getInstance();
                AuthCall authCall = new AuthCall(authRepository, true, 0);
                Single request = authRepository.requestExecutor.submit(authCall);
                FinallyAction finallyAction = new FinallyAction(21);

                // doFinally comes before observeOn, so it runs where the request ends, or on
                // disposal, rather than on the main thread.
                Single<Object> single = request.doFinally(finallyAction).observeOn(AndroidSchedulers.mainThread());
                // The subscription is disposed when the AccountActivity in value reaches
                // ON_DESTROY. Success results are ignored by the empty consumer, and errors go to
                // the CallbackHandler built with ToastHelper.
                ScopeProvider converter = AndroidLifecycleScopeProvider.from((AccountActivity) this.value,
                        Lifecycle.Event.ON_DESTROY);
                Consumer onSuccess = Functions.emptyConsumer();
                ToastHelper toastHelper = ServiceLocator.get(ToastHelper.class);
                CallbackHandler callbackHandler = new CallbackHandler(toastHelper, 22);
                final ScopeProvider scope = converter;
                ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, callbackHandler);

                // A NullPointerException is rethrown as is. Any other throwable goes to wrapFailure
                // with "subscribeActual failed", and the result is thrown.
                try {
                    single.as(AutoDispose.autoDisposable(scope)).subscribe(observer);
                } catch (NullPointerException e) {
                    throw e;

                } catch (Throwable th) {
                    throw CommonUtils.wrapFailure(th, "subscribeActual failed", th);
                }
                break;

            default:
                alertDialogBuilder.dismiss();
                ((WithdrawActivity) this.value).finish();
                break;
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        AppCompatDelegate delegate = (AppCompatDelegate) this.value;
        Window.Callback callback = AppCompatInternals.windowCallback(delegate);
        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }
        // Always returns true, so opening the submenu counts as handled even when no window
        // callback exists.
        return true;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Retrofit treats codes 200 to 299 as successful. A success with a body resumes with that
        // body, a success without a body resumes with a KotlinNullPointerException, and any other
        // code resumes with an HttpException. For example, a 204 with no body takes the null-body
        // path.
        boolean successful = response.isSuccessful();
        Continuation continuation = (CancellableContinuation) this.value;
        if (successful) {
            Object body = response.body();
            if (body != null) {
                continuation.resumeWith(body);
                return;
            }

            // Retrofit tags the requests it builds with an Invocation; here it is read only to
            // name the declaring interface and method in the error text.
            Invocation invocation = call.request().tag(Invocation.class);
            KotlinNullPointerException error = new KotlinNullPointerException("Response from " + invocation.method().getDeclaringClass().getName() + "." + invocation.method().getName()
                    + " was null but response body type was declared as non-null");
            continuation.resumeWith(ResultKt.createFailure(error));

        } else {
            continuation.resumeWith(ResultKt.createFailure(new HttpException(response)));
        }
    }

    @Override
    public Object getInstance(String algorithm) throws GeneralSecurityException {
        // Providers are tried in this order, and any that are not installed are skipped. The first
        // provider whose engine lookup succeeds is returned, and an exception from one provider
        // moves on to the next.
        String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL"};
        ArrayList providers = new ArrayList();
        for (int i = 0; i < 2; i++) {
            Provider provider = Security.getProvider(providerNames[i]);
            if (provider != null) {
                providers.add(provider);
            }
        }
        Iterator it = providers.iterator();
        Exception exception = null;
        while (it.hasNext()) {
            Provider provider2 = (Provider) it.next();
            try {
                return ((EngineWrapper) this.value).getInstance(algorithm, provider2);
            } catch (Exception e) {
                if (exception == null) {
                    exception = e;
                }
            }
        }
        // Reached when every listed provider failed or none is installed; the engine is then asked
        // with a null provider.
        return ((EngineWrapper) this.value).getInstance(algorithm, null);
    }

    /**
     * Queues the call in t.owner.pendingCalls and returns it unchanged.
     */
    @Override
    public BaseImplementation.ApiMethodImpl zaa(BaseImplementation.ApiMethodImpl call) {
        GoogleApiClientImpl t = (GoogleApiClientImpl) this.value;
        t.owner.pendingCalls.add(call);
        return call;
    }

    @Override
    public boolean zaj() {
        // Reports true unconditionally.
        return true;
    }

    @Override
    public BaseImplementation.ApiMethodImpl zab(BaseImplementation.ApiMethodImpl call) {
        // Calls cannot be executed from here; zaa instead accepts them into the pending queue.
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    /**
     * Only the creation options are kept, as value, for accept to send to the FIDO service.
     */
    public MultiCallback(Fido2ApiClient client, PublicKeyCredentialCreationOptions publicKeyCredentialCreationOptions) {
        this.callbackType = 0;
        this.value = publicKeyCredentialCreationOptions;
    }

    /**
     * Redraws the container view's parent on each animation frame.
     */
    @Override
    public void onAnimationUpdate(View view) {
        ((View) AppCompatInternals.containerView((WindowDecorActionBar) this.value).getParent()).invalidate();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Removing the old padding callback first keeps at most one registered on the sheet. Null
        // insets leave none registered.
        EdgeToEdgeSheetDialog behaviorManager = (EdgeToEdgeSheetDialog) this.value;
        StatusBarPaddingCallback existing = behaviorManager.edgeToEdgeCallback;
        if (existing != null) {
            behaviorManager.behavior.removeBottomSheetCallback(existing);
        }
        if (windowInsetsCompat != null) {
            behaviorManager.edgeToEdgeCallback = new StatusBarPaddingCallback(behaviorManager.bottomSheet, windowInsetsCompat);
            behaviorManager.edgeToEdgeCallback.setWindow(behaviorManager.getWindow());
            BottomSheetBehavior bottomSheetBehavior = behaviorManager.behavior;
            StatusBarPaddingCallback callback = behaviorManager.edgeToEdgeCallback;
            bottomSheetBehavior.addBottomSheetCallback(callback);
        }
        // The insets are returned unchanged, so they are not consumed and still reach other views.
        return windowInsetsCompat;
    }

    @Override
    public void received(String text) {
        // Each text is decoded as LogMessage JSON, and text that does not match throws before
        // anything is sent.
        Object logMessage = Json.Default.decodeFromString(LogMessage.Companion.serializer(), text);
        SendChannel channel = (SendChannel) this.value;
        // offer does not suspend; if the channel cannot take the message right away it returns
        // false and the message is not sent.
        channel.offer(logMessage);
    }

    public MultiCallback(ViewGroup viewGroup) {
        this.callbackType = 17;
        // value holds the group's overlay rather than the group itself.
        this.value = viewGroup.getOverlay();
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        // A transport failure resumes the coroutine with the error wrapped as a failed result, so
        // the suspended caller sees it thrown.
        Object failure = ResultKt.createFailure(error);
        CancellableContinuation continuation = (CancellableContinuation) this.value;
        continuation.resumeWith(failure);
    }

    @Override
    public void onDialogCancel(AlertDialogBuilder alertDialogBuilder) {
        // Types 20 and 23 only dismiss, 22 clears the PendingActionManager's pending actions, and
        // any other type dismisses and finishes the WithdrawActivity.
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
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        ActionMenuView actionMenuView = (ActionMenuView) this.value;
        ActionMenuView.OnMenuItemClickListener clickListener = MenuViewCallbacks.itemClickListener(actionMenuView);
        // Stays false when the menu view has no click listener or the listener declines the item.
        boolean success = false;
        if (clickListener != null) {
            boolean handled;
            if (clickListener.onMenuItemClick(menuItem)) {
                handled = true;
            } else {
                handled = false;
            }
            if (handled) {
                success = true;
            }
        }
        return success;

    }

    /**
     * The application context is read before the refresher wraps the component.
     */
    public MultiCallback(FirebaseApp component) {
        this.callbackType = 5;
        Context appContext = component.getApplicationContext();
        TokenRefresher delegate = new TokenRefresher(component);
        this.value = delegate;
        // After this, moving the app to the background cancels the token refresher, and a move to
        // the foreground does nothing.
        BackgroundDetector.initialize((Application) appContext.getApplicationContext());
        BackgroundDetector.getInstance().addListener(background -> { if (background) delegate.cancel(); });
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // E is erased at runtime, so the cast never fails, and a checked exception leaves without
        // being declared. The RuntimeException return type lets callers write throw rethrow(t).
        throw (E) thrown;
    }
}
