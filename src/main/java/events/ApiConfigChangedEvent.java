package events;

import com.calvenia.datacenter.http.modules.base.base.beans.ConfigBean;

/**
 * The remote feature config (/api/base/config) was loaded.
 */
public final class ApiConfigChangedEvent {
    public final ConfigBean config;

    public ApiConfigChangedEvent(ConfigBean config) {
        this.config = config;
    }
}
