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

import account.AccountManager;
import action.ButtonAction;
import callback.ResultCallback;
import config.ConfigFactory;
import consumer.MultiConsumer;
import dispose.CallbackObserver;
import emitter.FinallyObserver;
import emitter.MapDeferred;
import emitter.ObserveOnDeferred;
import helper.CommonEventHelper;
import helper.ToastHelper;
import app.ipc.MultiHandler;
import locator.ServiceLocator;
import mainthread.MainScheduler;
import mapping.MultiFunction;
import observer.ConfigObserver;
import plugins.RxPlugins;
import preference.PreferenceField;
import property.PreferenceKey;
import provider.SchedulerProvider;
import reactive.Deferred;
import scope.ScopeSource;
import settings.SettingsStore;
import util.CommonUtils;
import value.ValueHolder;

/**
 * Handles the result of the access-control package picker.
 */
public final class SettingResultCallback implements ResultCallback {
   public final SettingActivity activity;

   // Stores the chosen packages and, when needed, refreshes the account afterwards
   @Override
   public void onResult(Object o) {
      ActivityResult result = (ActivityResult) o;
      SettingActivity settingActivity = this.activity;
      // Only RESULT_OK (-1) with a package list is handled. A cancel or a missing extra changes
      // nothing.
      if (result.getResultCode() == -1) {
         Intent data = result.getData();
         if (data != null) {
            ArrayList<String> packages = data.getStringArrayListExtra(AccessControlPackageActivity.EXTRA_PACKAGES);
            if (packages != null) {
               ((CommonEventHelper) ServiceLocator.get(CommonEventHelper.class)).logSettingsEvent();
               if (MultiHandler.instance == null) {
                  MultiHandler.instance = new MultiHandler(25);
               }
               MultiHandler handler = MultiHandler.instance;
               // Comparing as a set ignores order and duplicates, so picking the same apps again
               // is treated as unchanged.
               HashSet<String> packageSet = new HashSet<>(packages);
               SettingsStore store = (SettingsStore) handler.target;
               Deferred request;
               // An unchanged selection skips both the write and the account refresh and succeeds
               // at once.
               if (store.getPackages().equals(packageSet)) {
                  request = Deferred.just(Boolean.TRUE);
               } else {
                  PreferenceKey key = SettingsStore.properties[2];
                  PreferenceField field = store.packagesField;
                  SharedPreferences.Editor editor =
                        ((SharedPreferences) ((ValueHolder) ((MultiHandler) field.owner).target).value).edit();
                  editor.putStringSet((String) field.key, packageSet);
                  // apply() writes asynchronously, and later reads through the same preferences
                  // already see the new set.
                  editor.apply();
                  // The account is refreshed only while one is active. Otherwise the write alone
                  // counts as success.
                  if (!AccountManager.getInstance().active) {
                     request = Deferred.just(Boolean.TRUE);
                  } else {
                     ObserveOnDeferred refreshed = AccountManager.getInstance().refresh().observeOn(MainScheduler.get());
                     MultiFunction mapper = new MultiFunction(24);
                     request = new MapDeferred(refreshed, mapper, 0);
                  }
               }
               Deferred observed = request.observeOn(MainScheduler.get());
               // Type 9 takes DelayedAction's default branch, which finishes the current event
               // once the request ends.
               DelayedAction finallyAction = new DelayedAction(9);
               // The subscription is disposed at ON_DESTROY, so no callback reaches a destroyed
               // activity.
               ValueHolder scopeHolder = ConfigFactory.wrap(
                     AndroidLifecycleScopeProvider.from(settingActivity.getLifecycle(), Lifecycle.Event.ON_DESTROY));
               ButtonAction onSuccess = SchedulerProvider.action;
               ToastHelper toastHelper = (ToastHelper) ServiceLocator.get(ToastHelper.class);
               Objects.requireNonNull(toastHelper);
               // Failures are routed to the toast helper. requireNonNull above stops a missing
               // helper before subscribing.
               MultiConsumer onError = new MultiConsumer(toastHelper, 22);
               ScopeSource scopeSource = (ScopeSource) scopeHolder.value;
               ConfigObserver observer = new ConfigObserver(onSuccess, onError);
               try {
                  CallbackObserver callbackObserver = new CallbackObserver(scopeSource, observer);
                  // A NullPointerException passes through unchanged. Other non-fatal throwables
                  // are wrapped in one, with the original kept as the cause.
                  try {
                     observed.subscribeActual(new FinallyObserver(callbackObserver, finallyAction));
                  } catch (NullPointerException e) {
                     throw e;
                  } catch (Throwable e) {
                     RxPlugins.throwIfFatal(e);
                     NullPointerException failure = new NullPointerException("subscribeActual failed");
                     failure.initCause(e);
                     throw failure;
                  }
               } catch (NullPointerException e) {
                  throw e;
               } catch (Throwable e) {
                  throw CommonUtils.toNullPointer(e, "subscribeActual failed", e);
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
