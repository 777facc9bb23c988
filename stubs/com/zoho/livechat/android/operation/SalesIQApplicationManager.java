// Stand-in for the chat SDK's application manager (not served): the application, a main-thread
// handler and the activity in front, as the SDK sees them.
package com.zoho.livechat.android.operation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.zoho.commons.OnInitCompleteListener;
import com.zoho.livechat.android.listeners.InitListener;

import java.lang.ref.WeakReference;

import kotlin.Unit;

public final class SalesIQApplicationManager implements Application.ActivityLifecycleCallbacks {
    private static volatile SalesIQApplicationManager instance;

    private final Application application;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    private SalesIQApplicationManager(Application application) {
        this.application = application;
    }

    /** Starts tracking the application's activities (once). */
    public static synchronized SalesIQApplicationManager init(Application application) {
        if (instance == null || instance.application != application) {
            if (instance != null) instance.application.unregisterActivityLifecycleCallbacks(instance);
            instance = new SalesIQApplicationManager(application);
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public static SalesIQApplicationManager getInstance() {
        return instance;
    }

    public Application getApplication() {
        return application;
    }

    public Handler getHandler() {
        return handler;
    }

    /** The resumed activity, or null. */
    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    /** Tells both listeners that the SDK is ready. */
    public static Object notifyInitComplete(InitListener initListener, OnInitCompleteListener onInitCompleteListener) {
        if (initListener != null) initListener.onInitSuccess();
        if (onInitCompleteListener != null) onInitCompleteListener.onInitComplete();
        return Unit.INSTANCE;
    }

    /** A layout pass of the activity in front: the stand-in keeps no keyboard state. */
    public static void handleGlobalLayout() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity.get() == activity) currentActivity = new WeakReference<>(null);
    }
}
