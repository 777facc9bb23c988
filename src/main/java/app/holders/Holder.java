package app.holders;

/**
 * Holds one value.
 */
public final class Holder {

    public final Object value;
    /** The same value, under the name the shrunk code reads. */
    public final Object data;

    public Holder(Object value) {
        this.value = value;
        this.data = value;
    }
}
