/*
 * Holds one Tink parameter object, built once in the constructor; a rejected key size or variant
 * throws, so no half-built instance exists.
 */
package aead;

import com.google.crypto.tink.aead.AesGcmSivParameters;

import java.security.GeneralSecurityException;

/**
 * Tink's AesGcmSivParameters, built from key size and variant.
 */
public final class AesGcmSivSpec {
    public final AesGcmSivParameters parameters;

    public AesGcmSivSpec(int keySizeBytes, AesGcmSivParameters.Variant variant) throws GeneralSecurityException {
        // Tink throws GeneralSecurityException here for a key size or variant it does not accept.
        this.parameters = AesGcmSivParameters.builder().setKeySizeBytes(keySizeBytes)
                .setVariant(variant).build();
    }
}
