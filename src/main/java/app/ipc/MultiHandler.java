/*
 * One class implements many unrelated callback interfaces, and each instance serves only those
 * whose casts fit its target. The int type picks a branch in apply,
 * build(MultiModelLoaderFactory), onDialogCancel and onDialogButton. Every other callback ignores
 * type and casts target directly, so calling an interface that does not match the target throws
 * ClassCastException. The constructors fix the pairing: the Parcel and Delegate constructors set
 * types 5 and 2, and the int-only constructor creates a target for the given type. Most callbacks
 * forward to the target: stream reads, Parcel writes, menu callbacks, a CompositeClient updated
 * under its lock, dialog actions on activities, and emitters completed from permission or dialog
 * results.
 */
package app.ipc;

import errors.ErrorResult;
import app.auth.AppFacade;
import app.callbacks.TaskQueue;
import app.config.VpnConfig;
import core.AppContext;
import result.ActionResult;
import validation.GsonValidatable;
import app.delegate.Delegate;
import dialog.AlertDialogBuilder;
import app.dialog.DialogListener;
import app.dispatch.Dispatcher;
import io.reactivex.SingleEmitter;
import app.api.ApiException;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import locator.ServiceLocator;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UriLoader;
import androidx.profileinstaller.ProfileInstaller;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import app.model.MemoryModelLoader;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.load.model.ModelCache;
import retrofit2.Response;
import app.recaptcha.ConfigFetchException;
import app.report.ReporterImpl;
import app.services.ErrorReporter;
import services.LoggerProvider;
import app.init.InitState;
import app.statement.StatementHolder;
import settings.SettingsStore;
import app.stream.EndOfStreamException;
import app.stream.ImageHeaderReader;
import navigation.Navigator;
import app.widget.MenuHolder;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.JsonSyntaxException;


import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.util.Log;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.calvenia.vpn.manager.clash.DelayResBean;
import com.calvenia.vpn.ui.WithdrawActivity;
import com.calvenia.vpn.ui.serverlist.ServerListActivity;
import com.calvenia.vpn.ui.serverlist.ServerListViewModel;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.CompositeClient;
import com.google.android.gms.common.api.internal.zabz;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.hjq.permissions.OnPermissionCallback;
import com.jsvpn.fast.R;
import com.tencent.bugly.crashreport.CrashReport;
import com.zoho.livechat.android.listeners.InitListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.Lock;

/**
 * Shared callback implementation; {@code type} selects which behaviour a callback takes.
 */
public final class MultiHandler implements DialogListener, Continuation, ProfileInstaller.DiagnosticsCallback, ModelLoaderFactory, ImageHeaderReader, zabz, ObjectConstructor, UriLoader.LocalUriFetcherFactory, Function, MenuPresenter.Callback, InitListener, OnPermissionCallback {
    /**
     * Shared instances: settingsHandler is the type-25 handler over the settings store.
     */
    public static MultiHandler sCachedInstance;
    public static MultiHandler settingsHandler;
    /**
     * type is read only by the methods that switch on it; target's runtime class must match the
     * cast in whichever callback is invoked.
     */
    public final int type;
    public Object target;

    /**
     * General constructor that takes the target as given, with no check that it fits the type.
     */
    public MultiHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Rejects a null listener, looper or type with an exception before building the holder, so a
     * bad argument fails here rather than later.
     */
    public static ListenerHolder createLooperHolder(Looper looper, Object listener, String listenerType) {
        Preconditions.checkNotNull(listener, "Listener must not be null");
        Preconditions.checkNotNull(looper, "Looper must not be null");
        Preconditions.checkNotNull(listenerType, "Listener type must not be null");
        return ListenerHolders.createListenerHolder(listener, looper, listenerType);
    }

    /**
     * Unlike the looper variant, this checks listener and executor but not listenerType, so a null
     * type reaches createListenerHolder unchecked.
     */
    public static ListenerHolder createExecutorHolder(Object listener, String listenerType, Executor executor) {
        Preconditions.checkNotNull(listener, "Listener must not be null");
        Preconditions.checkNotNull(executor, "Executor must not be null");
        return ListenerHolders.createListenerHolder(listener, executor, listenerType);
    }

    /**
     * Requires a non-empty listenerType, so both null and "" are rejected; the result is a key,
     * not a holder.
     */
    public static ListenerHolder.ListenerKey createTypedHolder(Object listener, String listenerType) {
        Preconditions.checkNotNull(listener, "Listener must not be null");
        Preconditions.checkNotEmpty(listenerType, "Listener type must not be empty");
        return ListenerHolders.createListenerKey(listener, listenerType);
    }

    /**
     * Fixes type 5 with the Parcel as target; writeByte, writeInt, writeLong and writeString all
     * depend on this.
     */
    public MultiHandler(Parcel parcel) {
        this.type = 5;
        this.target = parcel;
    }

    /**
     * Fixes type 2; checkNotNull rejects a null delegate before it is stored.
     */
    public MultiHandler(Delegate delegate) {
        this.type = 2;
        Preconditions.checkNotNull(delegate);
        this.target = delegate;
    }

    /**
     * Types without a case here, including 8, get an LruCache(7) target. That is what
     * build(MultiModelLoaderFactory) casts to for type 8.
     */
    public MultiHandler(int type) {
        // type is assigned before the switch, so each case only has to choose the target.
        this.type = type;
        switch (type) {
            case 9:
                this.target = new ModelCache(500L);
                return;
            case 12:
                this.target = new HashMap();
                return;
            case 13:
                this.target = new TaskQueue();
                return;
            case 14:
                // Set backed by a WeakHashMap, so members are kept by weak reference and can drop
                // out once nothing else holds them.
                this.target = Collections.newSetFromMap(new WeakHashMap());
                return;
            case 25:
                // AppContext.getContext() is read when this handler is constructed, not when the
                // store is later used.
                this.target = new SettingsStore(AppContext.getContext());
                return;
            case 26:
                // Stores a Class object, which parseResponse passes to Gson as the type to parse
                // into.
                this.target = DelayResBean.class;
                return;
            default:
                this.target = new LruCache(7);
                return;
        }
    }

    /**
     * Turns a response into a parsed bean or an ErrorResult. An unsuccessful response throws with
     * the response message and code 0. Malformed JSON, a body that parses to null, or a
     * GsonValidatable bean whose isValidFromGson returns false all throw the format-error string
     * with code -3.
     */
    public Object parseResponse(Response response) throws ErrorResult {
        Object bean;
        if (!response.isSuccessful()) {
            throw new ErrorResult(response.message(), 0, null);
        }
        String body = (String) response.body();
        try {
            // target must hold a Class (as set for type 26), and the body is expected to be a
            // String.
            bean = new Gson().fromJson(body, (Class) this.target);
        } catch (JsonSyntaxException unused) {
            throw new ErrorResult(AppContext.getContext().getString(R.string.datacenter_http_response_format_error), -3, null);
        }
        if (bean != null) {
            // Beans that do not implement GsonValidatable are returned once parsed non-null; only
            // validatable ones get the extra check.
            if ((!(bean instanceof GsonValidatable) || ((GsonValidatable) bean).isValidFromGson()) && bean != null) {
                return bean;
            }
            throw new ErrorResult(AppContext.getContext().getString(R.string.datacenter_http_response_format_error), -3, null);
        }
        throw new ErrorResult(AppContext.getContext().getString(R.string.datacenter_http_response_format_error), -3, null);
    }

    /**
     * Records a successful init on the InitState target; onInitError writes FALSE to the same
     * field.
     */
    @Override
    public void onInitSuccess() {
        ((InitState) this.target).initialized = Boolean.TRUE;
    }

    /**
     * Reads until count bytes arrive or the stream ends, and returns the count actually read. For
     * example, count = 10 with 4 bytes left returns 4. EndOfStreamException is thrown only when the
     * stream ends before any byte is read. count = 0 returns 0 without reading.
     */
    @Override
    public int readFully(byte[] buffer, int count) throws IOException {
        int total = 0;
        int lastRead = 0;
        while (true) {
            if (total >= count) {
                break;
            }
            // Each read asks only for the bytes still missing, writing at offset total, so partial
            // reads fill the buffer without gaps.
            int read = ((InputStream) this.target).read(buffer, total, count - total);
            if (read != -1) {
                total += read;
                lastRead = read;
            } else {
                lastRead = read;
                break;
            }
        }
        // lastRead is -1 only when the loop stopped at end of stream, so the exception fires only
        // when nothing at all was read.
        if (total != 0 || lastRead != -1) {
            return total;
        }
        throw new EndOfStreamException();
    }

    /**
     * Despite its name this reads one byte, not two: the result is 0 to 255, and end of stream
     * throws EndOfStreamException instead of returning -1.
     */
    @Override
    public short readShort() throws IOException {
        int read = ((InputStream) this.target).read();
        if (read != -1) {
            return (short) read;
        }
        throw new EndOfStreamException();
    }

    /**
     * Combines two single-byte reads big-endian: bytes 0x01 then 0x02 give 258. The left operand
     * is evaluated first, so the first byte becomes the high one.
     */
    @Override
    public int readInt() throws IOException {
        return (readShort() << 8) | readShort();
    }

    /**
     * A negative count skips nothing. Returns the number of bytes actually skipped, so count = 100
     * with 30 bytes left returns 30.
     */
    @Override
    public long skipBytes(long count) throws IOException {
        if (count < 0) {
            return 0L;
        }
        long remaining = count;
        while (remaining > 0) {
            // InputStream.skip may skip fewer bytes than asked, or none, so the loop keeps going
            // until the count is met.
            long skip = ((InputStream) this.target).skip(remaining);
            if (skip > 0) {
                remaining -= skip;
            } else if (((InputStream) this.target).read() == -1) {
                break;
            } else {
                remaining--;
            }
        }
        return count - remaining;
    }

    /**
     * Type 17 ignores its input and returns target as a constant. Every other type treats the
     * input as an Object[] and calls the BiFunction target with exactly two elements.
     */
    @Override
    public Object apply(Object value) throws Exception {
        switch (this.type) {
            case 17:
                return this.target;
            default:
                // A non-array input throws ClassCastException; an array of any other length
                // throws, for example "Array of size 2 expected but got 3".
                Object[] operands = (Object[]) value;
                if (operands.length == 2) {
                    return ((BiFunction) this.target).apply(operands[0], operands[1]);
                }
                throw new IllegalArgumentException("Array of size 2 expected but got " + operands.length);
        }
    }

    /**
     * Maps a profile-install result code to its name, logs it, and stores the code on the
     * ProfileInstallReceiver target.
     */
    @Override
    public void onResultReceived(int code, Object data) {
        String message;
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            // Code 9 and any unlisted code log an empty message but are still passed to
            // setResultCode.
            case 9:
            default:
                message = "";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Only codes 6, 7 and 8 treat data as a Throwable and log at error level; for every other
        // code data is ignored.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", message, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", message);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }

    /**
     * Logs the same fixed message for every code and ignores data.
     */
    @Override
    public void onDiagnosticReceived(int code, Object data) {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Completes the emitter only when every permission was granted; a partial grant emits nothing
     * from this method.
     */
    @Override
    public void onGranted(List permissions, boolean allGranted) {
        if (allGranted) {
            ((SingleEmitter) this.target).onSuccess(ActionResult.DEFAULT);
        }
    }

    /**
     * Fails the emitter with ApiException(1) whatever doNotAskAgain is, so a temporary denial and
     * a permanent one look the same downstream.
     */
    @Override
    public void onDenied(List permissions, boolean doNotAskAgain) {
        ((SingleEmitter) this.target).onError(new ApiException(1));
    }

    /**
     * Refuses the holder's own root menu. Any other menu is cast to SubMenuBuilder, so a different
     * non-submenu throws ClassCastException. The getClass calls on its item and on the holder only
     * force null checks. The request then goes to the holder's callback, or returns false when
     * there is none.
     */
    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        MenuHolder menuHolder = (MenuHolder) this.target;
        MenuBuilder currentMenu = menuHolder.menu;
        if (menu == currentMenu) {
            return false;
        }
        ((SubMenuBuilder) menu).getItem().getClass();
        menuHolder.getClass();
        MenuPresenter.Callback menuPresenterCallback = menuHolder.callback;
        if (menuPresenterCallback != null) {
            return menuPresenterCallback.onOpenSubMenu(menu);
        }
        return false;
    }

    /**
     * Passes this handler itself, not its target, to the dispatcher along with the value.
     */
    public void dispatch(Dispatcher dispatcher, Object value) {
        dispatcher.handle(this, value);
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory factory) {
        // Type 8 wraps the cached LruCache. Every other type adapts this handler itself.
        switch (this.type) {
            case 8:
                return new MemoryModelLoader((LruCache) this.target, 1);
            default:
                return new UriLoader(this);
        }
    }

    /**
     * Holds nothing that needs releasing, so teardown does nothing.
     */
    @Override
    public void teardown() {
    }

    /**
     * Called by the UriLoader that build(MultiModelLoaderFactory) creates for non-8 types. In that
     * path target must be a ContentResolver, which opens the stream for each Uri.
     */
    @Override
    public DataFetcher build(Uri uri) {
        return new StreamLocalUriFetcher((ContentResolver) this.target, uri);
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // A submenu's root menu is closed before the callback hears about it.
        if (menu instanceof SubMenuBuilder) {
            ((SubMenuBuilder) menu).getRootMenu().close(false);
        }
        MenuHolder menuHolder = (MenuHolder) this.target;
        MenuPresenter.Callback menuPresenterCallback = menuHolder.callback;
        if (menuPresenterCallback != null) {
            menuPresenterCallback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public void zab(Bundle bundle) {
        // Writes the field and makes the follow-up call under client.lock, so both happen as one
        // locked step.
        CompositeClient client = (CompositeClient) this.target;
        client.lock.lock();
        try {
            client.secondGroupResult = ConnectionResult.RESULT_SUCCESS;
            CompositeClient.reportIfConnected(client);
        } finally {
            client.lock.unlock();
        }
    }

    @Override
    public void zac(int cause, boolean closing) {
        CompositeClient client = (CompositeClient) this.target;
        Lock lock = client.lock;
        // Alternates on client.suspending. The first call sets it and reports the suspension to
        // client.callbacks. The next call clears it and calls reportSuspended instead.
        lock.lock();
        try {
            if (client.suspending) {
                client.suspending = false;
                CompositeClient.reportSuspended(client, cause, closing);
            } else {
                client.suspending = true;
                client.callbacks.onConnectionSuspended(cause);
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void zaa(ConnectionResult connectionResult) {
        // Same locked update as zab(Bundle), but stores the given result instead of success.
        CompositeClient client = (CompositeClient) this.target;
        client.lock.lock();
        try {
            client.secondGroupResult = connectionResult;
            CompositeClient.reportIfConnected(client);
        } finally {
            client.lock.unlock();
        }
    }

    @Override
    public Object construct() {
        // Never returns; always throws with the target string as the message.
        throw new JsonIOException((String) this.target);
    }

    /**
     * Type 1 clears the server-list date warning without dismissing the dialog itself. Type 27
     * only logs a warning. Every other type dismisses the dialog and finishes the WithdrawActivity
     * target.
     */
    @Override
    public void onDialogCancel(AlertDialogBuilder alertDialogBuilder) {
        switch (this.type) {
            case 1:
                ((ServerListViewModel) ((ServerListActivity) this.target).viewModel).showDateWarning.setValue(Boolean.FALSE);
                return;
            case 27:
                ServiceLocator.get(LoggerProvider.class).warn("com.calvenia.vpn.manager.init.tasks.StatementTask", "unexpected onCancel");
                return;
            default:
                alertDialogBuilder.dismiss();
                ((WithdrawActivity) this.target).finish();
                return;
        }
    }

    /**
     * Same type split as onDialogCancel, but each branch runs that dialog's positive action.
     */
    @Override
    public void onDialogButton(AlertDialogBuilder alertDialogBuilder) {
        switch (this.type) {
            case 1:
                ((ServerListViewModel) ((ServerListActivity) this.target).viewModel).showDateWarning.setValue(Boolean.FALSE);
                Navigator activityLauncher = Navigator.getInstance();
                activityLauncher.getClass();
                Intent intent = new Intent("android.settings.DATE_SETTINGS");
                // If no activity handles the date-settings action, the general settings screen is
                // opened instead, so the launch still has a target.
                if (intent.resolveActivity(AppContext.getContext().getPackageManager()) == null) {
                    intent = new Intent("android.settings.SETTINGS");
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activityLauncher.startActivity(AppContext.getTopActivity(), intent, null);
                return;
            case 27:
                alertDialogBuilder.dismiss();
                // Creates the AppFacade singleton on first use; the getClass call afterwards is
                // only a null check.
                if (AppFacade.instance == null) {
                    AppFacade.instance = new AppFacade();
                }
                AppFacade.instance.getClass();
                VpnConfig vpnConfig = VpnConfig.getInstance();
                long currentTime = AppFacade.serverTime();
                // Stores the server time as the last statement-shown time, and saves only when the
                // value actually changed, so repeated clicks with the same time write nothing.
                if (vpnConfig.settings.getLastShowStatementTime() != currentTime) {
                    vpnConfig.settings.setLastShowStatementTime(currentTime);
                    vpnConfig.save();
                }
                StatementHolder statementHolder = (StatementHolder) this.target;
                SingleEmitter emitterHolder = statementHolder.emitter;
                // Clears the emitter before completing it, so a second button press finds null and
                // cannot emit again.
                if (emitterHolder != null) {
                    statementHolder.emitter = null;
                    emitterHolder.onSuccess(ActionResult.DEFAULT);
                    return;
                }
                return;
            default:
                alertDialogBuilder.dismiss();
                ((WithdrawActivity) this.target).reloadWithdraw();
                return;
        }
    }

    /**
     * Shared by the four write methods: each needs the Parcel target from the type-5 constructor
     * and throws ClassCastException with any other target.
     */
    public void writeByte(byte value) {
        ((Parcel) this.target).writeByte(value);
    }

    public void writeInt(int value) {
        ((Parcel) this.target).writeInt(value);
    }

    public void writeLong(long value) {
        ((Parcel) this.target).writeLong(value);
    }

    public void writeString(String value) {
        ((Parcel) this.target).writeString(value);
    }

    /**
     * Continuation run after a task that yields a RecaptchaTasksClient; on success it starts the
     * RecaptchaAction held in target and returns that task.
     */
    @Override
    public Object then(Task task) {
        if (task.isSuccessful()) {
            return ((RecaptchaTasksClient) task.getResult()).executeTask((RecaptchaAction) this.target);
        }
        Exception exception = task.getException();
        // A failed task is expected to carry an exception; checkNotNull throws at once if it does
        // not.
        Preconditions.checkNotNull(exception);
        // Failures other than ConfigFetchException are passed on as a failed task, so the caller
        // still sees them.
        if (!(exception instanceof ConfigFetchException)) {
            return Tasks.forException(exception);
        }
        if (Log.isLoggable("RecaptchaHandler", Log.INFO)) {
            Log.i("RecaptchaHandler", "Ignoring error related to fetching recaptcha config - " + exception.getMessage());
        }
        // A ConfigFetchException is swallowed and becomes a successful task with an empty-string
        // result, logged only when INFO logging is enabled for the tag.
        return Tasks.forResult("");
    }

    /**
     * Marks the InitState target as not initialized, then posts an exception carrying the error
     * code and message to CrashReport.
     */
    @Override
    public void onInitError(int code, String message) {
        ((InitState) this.target).initialized = Boolean.FALSE;
        // The located ErrorReporter is cast to ReporterImpl and null-checked via getClass, but the
        // exception is posted straight through CrashReport, not through the reporter.
        ErrorReporter errorReporter = ServiceLocator.get(ErrorReporter.class);
        Exception error = new Exception("ZohoSalesIQ init failed. Code: " + code + ". Message: " + message);
        ((ReporterImpl) errorReporter).getClass();
        CrashReport.postCatchedException(error);
    }

    public Object getTarget() {
        return this.target;
    }
}
