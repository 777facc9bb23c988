/*
 * Translates the proto enums of a serialized HMAC key into HmacParameters values: toHashType picks
 * the digest and toVariant picks the output prefix variant. The two calls are independent. Each
 * throws GeneralSecurityException for an enum value it has no case for, so such a value is
 * rejected rather than given a default.
 */
package mac;

import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.proto.HashType;

import java.security.GeneralSecurityException;

/**
 * Maps a serialized HMAC key's proto hash type and output prefix type onto HmacParameters.
 */
public final class HmacConverter {

    private HmacConverter() {
    }

    public static HmacParameters.HashType toHashType(HashType hashType) throws GeneralSecurityException {
        switch (hashType) {
            case SHA1:
                return HmacParameters.HashType.SHA1;
            case SHA224:
                return HmacParameters.HashType.SHA224;
            case SHA256:
                return HmacParameters.HashType.SHA256;
            case SHA384:
                return HmacParameters.HashType.SHA384;
            case SHA512:
                return HmacParameters.HashType.SHA512;
            default:
                // The message carries the enum's number, not its name.
                throw new GeneralSecurityException("Unable to parse HashType: " + hashType.getNumber());
        }
    }

    public static HmacParameters.Variant toVariant(OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        switch (outputPrefixType) {
            case TINK:
                return HmacParameters.Variant.TINK;
            case CRUNCHY:
                return HmacParameters.Variant.CRUNCHY;
            case LEGACY:
                return HmacParameters.Variant.LEGACY;
            case RAW:
                // RAW means no prefix on the tag, hence NO_PREFIX rather than a variant of the
                // same name.
                return HmacParameters.Variant.NO_PREFIX;
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
        }
    }
}
