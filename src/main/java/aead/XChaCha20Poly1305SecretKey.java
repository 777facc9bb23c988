package aead;

import com.google.crypto.tink.aead.XChaCha20Poly1305Key;
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters;

import java.security.GeneralSecurityException;

import common.SharedComponent;

/**
 * Tink's XChaCha20Poly1305Key.create under the name the shrunk code uses.
 */
public final class XChaCha20Poly1305SecretKey {

    private XChaCha20Poly1305SecretKey() {
    }

    public static XChaCha20Poly1305Key create(AeadVariants variant, SharedComponent keyBytes, Integer idRequirement) throws GeneralSecurityException {
        return XChaCha20Poly1305Key.create((XChaCha20Poly1305Parameters.Variant) variant.value, keyBytes.secretBytes, idRequirement);
    }
}
