package aead;

import com.google.crypto.tink.aead.AesEaxParameters;

import java.security.GeneralSecurityException;

/**
 * Tink's AesEaxParameters, built from key size, IV size, tag size and variant.
 */
public final class AesEaxSpec {
    public final AesEaxParameters parameters;

    public AesEaxSpec(int keySizeBytes, int ivSizeBytes, int tagSizeBytes, AesEaxParameters.Variant variant) throws GeneralSecurityException {
        this.parameters = AesEaxParameters.builder().setKeySizeBytes(keySizeBytes).setIvSizeBytes(ivSizeBytes)
                .setTagSizeBytes(tagSizeBytes).setVariant(variant).build();
    }
}
