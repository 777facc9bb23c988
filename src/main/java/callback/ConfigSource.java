package callback;

import com.uber.autodispose.ScopeProvider;

/**
 * The scope the shrunk code subscribes in when nothing bounds it: ScopeProvider.UNBOUND.
 */
public final class ConfigSource {
    public static final ScopeProvider DEFAULT = ScopeProvider.UNBOUND;

    private ConfigSource() {
    }
}
