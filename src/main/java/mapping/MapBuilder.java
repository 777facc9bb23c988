package mapping;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects the entries of a map that is then copied into an unmodifiable one.
 */
public final class MapBuilder {

    public final Map<Object, Object> entries = new HashMap<>();
}
