package result;

/**
 * The result of a step that may carry a value; DEFAULT carries none.
 */
public final class ActionResult {

    public static final ActionResult DEFAULT = new ActionResult(null);

    /** DEFAULT under the name a success without a value is returned by. */
    public static final ActionResult SUCCESS = DEFAULT;

    /** DEFAULT, as the shrunk code names it. */
    public static final ActionResult INSTANCE = DEFAULT;

    public final Object value;

    public ActionResult(Object value) {
        this.value = value;
    }
}
