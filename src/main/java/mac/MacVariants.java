package mac;

import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.mac.HmacParameters;

/**
 * The starting variant of Tink's MAC parameter builders.
 */
public final class MacVariants {
    public static final AesCmacParameters.Variant AES_CMAC_DEFAULT = AesCmacParameters.Variant.NO_PREFIX;
    public static final HmacParameters.Variant HMAC_DEFAULT = HmacParameters.Variant.NO_PREFIX;

    private MacVariants() {
    }
}
