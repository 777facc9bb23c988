/*
 * Translates the output prefix type of a serialized AES-CMAC key into the matching
 * AesCmacParameters variant, and rejects any prefix type it has no variant for.
 */
package mac;

import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;

/**
 * Maps a serialized key's output prefix type onto the AES-CMAC parameter variant.
 */
public final class AesCmacVariantConverter {

    private AesCmacVariantConverter() {
    }

    public static AesCmacParameters.Variant toVariant(OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        switch (outputPrefixType) {
            case TINK:
                return AesCmacParameters.Variant.TINK;
            case CRUNCHY:
                return AesCmacParameters.Variant.CRUNCHY;
            case LEGACY:
                return AesCmacParameters.Variant.LEGACY;
            case RAW:
                // RAW keys add no prefix to their tags, so they map to NO_PREFIX rather than to a
                // variant of the same name.
                return AesCmacParameters.Variant.NO_PREFIX;
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
        }
    }
}
