package request;

import com.calvenia.centralhub.services.config.beans.ServerConfigBean;

import io.reactivex.functions.Function;

import locator.ServiceLocator;
import services.LoggerProvider;

/**
 * Kind 5: the server config fetched from baseUrl passes through unchanged and the url it came
 * from is logged.
 */
public final class ResponseMapper implements Function {
    public final Object target;
    public final int kind;

    public ResponseMapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        ServerConfigBean config = (ServerConfigBean) value;
        ServiceLocator.get(LoggerProvider.class).info("com.calvenia.datacenter.repository.CommonRepository", "Get server config success. url: " + this.target);
        return config;
    }
}
