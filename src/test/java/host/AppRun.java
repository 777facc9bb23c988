package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import androidx.appcompat.app.AlertDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Runs the app the way the host does for a user: starts the launcher activity, starts each
 * activity the app asks for, and lets the main thread and the background work settle.
 */
public final class AppRun {

    private static final long SETTLE_MS = 3000;
    /** How long a wait for a screen or a result may take on a loaded machine. */
    private static final long WAIT_MS = 60000;

    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /** Activities started for a result: the caller and the intent it started them with. */
    private final Map<Activity, Object[]> results = new LinkedHashMap<>();
    /** The texts of the dialogs this run confirmed, in order. */
    public final List<String> confirmed = new ArrayList<>();
    /** Every activity intent the app started during this run's settles, in order. */
    public final List<Intent> started = new ArrayList<>();

    /** Starts the manifest's launcher activity and follows the activities it starts. */
    public Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(launcher);
    }

    public Activity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return settle();
    }

    /**
     * Launches the app and accepts the start-up dialogs, as a user does, until screen is in front;
     * the texts of the dialogs it accepted are in confirmed.
     */
    public <T extends Activity> T launchTo(Class<T> screen) throws Exception {
        launch();
        return screen.cast(waitFor("the " + screen.getSimpleName(), () -> {
            if (screen.isInstance(top())) {
                return true;
            }
            pressConfirm();
            return false;
        }));
    }

    /** Settles until done holds; fails naming what after WAIT_MS of real time. Returns the top activity. */
    public Activity waitFor(String what, BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + WAIT_MS;
        Activity top = settle();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + " (in front: " + top + ")");
            }
            Thread.sleep(50);
            top = settle();
        }
        return top;
    }

    /**
     * Lets the main thread run, its clock moving by step a round, until done holds; starts no
     * activity (the next one the app asks for stays for the caller). Fails naming what after WAIT_MS.
     */
    public static void await(String what, BooleanSupplier done, Duration step) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(step);
            Thread.sleep(20);
        }
    }

    /**
     * Idles the main thread until the app's background work is done, letting up to SETTLE_MS of
     * the app's time pass for its delayed work (animations, minimum display times); returns the
     * top activity.
     */
    public Activity settle() throws Exception {
        long passed = 0;
        for (int quiet = 0, round = 0; quiet < 50 && round < 1500; round++) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                started.add(next);
            }
            if (next != null && next.getComponent() != null) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                Activity caller = callerFor(next);
                controllers.add(Robolectric.buildActivity(type, next).setup());
                if (caller != null) {
                    results.put(controllers.get(controllers.size() - 1).get(), new Object[]{caller, next});
                }
                busy = true;
            }
            busy |= deliverResults();
            long wait = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
            if (!busy && wait > 0 && passed + wait <= SETTLE_MS) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait));
                passed += wait;
                busy = true;
            }
            quiet = busy ? 0 : quiet + 1;
            Thread.sleep(20);
        }
        return top();
    }

    /**
     * The activity that asked for intent with a result (the one in front, where the user acted),
     * or null when intent was started without one.
     */
    private Activity callerFor(Intent intent) {
        Activity top = top();
        if (top == null) {
            return null;
        }
        ShadowActivity.IntentForResult asked = shadowOf(top).peekNextStartedActivityForResult();
        if (asked == null || !asked.intent.filterEquals(intent)) {
            return null;
        }
        shadowOf(top).getNextStartedActivityForResult();
        return top;
    }

    /** Hands the result of each finished activity to the activity that asked for it. */
    private boolean deliverResults() {
        boolean delivered = false;
        for (Iterator<Map.Entry<Activity, Object[]>> it = results.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Activity, Object[]> entry = it.next();
            Activity done = entry.getKey();
            Activity caller = (Activity) entry.getValue()[0];
            if (done.isFinishing() && !caller.isDestroyed()) {
                it.remove();
                shadowOf(caller).receiveResult((Intent) entry.getValue()[1], shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                delivered = true;
            }
        }
        return delivered;
    }

    /**
     * Presses the confirm button of the dialog in front, as a user would; returns its message, or
     * null when no dialog is showing.
     */
    public String confirmDialog() throws Exception {
        String text = pressConfirm();
        if (text != null) {
            settle();
        }
        return text;
    }

    /** Presses the confirm button of the dialog in front; returns its message, or null when none shows. */
    public String pressConfirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (!(dialog instanceof AlertDialog) || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(android.R.id.message);
        String text = message == null ? "" : message.getText().toString();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        confirmed.add(text);
        return text;
    }

    /** The newest activity that has not finished. */
    public Activity top() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity activity = controllers.get(i).get();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    /** The texts a user sees on the activity, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** The texts a user sees under view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
