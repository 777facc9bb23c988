package mac;

import com.google.crypto.tink.mac.AesCmacParameters;

/**
 * Tink's AesCmacParameters under the name the shrunk code uses.
 */
public final class AesCmacSpec {
    public final AesCmacParameters parameters;

    public AesCmacSpec(AesCmacParameters parameters) {
        this.parameters = parameters;
    }
}
