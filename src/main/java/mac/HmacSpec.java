package mac;

import com.google.crypto.tink.mac.HmacParameters;

/**
 * Tink's HmacParameters under the name the shrunk code uses.
 */
public final class HmacSpec {
    public final HmacParameters parameters;

    public HmacSpec(HmacParameters parameters) {
        this.parameters = parameters;
    }
}
