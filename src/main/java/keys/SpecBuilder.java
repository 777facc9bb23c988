package keys;

import com.google.crypto.tink.mac.HmacParameters;

import java.security.GeneralSecurityException;

/**
 * Tink's HmacParameters builder (kind 1). The values wait in the fields until
 * buildHmacParameters hands them to the real builder, whose build checks them. The second
 * constructor argument carries nothing.
 */
public final class SpecBuilder {
    public final int kind;
    public Integer keySizeBytes;
    public Integer tagSizeBytes;
    public HmacParameters.HashType hashType;
    public HmacParameters.Variant variant;

    public SpecBuilder(int kind, boolean unused) {
        this.kind = kind;
    }

    public HmacParameters buildHmacParameters() throws GeneralSecurityException {
        HmacParameters.Builder builder = HmacParameters.builder();
        if (keySizeBytes != null) {
            builder.setKeySizeBytes(keySizeBytes);
        }
        if (tagSizeBytes != null) {
            builder.setTagSizeBytes(tagSizeBytes);
        }
        return builder.setHashType(hashType).setVariant(variant).build();
    }
}
