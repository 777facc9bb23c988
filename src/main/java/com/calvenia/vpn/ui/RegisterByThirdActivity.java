/*
 * Runs the step that finishes an account registration, where the user enters an invite code or
 * skips it. The account comes in the intent extras as one of three Parcelable beans.
 * loadRegisterBean takes the first one it finds, checking phone code, then Google, then Dypns, and
 * finishes the activity if there is none. It runs both when prerequisites are checked and on every
 * new intent. setupWindow reads the shared config to decide whether the invite code is required,
 * which hides or shows the skip link and sets whether the register button is enabled. Skip and
 * register both end in submitRegister, which sends an AuthRequest matching the stored bean's type.
 */
package com.calvenia.vpn.ui;

import app.auth.AppFacade;
import app.auth.AuthRepository;
import repository.AuthRequest;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import click.ClickFilters;

import app.ui.base.InitCheckActivity;
import app.ui.support.BackPressedCallback;
import app.ui.support.DelayedAction;
import app.ui.support.RegisterByThirdResultCallback;

import com.calvenia.datacenter.http.modules.base.base.beans.ConfigBean;
import com.calvenia.vpn.util.AppUtil;
import com.jsvpn.fast.R;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import click.ThrottleClickListener;

import watcher.TextChangeWatcher;





import com.uber.autodispose.AutoDispose;

import config.ConfigHolder;

import com.uber.autodispose.AutoDisposeConverter;

import util.CommonUtils;

import locator.ServiceLocator;

import io.reactivex.exceptions.Exceptions;

import helpers.CommonEventHelper;
import helpers.ToastHelper;

/**
 * 第三方注册页面
 */
public class RegisterByThirdActivity extends InitCheckActivity implements ThrottleClickListener {
    /**
     * These Bundle keys start with the class name so they cannot clash with other extras. Each key
     * holds one bean type, and loadRegisterBean checks them in the order phone code, Google,
     * Dypns.
     */
    public static final String KEY_ACCOUNT_PHONE_CODE = RegisterByThirdActivity.class.getName() +
            ".phonecode";
    public static final String KEY_ACCOUNT_DYPNS = RegisterByThirdActivity.class.getName() +
            ".dypns";
    public static final String KEY_ACCOUNT_GOOGLE = RegisterByThirdActivity.class.getName() + ".google";

    public TextView skipText;
    public EditText inviteCodeInput;
    public Button registerButton;

    /**
     * Holds the bean that loadRegisterBean last found. submitRegister branches on its runtime
     * type, so null or any other type makes a submit do nothing at all, not even show loading.
     */
    public Parcelable registerBean;
    /**
     * Set once in setupWindow. It stays false when no config is loaded, so the invite code is then
     * optional.
     */
    public boolean inviteCodeRequired;
    /**
     * Makes onWindowFocusChanged read the clipboard only on the first focus gain of this instance.
     * Without it, every return to the window would overwrite the field again.
     */
    public boolean clipboardChecked = false;

    /**
     * Builds the extras for starting this activity. Because the bean goes under
     * KEY_ACCOUNT_PHONE_CODE, loadRegisterBean picks it first and submitRegister sends request
     * type 0. A null account is kept as null.
     */
    public static Bundle createPhoneCodeArgs(String account) {
        Bundle args = new Bundle();
        PhoneCodeRegisterBean registerBean = new PhoneCodeRegisterBean(account);
        args.putParcelable(KEY_ACCOUNT_PHONE_CODE, registerBean);
        return args;
    }

    /**
     * Works like createPhoneCodeArgs but stores the bean under KEY_ACCOUNT_GOOGLE, so
     * submitRegister takes the Google branch and sends request type 3.
     */
    public static Bundle createGoogleArgs(String account) {
        Bundle args = new Bundle();
        GoogleRegisterBean registerBean = new GoogleRegisterBean(account);
        args.putParcelable(KEY_ACCOUNT_GOOGLE, registerBean);
        return args;
    }


    @Override
    public void onClick(View v) {
        // Every click is handed to ClickFilters.throttle together with this listener. The handling
        // for each view is in onThrottleClick.
        ClickFilters.throttle(this, v);
    }

    @Override
    public void onThrottleClick(View v) {
        final int id = v.getId();
        if (id == R.id.tv_skip) {
            // Skip sends a null invite code, while register sends the trimmed text. An empty field
            // submitted through register is therefore sent as "" and not as null.
            submitRegister(null);
        } else if (id == R.id.btn_register) {
            final String inviteCode = inviteCodeInput.getText().toString().trim();
            submitRegister(inviteCode);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before loadRegisterBean, because loadRegisterBean reads getIntent().
        // Without it the old extras would be read again. If the new intent has no known bean, the
        // activity finishes.
        setIntent(intent);
        loadRegisterBean();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !clipboardChecked) {
            clipboardChecked = true;
            // A null result leaves the field as it is. A non-null code replaces whatever the user
            // has typed.
            String inviteCode = AppUtil.getInviteCodeFromClipboard();
            if (inviteCode != null) {
                inviteCodeInput.setText(inviteCode);
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.app_activity_register_by_third;
    }

    @Override
    public final int getTopInsetViewId() {
        return R.id.vw_status;
    }

    @Override
    public final boolean checkPrerequisites(Bundle bundle) {
        if (!super.checkPrerequisites(bundle)) {
            return false;
        }
        // Returns the result of loadRegisterBean. When there are no extras or no known key,
        // finish() has already been called by the time this returns false.
        return loadRegisterBean();
    }

    @Override
    public final void setupWindow(Bundle savedInstanceState) {
        super.setupWindow(savedInstanceState);
        skipText = findViewById(R.id.tv_skip);
        inviteCodeInput = findViewById(R.id.et_invite_code);
        registerButton = findViewById(R.id.btn_register);

        getOnBackPressedDispatcher().addCallback(new BackPressedCallback(true));

        inviteCodeInput.addTextChangedListener(new TextChangeWatcher(this, 2));

        AppFacade.getInstance();
        final ConfigBean config = ConfigHolder.getInstance().data;
        // A missing config counts as not required. The skip link then stays visible and the
        // register button stays enabled with an empty field.
        inviteCodeRequired = config != null && config.isIs_invite_force();
        skipText.setVisibility(inviteCodeRequired ? View.GONE : View.VISIBLE);
        inviteCodeInput.setHint(inviteCodeRequired ? R.string.app_register_invite_code_prompt
                : R.string.app_register_invite_code_prompt_optional);

        skipText.setOnClickListener(this);
        registerButton.setOnClickListener(this);

        // Must run after inviteCodeRequired is set, because the enabled state depends on it. For
        // example, required with an empty field gives a disabled button.
        updateRegisterButton();
    }

    /**
     * Returns true as soon as one key holds a non-null bean. If the extras hold several, phone
     * code wins over Google, and Google wins over Dypns. On failure it finishes the activity and
     * leaves registerBean at its earlier value.
     */
    public final boolean loadRegisterBean() {
        final Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return false;
        }

        PhoneCodeRegisterBean phoneCodeBean =
                bundle.getParcelable(KEY_ACCOUNT_PHONE_CODE);
        if (phoneCodeBean != null) {
            registerBean = phoneCodeBean;
            return true;
        }

        GoogleRegisterBean googleBean =
                bundle.getParcelable(KEY_ACCOUNT_GOOGLE);
        if (googleBean != null) {
            registerBean = googleBean;
            return true;
        }

        DypnsRegisterBean dypnsBean =
                bundle.getParcelable(KEY_ACCOUNT_DYPNS);
        if (dypnsBean != null) {
            registerBean = dypnsBean;
            return true;
        }

        finish();
        return false;
    }

    /**
     * The three branches differ only in where the account comes from, the request type (0 phone
     * code, 1 Dypns, 3 Google), the DelayedAction argument (5, 6, 7) and the result callback
     * argument (0, 1, 2). inviteCode is null when the user skipped.
     */
    public final void submitRegister(String inviteCode) {
        if (registerBean instanceof PhoneCodeRegisterBean) {
            final PhoneCodeRegisterBean phoneCodeRegisterBean =
                    (PhoneCodeRegisterBean) registerBean;
            ServiceLocator.get(CommonEventHelper.class);
            CommonEventHelper.showLoading();
            final AuthRepository repository = AuthRepository.getInstance();
            final AuthRequest request =
                    new AuthRequest(repository, phoneCodeRegisterBean.account, inviteCode, 0);
            // observeOn moves delivery to the main thread, so both the success callback and
            // ToastHelper.showError run there.
            final Single<Object> source = repository.requestExecutor.submit(request)
                    .observeOn(AndroidSchedulers.mainThread());
            // doFinally runs this action once, whether the Single succeeds, fails or is disposed,
            // and that includes disposal at ON_DESTROY.
            final DelayedAction finallyAction = new DelayedAction(5);
            // The subscription is disposed at ON_DESTROY, so a result that arrives after the
            // activity is destroyed is never delivered.
            final AutoDisposeConverter<Object> converter = AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(getLifecycle(),
                            Lifecycle.Event.ON_DESTROY));
            final RegisterByThirdResultCallback onSuccess =
                    new RegisterByThirdResultCallback(this, 0);
            final ToastHelper toastHelper = ServiceLocator.get(ToastHelper.class);
            // Subscribe bound to the lifecycle scope
            try {
                // A NullPointerException from subscribe passes through unchanged. Any other
                // throwable first goes to Exceptions.throwIfFatal, and if that returns it is
                // rethrown as a NullPointerException with the original as its cause.
                try {
                    source.doFinally(finallyAction).as(converter).subscribe(onSuccess, ToastHelper::showError);
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    NullPointerException npe = new NullPointerException("subscribeActual failed");
                    npe.initCause(e);
                    throw npe;
                }
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                // Failures outside the inner subscribe, such as building the CallbackObserver, go
                // through CommonUtils.wrapFailure, while NullPointerExceptions are left as they are.
                throw CommonUtils.wrapFailure(e, "subscribeActual failed", e);
            }
        } else if (registerBean instanceof DypnsRegisterBean) {
            final DypnsRegisterBean dypnsBean =
                    (DypnsRegisterBean) registerBean;
            ServiceLocator.get(CommonEventHelper.class);
            CommonEventHelper.showLoading();
            final AuthRepository repository = AuthRepository.getInstance();
            final AuthRequest request =
                    new AuthRequest(repository, dypnsBean.account, inviteCode, 1);
            final Single<Object> source = repository.requestExecutor.submit(request)
                    .observeOn(AndroidSchedulers.mainThread());
            final DelayedAction finallyAction = new DelayedAction(6);
            final AutoDisposeConverter<Object> converter = AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(getLifecycle(),
                            Lifecycle.Event.ON_DESTROY));
            final RegisterByThirdResultCallback onSuccess =
                    new RegisterByThirdResultCallback(this, 1);
            final ToastHelper toastHelper = ServiceLocator.get(ToastHelper.class);
            try {
                try {
                    source.doFinally(finallyAction).as(converter).subscribe(onSuccess, ToastHelper::showError);
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    NullPointerException npe = new NullPointerException("subscribeActual failed");
                    npe.initCause(e);
                    throw npe;
                }
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw CommonUtils.wrapFailure(e, "subscribeActual failed", e);
            }
        } else if (registerBean instanceof GoogleRegisterBean) {
            final GoogleRegisterBean googleRegisterBean =
                    (GoogleRegisterBean) registerBean;
            ServiceLocator.get(CommonEventHelper.class);
            CommonEventHelper.showLoading();
            final AuthRepository repository = AuthRepository.getInstance();
            final AuthRequest request =
                    new AuthRequest(repository, googleRegisterBean.account, inviteCode, 3);
            final Single<Object> source = repository.requestExecutor.submit(request)
                    .observeOn(AndroidSchedulers.mainThread());
            final DelayedAction finallyAction = new DelayedAction(7);
            final AutoDisposeConverter<Object> converter = AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(getLifecycle(),
                            Lifecycle.Event.ON_DESTROY));
            final RegisterByThirdResultCallback onSuccess =
                    new RegisterByThirdResultCallback(this, 2);
            final ToastHelper toastHelper = ServiceLocator.get(ToastHelper.class);
            try {
                try {
                    source.doFinally(finallyAction).as(converter).subscribe(onSuccess, ToastHelper::showError);
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    NullPointerException npe = new NullPointerException("subscribeActual failed");
                    npe.initCause(e);
                    throw npe;
                }
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw CommonUtils.wrapFailure(e, "subscribeActual failed", e);
            }
        }
    }

    /**
     * The button is disabled only when the code is required and CommonUtils.isEmpty reports the
     * field empty. When the code is not required it is always enabled, even with an empty field.
     */
    public final void updateRegisterButton() {
        registerButton.setEnabled(!inviteCodeRequired || !CommonUtils.isEmpty(inviteCodeInput));
    }

    /**
     * Carries the account for phone-code registration, a Parcelable so it fits the registerBean
     * field. writeToParcel and the Parcel constructor must read and write the same
     * single string. The account may be null, since Parcel string writes and reads allow it.
     */
    public static class PhoneCodeRegisterBean
            implements Parcelable {
        /**
         * Android needs this public static CREATOR to rebuild the bean when a Bundle is
         * unparceled. createFromParcel must stay in step with writeToParcel.
         */
        public static final Creator<PhoneCodeRegisterBean> CREATOR = new Creator<PhoneCodeRegisterBean>() {
            @Override
            public PhoneCodeRegisterBean createFromParcel(Parcel in) {
                return new PhoneCodeRegisterBean(in);
            }

            @Override
            public PhoneCodeRegisterBean[] newArray(int size) {
                return new PhoneCodeRegisterBean[size];
            }
        };

        public final String account;

        public PhoneCodeRegisterBean(Parcel in) {
            account = in.readString();
        }

        public PhoneCodeRegisterBean(String account) {
            this.account = account;
        }

        @Override
        public final int describeContents() {
            // Returns 0 because the bean writes no file descriptors into the parcel.
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeString(account);
        }
    }

    /**
     * Has the same single-string parcel layout as the other beans. It has only the Parcel
     * constructor, so inside this class an instance can only come from unparceling its CREATOR.
     */
    public static class DypnsRegisterBean
            implements Parcelable {
        public static final Creator<DypnsRegisterBean> CREATOR = new Creator<DypnsRegisterBean>() {
            @Override
            public DypnsRegisterBean createFromParcel(Parcel in) {
                return new DypnsRegisterBean(in);
            }

            @Override
            public DypnsRegisterBean[] newArray(int size) {
                return new DypnsRegisterBean[size];
            }
        };

        public final String account;

        public DypnsRegisterBean(Parcel in) {
            account = in.readString();
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeString(account);
        }
    }

    /**
     * Has the same one-string parcel layout as the other two beans. The concrete class recorded by
     * the Bundle is what lets loadRegisterBean tell the three apart.
     */
    public static class GoogleRegisterBean
            implements Parcelable {
        public static final Creator<GoogleRegisterBean> CREATOR = new Creator<GoogleRegisterBean>() {
            @Override
            public GoogleRegisterBean createFromParcel(Parcel in) {
                return new GoogleRegisterBean(in);
            }

            @Override
            public GoogleRegisterBean[] newArray(int size) {
                return new GoogleRegisterBean[size];
            }
        };

        public final String account;

        public GoogleRegisterBean(Parcel in) {
            account = in.readString();
        }

        public GoogleRegisterBean(String account) {
            this.account = account;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeString(account);
        }
    }
}
