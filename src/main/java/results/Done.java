package results;

import kotlin.Unit;

/**
 * kotlin.Unit under the name the shrunk code uses for a result that carries nothing.
 */
public final class Done {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private Done() {
    }
}
