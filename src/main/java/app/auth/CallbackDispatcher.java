/*
 * Dispatches on the fixed mode to serve whichever callback interface the caller registers it as:
 * turning Retrofit responses into beans or ErrorResult, supplying executors or a user-agent
 * publisher to a component container, logging or toasting errors, mapping values inside RxJava
 * chains, refreshing install files from assets, opening chat links and applying drawer insets.
 * Several apply modes feed each other: mode 8 turns a Google ID credential into a Single whose
 * AuthResult goes to mode 9, whose GetTokenResult goes to mode 10, which yields the token string.
 * Modes 24 and 26 hand their errors to modes 25 and 27.
 */
package app.auth;

import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Lifecycle;

import com.calvenia.centralhub.services.config.beans.ServerConfigBean;
import com.calvenia.datacenter.http.modules.JsonBeanSupplier;
import com.calvenia.datacenter.http.modules.base.base.beans.ActivateBean;
import com.calvenia.datacenter.http.modules.base.beans.UploadOSSBean;
import com.calvenia.datacenter.http.modules.base.user.passport.beans.LoginByPhoneCodeBean;
import com.calvenia.vpn.manager.clash.DelayResBean;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.jsvpn.fast.R;
import com.zoho.livechat.android.modules.messages.ui.MessagesAdapter;
import com.zoho.livechat.android.utils.ChatLinkMovementMethod;

import java.io.File;
import java.io.IOException;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import okhttp3.Response;
import okhttp3.ResponseBody;

import account.AccountManager;
import helpers.ToastHelper;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Lazy;
import io.reactivex.functions.Function;
import androidx.credentials.Credential;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.CustomCredential;
import errors.ErrorResult;
import io.reactivex.exceptions.UndeliverableException;
import com.google.firebase.concurrent.UiExecutor;
import io.reactivex.functions.Consumer;
import install.InstallLocation;
import locator.ServiceLocator;
import http.RequestBuilder;
import network.RequestExecutor;
import network.ResponseConverter;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import kotlin.Unit;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Scheduler;
import com.uber.autodispose.lifecycle.LifecycleEndedException;
import com.google.firebase.components.ComponentFactory;
import services.LoggerProvider;
import session.SessionStore;
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar;
import com.google.firebase.platforminfo.LibraryVersion;
import core.AppContext;
import app.core.FileChecks;
import util.FileUtils;
import viewmodel.ViewModelState;

/**
 * One object serves several callback interfaces. mode is fixed at construction and picks
 * the body each method runs, so an instance is only meaningful for the interface its mode belongs
 * to. Unhandled modes fall to each method's default branch.
 */
public final class CallbackDispatcher implements Consumer, OnApplyWindowInsetsListener, Function, ResponseConverter, ComponentFactory, ChatLinkMovementMethod.OnLinkClickListener, SingleOnSubscribe {

    // Selects which callback body runs.
    public final int mode;

    /**
     * Any int is accepted; a value no branch names takes each method's default, so convertResponse
     * parses UploadOSSBean, create builds the publisher, accept shows a toast and apply returns
     * Unit.
     */
    public CallbackDispatcher(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object convertResponse(retrofit2.Response result, RequestBuilder request) throws ErrorResult {
        // Mode 11 parses a successful body into ServerConfigBean through JsonBeanSupplier kind 0;
        // a failure throws ErrorResult with only the HTTP status message and never reads the error
        // body.
        if (mode == 11) {
            if (result.isSuccessful()) {
                return (ServerConfigBean) RequestExecutor.execute(new JsonBeanSupplier(result, 0));
            }
            throw new ErrorResult(result.message(), 0, null);
        }
        // Every other mode works on the raw OkHttp response, whose status message is the fallback
        // error text.
        Response response = result.raw();
        String message = response.message();
        if (!response.isSuccessful()) {
            // The error body, when present, replaces the status message
            try {
                ResponseBody responseBody = result.errorBody();
                String body;
                if (responseBody != null) {
                    try {
                        // string() reads the whole body; if it fails, the body is closed here, any
                        // close failure is attached as suppressed, and the read error is rethrown.
                        body = responseBody.string();
                    } catch (Throwable readError) {
                        if (responseBody != null) {
                            try {
                                responseBody.close();
                            } catch (Throwable closeError) {
                                readError.addSuppressed(closeError);
                            }
                        }
                        // An IOException from the read lands in the empty catch below, leaving
                        // message as the status text; any other throwable escapes the method.
                        throw readError;
                    }
                } else {
                    body = message;
                }
                // Closing after a successful read releases the body's resources; reading and
                // closing happen once each.
                if (responseBody != null) {
                    responseBody.close();
                }
                message = body;
            } catch (IOException ignored) {
            }
            // Thrown whether or not the body was read, e.g. a 500 whose error body reads "quota"
            // gives ErrorResult("quota"), and with no error body it carries the status message.
            throw new ErrorResult(message, 0, null);
        }
        // Successful responses in these modes parse into UploadOSSBean through JsonBeanSupplier
        // kind 1.
        return (UploadOSSBean) RequestExecutor.execute(new JsonBeanSupplier(result, 1));
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // Modes 4 to 6 return the three shared scheduled executors. Mode 7 only returns
        // UiExecutor. Any other mode builds a user-agent publisher over every LibraryVersion.
        switch (this.mode) {
            case 4:
                return (ScheduledExecutorService) ExecutorsRegistrar.BG_EXECUTOR.get();
            case 5:
                return (ScheduledExecutorService) ExecutorsRegistrar.BLOCKING_EXECUTOR.get();
            case 6:
                return (ScheduledExecutorService) ExecutorsRegistrar.LITE_EXECUTOR.get();
            case 7:
                Lazy executorHolder = ExecutorsRegistrar.BG_EXECUTOR;
                return UiExecutor.INSTANCE;
            default:
                // Gathers every LibraryVersion registered in the container and hands the set, with
                // the global registrar, to the publisher.
                Set qualifiers = componentContainer.setOf(LibraryVersion.class);
                GlobalLibraryVersionRegistrar registry = GlobalLibraryVersionRegistrar.getInstance();
                return new DefaultUserAgentPublisher(qualifiers, registry);
        }
    }

    @Override
    public final void accept(Object value) {
        // value must be a Throwable whatever the mode; anything else fails the cast.
        Throwable error = (Throwable) value;
        if (mode == 0) {
            ServiceLocator.get(LoggerProvider.class).error("com.calvenia.datacenter.repository.VerifyRepository", "forceLogout exception", error);
        } else if (mode == 2) {
            Log.e("com.calvenia.core.utils.CommonUtil", error.getLocalizedMessage(), error);
        } else if (mode != 17) {
            boolean isErrorResult = error instanceof ErrorResult;
            // Only an ErrorResult with code -1 is kept silent, e.g. ErrorResult code -1 shows
            // nothing, while code 100 or an IOException is shown as a toast.
            if (!isErrorResult || ((ErrorResult) error).code != -1) {
                ServiceLocator.get(ToastHelper.class);
                ToastHelper.showError(error);
            }
        } else {
            // RxJava wraps errors that have no subscriber left in UndeliverableException, so the
            // cause is logged rather than the wrapper.
            if (error instanceof UndeliverableException) {
                Throwable cause = error.getCause();
                ServiceLocator.get(LoggerProvider.class).error("com.calvenia.vpn.VPNProvider", "Undeliverable exception received", cause);
                return;
            }
            Log.e("com.calvenia.core.utils.CommonUtil", error.getLocalizedMessage(), error);
        }
    }

    @Override
    public final Object apply(Object value) throws GoogleIdTokenParsingException, ErrorResult {
        // The expected type of value depends on the mode; a mismatched type throws
        // ClassCastException from the cast.
        switch (this.mode) {
            case 1: {
                LoginByPhoneCodeBean loginByPhoneCodeBean = (LoginByPhoneCodeBean) value;
                // The token from the phone-code login is stored, and the caller only gets Unit.
                SessionStore.get().setToken(loginByPhoneCodeBean.getToken());
                return Unit.INSTANCE;
            }
            case 8: {
                Single resultObservable;
                GetCredentialResponse credentialResponse = (GetCredentialResponse) value;
                Credential credential = credentialResponse.getCredential();
                // Only a CustomCredential of the Google ID token type is parsed; any other
                // credential yields a failed Single instead of a thrown exception.
                if ((credential instanceof CustomCredential) && credential.getType().equals("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL")) {
                    Bundle bundle = credential.getData();
                    String idToken;
                    // Any failure here is wrapped in GoogleIdTokenParsingException. That includes a missing id
                    // or token, since length() on null throws.
                    try {
                        String id = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID");
                        idToken = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN");
                        String displayName = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME");
                        String familyName = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME");
                        String givenName = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME");
                        Uri profilePictureUri = Build.VERSION.SDK_INT >= 33 ? bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri.class) : (Uri) bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI");
                        String phoneNumber = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER");
                        Bundle credentialData = new Bundle();
                        credentialData.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID", id);
                        credentialData.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN", idToken);
                        credentialData.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME", displayName);
                        credentialData.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME", familyName);
                        credentialData.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME", givenName);
                        credentialData.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER", phoneNumber);
                        credentialData.putParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", profilePictureUri);
                        // Empty strings also fail, e.g. an id of "" raises
                        // IllegalArgumentException, which the catch wraps as
                        // GoogleIdTokenParsingException.
                        if (id.length() <= 0) {
                            throw new IllegalArgumentException("id should not be empty");
                        }
                        if (idToken.length() <= 0) {
                            throw new IllegalArgumentException("idToken should not be empty");
                        }
                    } catch (Exception e) {
                        throw new GoogleIdTokenParsingException(e);
                    }
                    // Only the ID token is passed; the access token argument is null.
                    AuthCredential googleAuthCredential = GoogleAuthProvider.getCredential(idToken, null);
                    // The credential is wrapped in two app.callbacks.CallbackDispatcher steps,
                    // modes 22 then 25, and run as a Single subscribed on the io scheduler.
                    app.callbacks.CallbackDispatcher credentialStep = new app.callbacks.CallbackDispatcher(googleAuthCredential, 22);
                    Scheduler scheduler = Schedulers.io();
                    app.callbacks.CallbackDispatcher onResult = new app.callbacks.CallbackDispatcher(credentialStep, 25);
                    Single waitAsync = Single.create(onResult).subscribeOn(scheduler);
                    CallbackDispatcher observer = new CallbackDispatcher(9);
                    // Mode 9 receives that Single's value as an AuthResult.
                    resultObservable = waitAsync.flatMap(observer);
                } else {
                    resultObservable = Single.error(new Exception("Received an invalid credential type"));
                }
                return resultObservable;
            }
            case 9: {
                Single resultObservable;
                FirebaseUser user = ((AuthResult) value).getUser();
                // A null user becomes a failed Single rather than an exception, so the error
                // travels down the same chain.
                if (user == null) {
                    resultObservable = Single.error(new Exception("Get user from AuthResult null"));
                } else {
                    app.callbacks.CallbackDispatcher userStep = new app.callbacks.CallbackDispatcher(user, 23);
                    app.callbacks.CallbackDispatcher observer2 = new app.callbacks.CallbackDispatcher(userStep, 25);
                    Single waitAsync2 = Single.create(observer2);
                    CallbackDispatcher mapper = new CallbackDispatcher(10);
                    // Mode 10 maps the GetTokenResult to its token string, the final value of the
                    // chain started in mode 8.
                    resultObservable = waitAsync2.map(mapper);
                }
                return resultObservable;
            }
            case 10:
                return ((GetTokenResult) value).getToken();
            case 13: {
                Lifecycle.Event event = (Lifecycle.Event) value;
                Lifecycle.Event endEvent;
                // Maps each event to the one that ends it, e.g. ON_CREATE gives ON_DESTROY and
                // ON_START gives ON_STOP; ON_PAUSE also gives ON_STOP, while ON_STOP, ON_DESTROY
                // and ON_ANY reach the default and throw.
                switch (event) {
                    case ON_CREATE:
                        endEvent = Lifecycle.Event.ON_DESTROY;
                        break;
                    case ON_START:
                        endEvent = Lifecycle.Event.ON_STOP;
                        break;
                    case ON_RESUME:
                        endEvent = Lifecycle.Event.ON_PAUSE;
                        break;
                    case ON_PAUSE:
                        endEvent = Lifecycle.Event.ON_STOP;
                        break;
                    default:
                        throw new LifecycleEndedException("Lifecycle has ended! Last event was " + event);
                }
                return endEvent;
            }
            case 16:
                // Only CREATED maps to CLEARED; any other state throws.
                if ((ViewModelState) value != ViewModelState.CREATED) {
                    throw new LifecycleEndedException("Cannot bind to ViewModel lifecycle after onCleared.");
                }
                return ViewModelState.CLEARED;
            case 19: {
                return Unit.INSTANCE;
            }
            case 21: {
                Long delay = (Long) value;
                // -1 passes through unchanged; other values use integer division by 6, e.g. 600
                // gives 100 and 5 gives 0, while a null value throws NullPointerException on
                // unboxing.
                return delay.longValue() != -1 ? Long.valueOf(delay.longValue() / 6) : delay;
            }
            case 22:
                // Ignores value and returns -1, the one value case 21 leaves unchanged.
                return Long.valueOf(-1);
            case 23:
                return ((DelayResBean) value).getDelay();
            case 24: {
                AccountManager accountManager = AccountManager.getInstance();
                // Submits AccountTask kind 5 to the account manager's worker; an error is handed
                // to mode 25 through onErrorResumeNext.
                AccountTask task = new AccountTask(5, accountManager, null);
                Single deferred = accountManager.worker.submit(task);
                CallbackDispatcher fallback = new CallbackDispatcher(25);
                return deferred.onErrorResumeNext(fallback);
            }
            case 25:
                // Used as the resume function, it discards the incoming error and throws an
                // ErrorResult with the app_setting_access_control_need_restart text instead of
                // returning a fallback Single.
                throw new ErrorResult(AppContext.getContext().getString(R.string.app_setting_access_control_need_restart), 0, null);
            case 26: {
                AccountManager accountManager = AccountManager.getInstance();
                AccountTask task = new AccountTask(5, accountManager, null);
                // Same as case 24, but its errors go to mode 27.
                Single deferred = accountManager.worker.submit(task);
                CallbackDispatcher fallback = new CallbackDispatcher(27);
                return deferred.onErrorResumeNext(fallback);
            }
            case 27:
                throw new ErrorResult(AppContext.getContext().getString(R.string.app_setting_access_control_need_restart), 0, null);
            case 28: {
                AppFacade.getInstance();
                // value is ignored; the result is the Single of ActivateBean for the activate
                // endpoint.
                RequestBuilder request = RequestBuilder.create();
                String path = "/api/base/activate";
                request.path = path;
                return request.request(ActivateBean.class);
            }
            default:
                return Unit.INSTANCE;
        }
    }

    @Override
    public final void subscribe(SingleEmitter emitter) throws IOException {
        String filesPath;
        // The install directory is resolved lazily under the app's files directory and cached in
        // InstallLocation.installDir.
        if (TextUtils.isEmpty(InstallLocation.installDir)) {
            // A null files directory falls back to an empty base path before joining.
            File filesDir = AppContext.getContext().getFilesDir();
            if (filesDir == null) {
                filesPath = "";
            } else {
                filesPath = filesDir.getAbsolutePath();
            }
            InstallLocation.installDir = FileUtils.join(filesPath, "app/install");
        }
        // The old directory must be removed before copying; a failed delete ends the Single with
        // an error and nothing is copied.
        if (!FileChecks.delete(FileChecks.getFileByPath(InstallLocation.installDir))) {
            emitter.onError(new Exception("remove old install files failed"));
            return;
        }
        AssetManager assets = AppContext.getContext().getAssets();
        // list() may throw IOException, which subscribe declares; Single.create turns a throw from
        // subscribe into an error signal.
        String[] list = assets.list("app/install");
        // An empty or missing asset folder skips the copy, and the Single still succeeds with the
        // old directory removed.
        if (list != null && list.length > 0) {
            // The path is resolved again if still empty, so the copy never targets an empty
            // directory name.
            if (TextUtils.isEmpty(InstallLocation.installDir)) {
                File filesDir = AppContext.getContext().getFilesDir();
                if (filesDir == null) {
                    filesPath = "";
                } else {
                    filesPath = filesDir.getAbsolutePath();
                }
                InstallLocation.installDir = FileUtils.join(filesPath, "app/install");
            }
            // A failed copy ends the Single with an error instead of success.
            if (!AppContext.copyAsset("app/install", InstallLocation.installDir)) {
                emitter.onError(new Exception("copyFileFromAssets failed"));
                return;
            }
        }
        emitter.onSuccess(Boolean.TRUE);
    }

    @Override
    public final boolean onClick(TextView textView, String url) {
        // Returns whatever MessagesAdapter.openLink reports for this view and url.
        return MessagesAdapter.openLink(textView, url);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        DrawerLayout drawerLayout = (DrawerLayout) view;
        // Any positive top system inset counts, e.g. a top inset of 24 gives true and 0 gives
        // false.
        boolean hasTopInset = insets.getSystemWindowInsets().top > 0 ? true : false;
        drawerLayout.setChildInsets(insets.toWindowInsets(), hasTopInset);
        // The drawer keeps drawing when it has a top inset or a background, e.g. top 0 with no
        // background sets willNotDraw to true.
        drawerLayout.setWillNotDraw((hasTopInset || drawerLayout.getBackground() != null) ? false : true);
        drawerLayout.requestLayout();
        // The system window insets are consumed here, so they are not passed on to the drawer's
        // children.
        return insets.consumeSystemWindowInsets();
    }
}
