package host;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Base of the app's tests. Robolectric hosts the app but leaves out one part of a process start:
 * the content providers of the manifest, which Android creates before anything else runs. This
 * does that part, in the manifest's order. Unbinding from a service does not report it
 * disconnected, as on a device (Robolectric's default does).
 */
@RunWith(ProcessRunner.class)
public abstract class AppHostTest {

    @Before
    public void startProcess() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        if (info.providers == null) {
            return;
        }
        for (ProviderInfo provider : info.providers) {
            @SuppressWarnings("unchecked")
            Class<? extends ContentProvider> type = (Class<? extends ContentProvider>) Class.forName(provider.name);
            Robolectric.buildContentProvider(type).create(provider);
        }
    }
}
