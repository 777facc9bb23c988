/*
 * Base activity that draws content edge to edge under transparent system bars and hands window
 * insets to optional top and bottom views and to registered pages. onCreate runs
 * checkPrerequisites first; only if it passes does it inflate getLayoutId and then call
 * setupWindow, which makes this activity the decor view's insets listener, logging the time of
 * each step. A failed check sets initFailed, which onDestroy reads to skip releaseViews. Touches
 * outside the focused view dismiss the keyboard, and every user interaction runs the listeners
 * held by InteractionListeners.
 */
package app.ui.base;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.jsvpn.fast.R;

import core.AppContext;

import androidx.appcompat.app.AppCompatActivity;

import insets.InsetsConsumer;

import interaction.InteractionListeners;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import locator.ServiceLocator;

import me.jessyan.autosize.AutoSizeCompat;

import page.BasePage;


import services.LoggerProvider;

import reactive.StringFormatter;

import views.ViewUtil;

public abstract class EdgeToEdgeActivity extends AppCompatActivity implements OnApplyWindowInsetsListener {
    public static final String TAG = EdgeToEdgeActivity.class.getSimpleName() + "Lifecycle";
    public LoggerProvider logger;
    /**
     * Set in onCreate when checkPrerequisites returns false; subclasses and onDestroy read it to
     * skip work on views that were never built.
     */
    public boolean initFailed = false;
    /**
     * Last insets handled, so a repeated identical dispatch does nothing.
     */
    public WindowInsetsCompat lastInsets;
    public WindowInsetsControllerCompat insetsController;
    /**
     * Pages that receive insets; each is cast to BasePage when insets arrive.
     */
    public final LinkedList<InsetsConsumer> insetsConsumers = new LinkedList<>();
    /**
     * Both are true from the constructor, so the status and navigation bars use their light
     * appearance.
     */
    public final boolean lightStatusBars;
    public final boolean lightNavigationBars;

    public EdgeToEdgeActivity() {
        lightStatusBars = true;
        lightNavigationBars = true;
    }

    public abstract boolean checkPrerequisites(Bundle bundle);

    /**
     * Id of the view that receives the navigation-bar bottom inset; 0 or below turns this off.
     * getTopInsetViewId follows the same rule for the status-bar top inset.
     */
    public int getBottomInsetViewId() {
        return 0;
    }

    public int getLayoutId() {
        return 0;
    }

    public int getTopInsetViewId() {
        return 0;
    }

    /**
     * Color resource set as the window background in setupWindow; returning 0 leaves the theme's
     * background.
     */
    public int getWindowBackgroundColor() {
        return R.color.uikit_window_background_color;
    }

    public void releaseViews() {}

    @Override // compat.CompatActivity, android.app.Activity
    public final Resources getResources() {
        // AutoSize's global density conversion runs only on the main thread; other threads get the
        // resources unchanged.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        }
        return super.getResources();
    }

    @Override // android.app.Activity, android.view.Window.Callback
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // When the touch lands outside the focused view, the keyboard is hidden and focus cleared;
        // the event is still dispatched either way.
        if (StringFormatter.isTouchOutside(getCurrentFocus(), motionEvent)) {
            AppContext.hideKeyboard(getWindow());
            View currentFocus = getCurrentFocus();
            if (currentFocus != null) {
                currentFocus.clearFocus();
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    public void setupWindow(Bundle bundle) {
        Window window = getWindow();
        // Lets content draw behind the status and navigation bars, which is why insets are applied
        // by hand below.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        // The ALWAYS cutout mode exists from API 30, so older versions keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
        }
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        // From API 29 the system can add a scrim behind transparent bars; turning contrast
        // enforcement off keeps them fully clear.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setStatusBarContrastEnforced(false);
            window.setNavigationBarContrastEnforced(false);
        }
        // Routes the window's insets through onApplyWindowInsets.
        ViewCompat.setOnApplyWindowInsetsListener(window.getDecorView(), this);
        int windowBackgroundColor = getWindowBackgroundColor();
        if (windowBackgroundColor != 0) {
            window.setBackgroundDrawableResource(windowBackgroundColor);
        }
        // The controller may be null, so each appearance call is guarded.
        this.insetsController = WindowCompat.getInsetsController(window, window.getDecorView());
        WindowInsetsControllerCompat windowInsetsControllerCompat = this.insetsController;
        if (windowInsetsControllerCompat != null) {
            windowInsetsControllerCompat.setAppearanceLightStatusBars(lightStatusBars);
        }
        WindowInsetsControllerCompat windowInsetsControllerCompat2 = this.insetsController;
        if (windowInsetsControllerCompat2 != null) {
            windowInsetsControllerCompat2.setAppearanceLightNavigationBars(lightNavigationBars);
        }
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        if (!Objects.equals(this.lastInsets, windowInsets)) {
            this.lastInsets = windowInsets;
            int topInsetViewId = getTopInsetViewId();
            int bottomInsetViewId = getBottomInsetViewId();
            // The mask holds only the bar types whose view id is positive: with a top id and
            // bottom id 0 it is statusBars alone, so insets.bottom is 0, but it is never applied.
            int typeMask = topInsetViewId > 0 ? WindowInsetsCompat.Type.statusBars() : 0;
            if (bottomInsetViewId > 0) {
                typeMask |= WindowInsetsCompat.Type.navigationBars();
            }
            Insets insets = windowInsets.getInsets(typeMask);
            int topViewId = getTopInsetViewId();
            int bottomViewId = getBottomInsetViewId();
            if (topViewId > 0) {
                ViewUtil.applyInset(insets.top, findViewById(topViewId));
            }
            if (bottomViewId > 0) {
                ViewUtil.applyInset(insets.bottom, findViewById(bottomViewId));
            }
            final List<InsetsConsumer> list = this.insetsConsumers;
            if (!list.isEmpty()) {
                // Iterates a copy so pages can register or unregister during the loop without a
                // ConcurrentModificationException.
                Iterator<InsetsConsumer> it = new ArrayList<>(list).iterator();
                while (it.hasNext()) {
                    BasePage page = (BasePage) it.next();
                    // Each page gets insets masked by its own top and bottom view ids, by the same
                    // rule as the activity.
                    page.applyInsets(windowInsets.getInsets((page.getTopInsetViewId() > 0 ? WindowInsetsCompat.Type.statusBars() : 0) | (page.getBottomInsetViewId() > 0 ? WindowInsetsCompat.Type.navigationBars() : 0)));
                }
            }
        }
        // Returning CONSUMED stops the decor view from passing the insets on to its children, so
        // only the views and pages above react.
        return WindowInsetsCompat.CONSUMED;
    }

    @Override // compat.CompatActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Stopwatch.getInstance().start();
        this.logger = ServiceLocator.get(LoggerProvider.class);
        Stopwatch.getInstance().start();
        boolean prerequisitesMet = checkPrerequisites(bundle);
        LoggerProvider loggerProvider = this.logger;
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append(" initBeforeView cost: ");
        sb.append(Stopwatch.getInstance().elapsed());
        loggerProvider.debug(TAG, sb.toString());
        // On failure no layout is set and setupWindow is skipped, so the window keeps its default
        // bar handling.
        if (!prerequisitesMet) {
            this.initFailed = true;
            return;
        }
        // A layout id of 0 is not inflated, so a subclass keeping the default gets no content
        // view.
        if (getLayoutId() > 0) {
            Stopwatch.getInstance().start();
            setContentView(getLayoutId());
            LoggerProvider loggerProvider2 = this.logger;
            StringBuilder sb2 = new StringBuilder();
            sb2.append(getClass().getSimpleName());
            sb2.append(" setContentView cost: ");
            sb2.append(Stopwatch.getInstance().elapsed());
            loggerProvider2.debug(TAG, sb2.toString());
        }
        Stopwatch.getInstance().start();
        // Runs after setContentView so the inset target views exist when insets first arrive.
        setupWindow(bundle);
        LoggerProvider loggerProvider3 = this.logger;
        StringBuilder sb3 = new StringBuilder();
        sb3.append(getClass().getSimpleName());
        sb3.append(" onViewCreated cost: ");
        sb3.append(Stopwatch.getInstance().elapsed());
        loggerProvider3.debug(TAG, sb3.toString());
        LoggerProvider loggerProvider4 = this.logger;
        StringBuilder sb4 = new StringBuilder();
        sb4.append(getClass().getSimpleName());
        sb4.append(" create cost: ");
        sb4.append(Stopwatch.getInstance().elapsed());
        loggerProvider4.debug(TAG, sb4.toString());
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        // Nothing was inflated when prerequisites failed, so releaseViews is not called.
        if (this.initFailed) {
            return;
        }
        Stopwatch.getInstance().start();
        releaseViews();
        LoggerProvider loggerProvider = this.logger;
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append(" onDestroyView cost: ");
        sb.append(Stopwatch.getInstance().elapsed());
        loggerProvider.debug(TAG, sb.toString());
    }

    @Override // android.app.Activity
    public final void onUserInteraction() {
        super.onUserInteraction();
        InteractionListeners interactionListeners = ServiceLocator.get(InteractionListeners.class);
        interactionListeners.getClass();
        // Runs each registered listener over a copy, so listeners can change the list while
        // running.
        Iterator<Runnable> it = new ArrayList<>(interactionListeners.listeners).iterator();
        while (it.hasNext()) {
            it.next().run();
        }
    }
}
