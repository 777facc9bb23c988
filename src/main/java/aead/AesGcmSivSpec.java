package aead;

import com.google.crypto.tink.aead.AesGcmSivParameters;

import java.security.GeneralSecurityException;

/**
 * Tink's AesGcmSivParameters under the name the shrunk code uses, built from key size and variant.
 */
public final class AesGcmSivSpec {
    public final AesGcmSivParameters parameters;

    public AesGcmSivSpec(int keySizeBytes, AeadVariants variant) throws GeneralSecurityException {
        this.parameters = AesGcmSivParameters.builder().setKeySizeBytes(keySizeBytes)
                .setVariant((AesGcmSivParameters.Variant) variant.value).build();
    }
}
