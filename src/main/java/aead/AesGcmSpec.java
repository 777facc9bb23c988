package aead;

import com.google.crypto.tink.aead.AesGcmParameters;

import java.security.GeneralSecurityException;

/**
 * Tink's AesGcmParameters, built from key size, IV size, tag size and variant.
 */
public final class AesGcmSpec {
    public final AesGcmParameters parameters;

    public AesGcmSpec(int keySizeBytes, int ivSizeBytes, int tagSizeBytes, AesGcmParameters.Variant variant) throws GeneralSecurityException {
        this.parameters = AesGcmParameters.builder().setKeySizeBytes(keySizeBytes).setIvSizeBytes(ivSizeBytes)
                .setTagSizeBytes(tagSizeBytes).setVariant(variant).build();
    }
}
