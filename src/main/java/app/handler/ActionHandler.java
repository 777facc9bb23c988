/*
 * Bundles several small Rx callbacks, a countdown formatter, a toggle listener and a transition
 * dispatcher into one class, where the int variant picks the branch each method runs. accept shows
 * toasts, logs errors, or, depending on startup state, opens the Zoho SalesIQ chat or an
 * init-failure dialog. apply(Object) maps an incoming value to a key, a stored marker or a
 * follow-up Single run on the main thread or Schedulers.io(). The two- and six-argument apply
 * methods combine values into a Pair or an array. subscribe either zips recent log files and emits
 * the archive path, or hands its emitter to a consumer run with the top activity.
 */
package app.handler;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Pair;

import action.ButtonAction;
import app.api.ApiException;
import app.auth.AppFacade;
import app.auth.EventBusHolder;
import app.auth.VpnEventHolder;
import app.callbacks.BitmapCompressTask;
import io.reactivex.functions.Function6;
import app.config.VpnConfig;
import app.compare.EntryComparator;
import core.AppContext;
import app.core.FileChecks;
import app.core.LogFileFilter;
import app.core.LogPaths;
import app.core.PathUtils;
import app.countdown.Countdown;
import app.countdown.CountdownFormatter;
import dialog.AlertDialogBuilder;
import app.dispatch.CallbackHandler;
import errors.ErrorResult;
import events.EnhancedModeEvent;
import app.factory.ServiceFactory;
import app.gms.account.MultiCallback;
import app.home.callbacks.ActionConsumer;
import app.init.InitState;
import locator.ServiceLocator;
import app.logfile.LogFileEntry;
import services.LoggerProvider;
import platform.AppLogger;
import config.ConfigManager;
import app.repository.UserSession;
import app.repository.VpnListener;
import result.ActionResult;
import app.support.SupportPaths;
import connection.ToggleListener;
import common.UiThread;
import helpers.ToastHelper;

import androidx.transition.Transition;

import com.calvenia.centralhub.services.config.beans.ServerConfigBean;
import com.calvenia.datacenter.http.modules.base.beans.UploadOSSBean;
import com.calvenia.datacenter.http.modules.base.user.beans.InfoBean;
import com.calvenia.uikit.view.IosLikeToggleButton;

import com.jsvpn.fast.R;
import com.tencent.mmkv.MMKV;
import com.zoho.salesiqembed.ZohoSalesIQ;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

// Shared callback implementation; the variant selects which behaviour each method performs.
public final class ActionHandler implements SingleOnSubscribe, Function, Consumer, CountdownFormatter, ToggleListener, Function6, BiFunction {
    /**
     * Shared instances for variants 0 to 4. In f, variants 0 to 3 pick start, end, cancel and
     * pause, and variant 4 picks resume; in accept, apply and subscribe these values fall to the
     * default branch.
     */
    public static final ActionHandler VARIANT_0 = new ActionHandler(0);
    public static final ActionHandler VARIANT_1 = new ActionHandler(1);
    public static final ActionHandler VARIANT_2 = new ActionHandler(2);
    public static final ActionHandler VARIANT_3 = new ActionHandler(3);
    public static final ActionHandler VARIANT_4 = new ActionHandler(4);

    /**
     * Set once by the constructor and read by every switch. A value with no matching case runs
     * that method's default branch.
     */
    public final int variant;

    public ActionHandler(int variant) {

        this.variant = variant;
    }

    @Override
    public void onToggleChanged(IosLikeToggleButton button, boolean isOn) {
        EventBusHolder eventBusHolder = EventBusHolder.getInstance();
        String mode = isOn ? "fake-ip" : "none";
        // getClass() is called only for its side effect of throwing NullPointerException when the
        // reference is null; the same pattern recurs throughout the class.
        eventBusHolder.getClass();
        VpnConfig store = VpnConfig.getInstance();
        if (!store.settings.getEnhancedMode().equals(mode)) {
            store.settings.setEnhancedMode(mode);
            // Saving happens before the listener is told, so anything that reacts to the event
            // reads the new mode from the store.
            store.save();
            VpnListener listener = store.listener;
            if (listener != null) {
                // Assumes the registered listener is a VpnEventHolder; any other VpnListener
                // implementation fails this cast with ClassCastException.
                VpnEventHolder holder = (VpnEventHolder) listener;
                LoggerProvider logger = ServiceLocator.get(LoggerProvider.class);
                String message = "onEnhancedModeChanged: ".concat(mode);
                logger.info("com.calvenia.datacenter.repository.VPNRepository", message);
                // Posts the new mode on the holder owner's event bus, e.g. switching the toggle on
                // posts EnhancedModeEvent("fake-ip").
                holder.owner.getEventBus().post(new EnhancedModeEvent(mode));
            }
        }
    }

    @Override
    public void accept(Object value) {
        switch (variant) {
            case 8:
                // Lazily creates the shared InitState so the null check below never sees a missing
                // instance.
                if (InitState.instance == null)
                    InitState.instance = new InitState();
                // initialized has three states: null means startup is still running, so only a
                // toast is shown and nothing opens.
                if (InitState.instance.initialized == null) {
                    ServiceLocator.get(ToastHelper.class).getClass();
                    ToastHelper.showToast(R.string.app_service_initing);
                    return;
                }
                // false means startup failed. Without an official website URL in the server
                // config, the dialog offers a relaunch; with one, its confirm callback receives
                // that URL.
                if (!InitState.instance.initialized) {
                    AppFacade.config().getClass();
                    String officialWebsite = ((ServerConfigBean) ConfigManager.getInstance().serverConfig).getData().getOfficialWebsite();
                    if (TextUtils.isEmpty(officialWebsite)) {
                        Activity activity = AppContext.getTopActivity();
                        AlertDialogBuilder dialog = new AlertDialogBuilder(activity);
                        dialog.setContent(activity.getString(R.string.app_service_init_failed_relaunch_dialog_content));
                        dialog.setConfirmText(activity.getString(R.string.app_service_init_failed_relaunch_dialog_confirm));
                        dialog.confirmListener = new ButtonAction(16);
                        dialog.show();
                        return;
                    }
                    Activity activity = AppContext.getTopActivity();
                    AlertDialogBuilder dialog = new AlertDialogBuilder(activity);
                    dialog.setContent(activity.getString(R.string.app_service_init_failed_website_dialog_content));
                    dialog.setConfirmText(activity.getString(R.string.app_service_init_failed_website_dialog_confirm));
                    dialog.confirmListener = new MultiCallback(officialWebsite, 20);
                    dialog.show();
                    return;
                }
                // Only reached when initialization succeeded. The visitor is tagged with the
                // numeric user id when user info is loaded and with the localized guest label
                // otherwise, and then the chat is presented.
                AppFacade.user().getClass();
                InfoBean infoBean = UserSession.getInstance().userInfo;
                if (infoBean == null) {
                    ZohoSalesIQ.Visitor.addInfo("userId", AppContext.getContext().getString(R.string.app_mine_guest));
                } else {
                    ZohoSalesIQ.Visitor.addInfo("userId", String.valueOf(infoBean.getUser_id()));
                }
                ZohoSalesIQ.present();
                return;
            // Confirms a completed account cancellation; the incoming value is not read.
            case 10:
                ServiceLocator.get(ToastHelper.class).getClass();
                ToastHelper.showToast(R.string.app_cancel_account_success);
                return;
            case 11:
                Throwable error = (Throwable) value;
                // ApiException errors are dropped without a toast; any other Throwable is shown
                // through ToastHelper.showError.
                if (error instanceof ApiException)
                    return;
                ServiceLocator.get(ToastHelper.class).getClass();
                ToastHelper.showError(error);
                return;
            case 14:
                // Logs the Throwable under the CommonProvider tag as an OAID helper init failure
                // and shows nothing to the user.
                ServiceLocator.get(LoggerProvider.class).error("com.calvenia.common.CommonProvider", "OAIDSDKHelper init failed", (Throwable) value);
                return;
            default:
                // Default branch, same handling as case 11: value must be a Throwable, or the cast
                // throws.
                Throwable defaultError = (Throwable) value;
                if (defaultError instanceof ApiException)
                    return;
                ServiceLocator.get(ToastHelper.class).getClass();
                ToastHelper.showError(defaultError);
                return;
        }
    }

    @Override
    public Object apply(Object value) {
        switch (variant) {
            case 6:
                // Extracts the storage key from an upload response bean.
                return ((UploadOSSBean) value).getKey();
            case 17:
                // MMKV.encode returns whether the write succeeded; on success a fixed
                // ActionResult.DEFAULT is emitted, so downstream only learns that the version code
                // was stored.
                if (MMKV.mmkvWithID("common").encode("common_installed_version_code", AppContext.getVersionCode()))
                    return ActionResult.DEFAULT;
                // sneakyThrow lets a checked Exception leave apply, which declares none, so Rx
                // sees it as an ordinary error.
                throw sneakyThrow(new Exception("save installed version code failed"));
            case 19:
                // Cases 19, 20 and 21 ignore the input value. Each lazily creates its own
                // ServiceFactory singleton (kinds 4, 0 and 2) and returns a Single built from a
                // CallbackHandler subscribed on the Android main thread.
                if (ServiceFactory.instance4 == null) {
                    ServiceFactory.instance4 = new ServiceFactory(4);
                }
                ServiceFactory factory4 = ServiceFactory.instance4;
                factory4.getClass();
                // Kind 0 is CallbackHandler's default lookup: the device (Wi-Fi MAC) id.
                CallbackHandler serviceTask = new CallbackHandler(factory4, 0);
                return Single.create(serviceTask).subscribeOn(AndroidSchedulers.mainThread());
            case 20:
                if (ServiceFactory.instance0 == null) {
                    ServiceFactory.instance0 = new ServiceFactory(0);
                }
                ServiceFactory factory0 = ServiceFactory.instance0;
                factory0.getClass();
                // Same pattern as case 19, but with factory kind 0 and handler kind 25.
                CallbackHandler handler0 = new CallbackHandler(factory0, 25);
                return Single.create(handler0).subscribeOn(AndroidSchedulers.mainThread());
            case 21:
                if (ServiceFactory.instance2 == null) {
                    ServiceFactory.instance2 = new ServiceFactory(2);
                }
                ServiceFactory factory2 = ServiceFactory.instance2;
                factory2.getClass();
                // Same pattern with factory kind 2 and handler kind 26.
                CallbackHandler handler2 = new CallbackHandler(factory2, 26);
                return Single.create(handler2).subscribeOn(AndroidSchedulers.mainThread());
            default:
                // The value must be a Bitmap. Output is fixed to JPEG; BitmapCompressTask receives
                // kind 11 along with the format and bitmap.
                Bitmap bitmap = (Bitmap) value;
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                BitmapCompressTask compressTask = new BitmapCompressTask(11, format, bitmap);
                // Compresses the bitmap as JPEG in a Single subscribed on Schedulers.io().
                return Single.create(compressTask).subscribeOn(Schedulers.io());
        }
    }

    @Override
    public Object apply(Object first, Object second) {
        // Zipper for combining two sources: it pairs both results in order regardless of variant,
        // so first becomes Pair.first.
        return new Pair<>(first, second);
    }

    @Override
    public String format(Countdown countdown) {
        // Adds one to the current second so the label never reads zero while counting, e.g.
        // getCurrentSecond() 4 gives "5s" and 0 gives "1s".
        return (countdown.getCurrentSecond() + 1) + "s";
    }

    public Object apply(Object a, Object b, Object c, Object d, Object e, Object f) {
        // Every argument must be a String or the cast throws ClassCastException. Both branches
        // return the six values in argument order, so variant does not change the result.
        String str1 = (String) a;
        String str2 = (String) b;
        String str3 = (String) c;
        String str4 = (String) d;
        String str5 = (String) e;
        String str6 = (String) f;
        switch (variant) {
            case 15:
                return new Object[]{str1, str2, str3, str4, str5, str6};
            default:
                return new Object[]{str1, str2, str3, str4, str5, str6};
        }
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        // Upper bound on how many log files go into the archive; lowered below when fewer exist.
        int maxFiles = 4;
        switch (variant) {
            case 5:
                // Zips at most four sorted log files plus the system status file into the cache directory.
                String logDir = LogPaths.INSTANCE.logDir;
                File dir = new File(logDir);
                ArrayList<File> logFiles;
                // A missing log directory yields an empty list, which leads to the "Log file not
                // found." error below.
                if (!dir.exists()) {
                    logFiles = new ArrayList<>();
                } else {
                    File[] files = dir.listFiles(new LogFileFilter(0));
                    logFiles = new ArrayList<>();
                    Collections.addAll(logFiles, files);
                }
                if (!logFiles.isEmpty()) {
                    ArrayList<LogFileEntry> entries = new ArrayList<>(logFiles.size());
                    for (File file : logFiles) {
                        // Names are split on underscores, and segments 1 to 3 must parse as ints.
                        // For example, "log_3_15_2" gives 3, 15 and 2; a name with fewer segments
                        // or a non-numeric one throws and ends the subscribe call.
                        String[] parts = file.getName().split("_");
                        entries.add(new LogFileEntry(file, Integer.parseInt(parts[1]), Integer.parseInt(parts[2]),
                                Integer.parseInt(parts[3])));
                    }
                    // Entries are sorted with EntryComparator kind 1, then the first maxFiles are
                    // kept. For example, six entries keep the first four in sorted order, and
                    // three entries keep all three.
                    Collections.sort(entries, new EntryComparator(1));
                    if (entries.size() <= 4) {
                        maxFiles = entries.size();
                    }
                    logFiles = new ArrayList<>(maxFiles);
                    for (int index = 0; index < maxFiles; index++) {
                        logFiles.add(entries.get(index).file);
                    }
                }
                if (logFiles.isEmpty()) {
                    // Emitted before any archive is created, so no empty zip is left behind.
                    emitter.onError(new ErrorResult("Log file not found.", 0, null));
                } else {
                    // The status file is appended after the cap, so the archive can hold up to
                    // five files plus system.txt. If the status file cannot be opened, the copy
                    // loop raises IOException and the zip error is emitted.
                    logFiles.add(new File(SupportPaths.statusFilePath));
                    String timestamp = new SimpleDateFormat("yyyyMMddHHmm", AppContext.getLocale()).format(new Date());
                    // The name joins the minute-precision timestamp, a random number from 0 to
                    // 9999 and the logger's increasing sequence, so two archives made in the same
                    // minute still get different names.
                    int random = (int) (Math.random() * 10000.0d);
                    AtomicInteger atomicInteger = AppLogger.sequence;
                    int sequence = atomicInteger.getAndIncrement();
                    char separator = PathUtils.SEPARATOR;
                    boolean mounted = "mounted".equals(Environment.getExternalStorageState());
                    String cacheDirPath;
                    File externalCacheDir;
                    // Prefers the external cache when storage is mounted and the directory exists.
                    // Otherwise it uses internal cache, or "" if both are null, which leaves the
                    // zip path relative.
                    if (mounted && (externalCacheDir = AppContext.getContext().getExternalCacheDir()) != null) {
                        cacheDirPath = externalCacheDir.getAbsolutePath();
                    } else {
                        cacheDirPath = "";
                    }
                    if (TextUtils.isEmpty(cacheDirPath)) {
                        File cacheDir = AppContext.getContext().getCacheDir();
                        cacheDirPath = cacheDir != null ? cacheDir.getAbsolutePath() : "";
                    }
                    String zipPath = PathUtils.join(cacheDirPath,
                            String.format(Locale.getDefault(), "%s-%d-%d.zip", timestamp, Integer.valueOf(random),
                                    Integer.valueOf(sequence)));
                    // If the file cannot be created or found, zipping is skipped and the same
                    // failure error is emitted.
                    if (FileChecks.createOrExists(FileChecks.getFileByPath(zipPath))) {
                        try {
                            // On API 26 and above, streams come from java.nio.file.Files; older
                            // devices use the classic file streams with the same behaviour.
                            ZipOutputStream zipOut = new ZipOutputStream(Build.VERSION.SDK_INT >= 26
                                    ? Files.newOutputStream(Paths.get(zipPath)) : new FileOutputStream(zipPath));
                            try {
                                // system.txt is always the first entry and holds the system info
                                // text encoded as UTF-8.
                                ZipEntry systemEntry = new ZipEntry("system.txt");
                                zipOut.putNextEntry(systemEntry);
                                zipOut.write(AppLogger.getSystemInfo().getBytes(StandardCharsets.UTF_8));
                                zipOut.closeEntry();

                                for (File file : logFiles) {
                                    // Each file becomes an entry named after the file and is
                                    // copied in 8192-byte chunks until read returns -1.
                                    InputStream bufferedInputStream = new BufferedInputStream(Build.VERSION.SDK_INT >= 26
                                            ? Files.newInputStream(file.toPath()) : new FileInputStream(file));
                                    try {
                                        ZipEntry fileEntry = new ZipEntry(file.getName());
                                        zipOut.putNextEntry(fileEntry);
                                        byte[] buffer = new byte[8192];
                                        while (true) {
                                            int read = bufferedInputStream.read(buffer, 0, 8192);
                                            if (read == -1) {
                                                break;
                                            }
                                            zipOut.write(buffer, 0, read);
                                        }
                                        zipOut.closeEntry();
                                        bufferedInputStream.close();
                                    } catch (Throwable copyError) {
                                        try {
                                            bufferedInputStream.close();
                                        } catch (Throwable closeError) {
                                            copyError.addSuppressed(closeError);
                                        }
                                        throw copyError;
                                    }
                                }
                                // finish() writes the zip central directory; the archive is only
                                // valid after this call and close().
                                zipOut.finish();
                                zipOut.close();
                            } catch (Throwable zipError) {
                                try {
                                    zipOut.close();
                                } catch (Throwable closeError) {
                                    zipError.addSuppressed(closeError);
                                }
                                throw zipError;
                            }
                        } catch (IOException e) {
                            // Any IOException from opening, copying or closing maps to one generic
                            // error, and a partly written zip may remain in the cache.
                            emitter.onError(new ErrorResult("Zip log files failed.", 0, null));
                            return;
                        }
                    } else {
                        emitter.onError(new ErrorResult("Zip log files failed.", 0, null));
                        return;
                    }
                    // The path is emitted only after the archive has been fully written and
                    // closed.
                    emitter.onSuccess(zipPath);
                }
                return;
            default:
                // Passes the emitter to an ActionConsumer (kind 4) run with the top activity, so
                // that consumer decides whether and when the Single completes.
                UiThread.withTopActivity(new ActionConsumer(emitter, 4));
                return;
        }
    }

    /**
     * Forwards a transition event to the listener method chosen by variant: 0 start, 1 end,
     * 2 cancel, 3 pause and any other resume.
     */
    public void f(Transition.TransitionListener listener, Transition transition, boolean isReverse) {
        switch (variant) {
            case 0:
                listener.onTransitionStart(transition);
                return;
            case 1:
                listener.onTransitionEnd(transition);
                return;
            case 2:
                listener.onTransitionCancel(transition);
                return;
            case 3:
                listener.onTransitionPause(transition);
                return;
            default:
                listener.onTransitionResume(transition);
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast erases at runtime, so the original Throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
