package platform;

import com.calvenia.centralhub.services.config.beans.LocalConfigBean;
import com.google.gson.Gson;

import core.AppContext;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * The configuration shipped with the app (assets/local_config.json): channel, privacy flags, the
 * keys of outside services and the server config to use when none can be fetched.
 */
public class ConfigService {

    public static final String LOCAL_CONFIG_ASSET = "local_config.json";

    private LocalConfigBean localConfig;

    public synchronized LocalConfigBean getLocalConfig() {
        if (localConfig == null) {
            try (Reader reader = new InputStreamReader(AppContext.getContext().getAssets().open(LOCAL_CONFIG_ASSET), StandardCharsets.UTF_8)) {
                localConfig = new Gson().fromJson(reader, LocalConfigBean.class);
            } catch (IOException e) {
                throw new IllegalStateException("Local config missing: " + LOCAL_CONFIG_ASSET, e);
            }
        }
        return localConfig;
    }
}
