/*
 * Prerequisite check that stops an activity from starting right after a crash restart or before
 * app initialization has begun; returning false makes the base onCreate mark initialization failed
 * and stop.
 */
package app.ui.base;

import android.content.Intent;
import android.os.Bundle;

import com.calvenia.vpn.manager.init.InitManager;
import com.calvenia.vpn.ui.SplashActivity;

import core.AppContext;
import core.CrashMarker;

import java.io.File;

import locator.ServiceLocator;

import platform.PageRouter;

import services.LoggerProvider;

public abstract class InitCheckActivity extends EdgeToEdgeActivity {
    @Override // app.ui.base.EdgeToEdgeActivity
    public boolean checkPrerequisites(Bundle bundle) {
        String crashMarkerPath = CrashMarker.getCrashMarkerPath();
        long currentTimeMillis = System.currentTimeMillis();
        File file = new File(crashMarkerPath);
        // A crash marker touched within the last 4 seconds means the app is restarting after a crash
        if (currentTimeMillis - file.lastModified() <= 4000) {
            LoggerProvider loggerProvider = ServiceLocator.get(LoggerProvider.class);
            StringBuilder sb = new StringBuilder("Detect crash restart. Will finishAffinity. Class name: ");
            sb.append(getClass().getName());
            loggerProvider.warn("com.calvenia.uikit.activity.BaseActivity", sb.toString());
            // finishAffinity finishes this activity and those below it in the current task that
            // share its affinity.
            finishAffinity();
            return false;
        }
        if (!InitManager.getInstance().initialized) {
            // Only an init step of -1 redirects; any other step while not yet initialized lets the
            // activity proceed.
            if (InitManager.getInstance().initStep == -1) {
                LoggerProvider loggerProvider = ServiceLocator.get(LoggerProvider.class);
                StringBuilder sb = new StringBuilder("Detect not init. Will jump to init activity. Class name: ");
                sb.append(getClass().getName());
                loggerProvider.warn("com.calvenia.uikit.activity.BaseActivity", sb.toString());
                PageRouter pageRouter = PageRouter.getInstance();
                pageRouter.getClass();
                Intent intent = new Intent(AppContext.getContext(), SplashActivity.class);
                // NEW_TASK with CLEAR_TASK starts the splash screen in a task cleared of its
                // earlier activities.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return false;
            }
        }
        return true;
    }
}
