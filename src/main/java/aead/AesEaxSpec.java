package aead;

import com.google.crypto.tink.aead.AesEaxParameters;

import java.security.GeneralSecurityException;

/**
 * Tink's AesEaxParameters under the name the shrunk code uses, built from its four values.
 */
public final class AesEaxSpec {
    public final AesEaxParameters parameters;

    public AesEaxSpec(int keySizeBytes, int ivSizeBytes, int tagSizeBytes, AeadVariants variant) throws GeneralSecurityException {
        this.parameters = AesEaxParameters.builder().setKeySizeBytes(keySizeBytes).setIvSizeBytes(ivSizeBytes)
                .setTagSizeBytes(tagSizeBytes).setVariant((AesEaxParameters.Variant) variant.value).build();
    }
}
