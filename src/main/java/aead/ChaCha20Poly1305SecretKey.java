package aead;

import com.google.crypto.tink.aead.ChaCha20Poly1305Key;
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters;

import java.security.GeneralSecurityException;

import common.SharedComponent;

/**
 * Tink's ChaCha20Poly1305Key.create under the name the shrunk code uses.
 */
public final class ChaCha20Poly1305SecretKey {

    private ChaCha20Poly1305SecretKey() {
    }

    public static ChaCha20Poly1305Key create(AeadVariants variant, SharedComponent keyBytes, Integer idRequirement) throws GeneralSecurityException {
        return ChaCha20Poly1305Key.create((ChaCha20Poly1305Parameters.Variant) variant.value, keyBytes.secretBytes, idRequirement);
    }
}
