package common;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.util.SecretBytes;

import bytes.ByteSequence;

/**
 * A class the shrinker merged several roles into; kind picks the role. Kind 7 is Tink's
 * SecretBytes: the key bytes of a parsed key.
 */
public final class SharedComponent {
    public final int kind;
    public final SecretBytes secretBytes;

    public SharedComponent(ByteSequence keyBytes, int kind) {
        this.kind = kind;
        this.secretBytes = SecretBytes.copyFrom(keyBytes.toByteArray(), InsecureSecretKeyAccess.get());
    }
}
