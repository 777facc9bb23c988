package keys;

import com.google.crypto.tink.mac.HmacParameters;

import java.security.GeneralSecurityException;

import mac.HmacSpec;

/**
 * Tink's HmacParameters builder (kind 1) under the name the shrunk code uses. Its setters only
 * store, so the values wait in the fields until buildHmacSpec hands them over and the real build
 * checks them. The second constructor argument carries nothing.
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

    public HmacSpec buildHmacSpec() throws GeneralSecurityException {
        HmacParameters.Builder builder = HmacParameters.builder();
        if (keySizeBytes != null) {
            builder.setKeySizeBytes(keySizeBytes);
        }
        if (tagSizeBytes != null) {
            builder.setTagSizeBytes(tagSizeBytes);
        }
        return new HmacSpec(builder.setHashType(hashType).setVariant(variant).build());
    }
}
