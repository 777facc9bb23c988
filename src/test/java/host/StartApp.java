package host;

import android.app.Activity;

import com.calvenia.vpn.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import server.ApiServer;

/**
 * The README's start command: the API stand-in server on this machine (port 8642, where the
 * shipped local config points), then the app from its launcher activity under Robolectric. Prints
 * the screen's texts and writes target/screen.png. Run with -Dtest=StartApp.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppHostTest {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.getProperty("log") == null ? null : System.out;
        ApiServer server = new ApiServer(8642).start();
        try {
            AppRun run = new AppRun();
            Activity screen = run.launchTo(MainActivity.class);
            for (String dialog : run.confirmed) {
                System.out.println("Dialog confirmed: " + dialog);
            }
            System.out.println("Screen: " + screen.getClass().getName());
            for (String text : AppRun.visibleTexts(screen)) {
                System.out.println("  " + text);
            }
            AppRun.screenshot(screen, "target/screen.png");
            System.out.println("Picture: target/screen.png");
        } finally {
            server.stop();
        }
    }
}
