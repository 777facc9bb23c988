package host;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import locator.ServiceLocator;
import platform.ConfigService;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;

/**
 * Base of the tests that run the app against the API and chat stand-in server: the server on a
 * free port of this machine for each test, the app's settings (the local config's apiServer; the
 * chat module's salesiq.server) pointed at it, so that test runs side by side do not meet on one port.
 */
public abstract class AppServerTest extends AppHostTest {

    protected ApiServer server;

    @Before
    public void startApiServer() throws Exception {
        server = new ApiServer(0).start();
        ServiceLocator.get(ConfigService.class).getLocalConfig().getServerConfig().getData().setApiServer(server.baseUrl());
        System.setProperty("salesiq.server", server.baseUrl());
    }

    @After
    public void stopApiServer() {
        server.stop();
    }

    /** POSTs a JSON body to an admin path of the stand-in server (a test's own change of its state). */
    protected void admin(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        c.getInputStream().readAllBytes();
        c.disconnect();
    }
}
