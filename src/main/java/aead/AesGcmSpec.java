package aead;

import com.google.crypto.tink.aead.AesGcmParameters;

import java.security.GeneralSecurityException;

/**
 * Tink's AesGcmParameters under the name the shrunk code uses, built from its four values.
 */
public final class AesGcmSpec {
    public final AesGcmParameters parameters;

    public AesGcmSpec(int keySizeBytes, int ivSizeBytes, int tagSizeBytes, AeadVariants variant) throws GeneralSecurityException {
        this.parameters = AesGcmParameters.builder().setKeySizeBytes(keySizeBytes).setIvSizeBytes(ivSizeBytes)
                .setTagSizeBytes(tagSizeBytes).setVariant((AesGcmParameters.Variant) variant.value).build();
    }
}
