// Stand-in for the chat SDK's application manager (not served): the application, a main-thread
// handler and the activity in front, as the SDK sees them.
package com.zoho.livechat.android.operation;

import android.app.Activity;
import android.app.Application;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.zoho.commons.OnInitCompleteListener;
import com.zoho.livechat.android.listeners.InitListener;

import java.lang.ref.WeakReference;

import kotlin.Unit;

public final class SalesIQApplicationManager implements Application.ActivityLifecycleCallbacks {
    private static volatile SalesIQApplicationManager instance;
    private static volatile boolean keyboardOpen;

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

    /** A layout pass of the activity in front: notes whether the keyboard covers part of it. */
    public static void handleGlobalLayout() {
        SalesIQApplicationManager m = instance;
        Activity activity = m == null ? null : m.getCurrentActivity();
        if (activity == null || activity.getWindow() == null) return;
        View root = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int height = root.getRootView().getHeight();
        keyboardOpen = height > 0 && height - visible.bottom > height * 0.15;
    }

    public static boolean isKeyboardOpen() {
        return keyboardOpen;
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
