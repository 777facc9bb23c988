/*
 * Handles the result of the package picker opened from the settings screen. On RESULT_OK with a
 * package list it shows loading and compares the list with the stored set, writing it only if it
 * differs. It then builds a Single: immediate success when nothing more is needed, or a disconnect
 * mapped through a CallbackDispatcher while connected. That Single is observed on the main thread,
 * hides loading in doFinally, is bound to the activity's ON_DESTROY, ignores success, and hands
 * errors to a CallbackHandler built around ToastHelper.
 */
package app.ui.support;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.Lifecycle;

import com.calvenia.vpn.ui.AccessControlPackageActivity;
import com.calvenia.vpn.ui.SettingActivity;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

import connection.AccountManager;
import action.ButtonAction;
import callback.ResultCallback;
import com.uber.autodispose.AutoDispose;
import app.dispatch.CallbackHandler;
import com.uber.autodispose.AutoDisposeConverter;
import io.reactivex.functions.Consumer;
import helpers.CommonEventHelper;
import helpers.ToastHelper;
import app.ipc.MultiHandler;
import locator.ServiceLocator;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.auth.CallbackDispatcher;
import io.reactivex.exceptions.Exceptions;
import app.prefs.PrefsHolder;
import android.app.Activity;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Single;
import settings.SettingsStore;
import util.CommonUtils;
import app.holders.Holder;

public final class SettingResultCallback implements ResultCallback {
   public final SettingActivity activity;

   // Stores the chosen packages and, when needed, refreshes the account afterwards
   @Override
   public void onResult(Object value) {
      ActivityResult result = (ActivityResult) value;
      SettingActivity settingActivity = this.activity;
      // Only RESULT_OK with a package list is handled. A cancel or a missing extra changes
      // nothing.
      if (result.getResultCode() == Activity.RESULT_OK) {
         Intent data = result.getData();
         if (data != null) {
            ArrayList<String> packages = data.getStringArrayListExtra(AccessControlPackageActivity.EXTRA_PACKAGES);
            if (packages != null) {
               ServiceLocator.get(CommonEventHelper.class).showLoading();
               // The shared settings handler is created lazily on first use and reused afterwards.
               // Its target must be a SettingsStore.
               if (MultiHandler.settingsHandler == null) {
                  MultiHandler.settingsHandler = new MultiHandler(25);
               }
               MultiHandler handler = MultiHandler.settingsHandler;
               // Turning the list into a set drops order and duplicates. So a, b, a picked against
               // a stored set of b and a counts as unchanged.
               HashSet<String> packageSet = new HashSet<>(packages);
               SettingsStore store = (SettingsStore) handler.target;
               Single request;
               // An unchanged set skips both the write and the disconnect and succeeds at once.
               if (store.getPackages().equals(packageSet)) {
                  request = Single.just(Boolean.TRUE);
               } else {
                  PrefsHolder field = store.packagesField;
                  // The set is written through the field's SharedPreferences under its key. apply
                  // updates memory at once and writes to disk in the background, so nothing below
                  // waits for disk.
                  SharedPreferences.Editor editor =
                        ((SharedPreferences) ((Holder) field.store).value).edit();
                  editor.putStringSet((String) field.key, packageSet);
                  editor.apply();
                  // The VPN is taken down only while it is connected, as its app list applies at
                  // the next connect. Otherwise the write alone counts as success.
                  if (!AccountManager.getInstance().connected) {
                     request = Single.just(Boolean.TRUE);
                  } else {
                     // The disconnect result is moved to the main thread before the dispatcher's
                     // flatMap step runs.
                     Single refreshed = AccountManager.getInstance().disconnect().observeOn(AndroidSchedulers.mainThread());
                     CallbackDispatcher mapper = new CallbackDispatcher(24);
                     request = refreshed.flatMap(mapper);
                  }
               }
               Single<Object> observed = request.observeOn(AndroidSchedulers.mainThread());
               // With type 9, DelayedAction takes its hideLoading branch. This closes the loading
               // shown above whether the Single succeeds or fails.
               DelayedAction finallyAction = new DelayedAction(9);
               // The subscription is disposed at ON_DESTROY, so it ends if the settings screen
               // goes away before it completes.
               AutoDisposeConverter<Object> scopeHolder = AutoDispose.autoDisposable(
                     AndroidLifecycleScopeProvider.from(settingActivity.getLifecycle(), Lifecycle.Event.ON_DESTROY));
               // Success needs no extra work beyond the doFinally step.
               Consumer onSuccess = Functions.emptyConsumer();
               ToastHelper toastHelper = ServiceLocator.get(ToastHelper.class);
               // This fails fast with NullPointerException if the locator returns no ToastHelper.
               Objects.requireNonNull(toastHelper);
               CallbackHandler onError = new CallbackHandler(toastHelper, 22);
               // The inner catch rethrows NullPointerException as it is and turns other non-fatal
               // throwables into a NullPointerException with the cause attached. Fatal errors
               // rethrown by throwIfFatal reach the outer catch and go through
               // CommonUtils.wrapFailure.
               try {
                  try {
                     observed.doFinally(finallyAction).as(scopeHolder).subscribe(onSuccess, onError);
                  } catch (NullPointerException e) {
                     throw e;
                  } catch (Throwable e) {
                     Exceptions.throwIfFatal(e);
                     NullPointerException failure = new NullPointerException("subscribeActual failed");
                     failure.initCause(e);
                     throw failure;
                  }
               } catch (NullPointerException e) {
                  throw e;
               } catch (Throwable e) {
                  throw CommonUtils.wrapFailure(e, "subscribeActual failed", e);
               }
            }
         }
      }

   }

   public SettingResultCallback(SettingActivity activity) {
      super();
      this.activity = activity;
   }
}
