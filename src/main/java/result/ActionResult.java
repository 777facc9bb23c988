package result;

/**
 * The result of a step that may carry a value; DEFAULT carries none.
 */
public final class ActionResult {

    public static final ActionResult DEFAULT = new ActionResult(null);

    public final Object value;

    public ActionResult(Object value) {
        this.value = value;
    }
}
