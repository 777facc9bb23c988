package aead;

import com.google.crypto.tink.aead.AesEaxParameters;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.AesGcmSivParameters;
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters;
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters;

/**
 * The Variant constants of Tink's AEAD parameter classes under the one name the shrunk code uses;
 * value is the real constant.
 */
public final class AeadVariants {
    public static final AeadVariants AES_EAX_TINK = new AeadVariants(AesEaxParameters.Variant.TINK);
    public static final AeadVariants AES_EAX_CRUNCHY = new AeadVariants(AesEaxParameters.Variant.CRUNCHY);
    public static final AeadVariants AES_EAX_NO_PREFIX = new AeadVariants(AesEaxParameters.Variant.NO_PREFIX);
    public static final AeadVariants AES_GCM_TINK = new AeadVariants(AesGcmParameters.Variant.TINK);
    public static final AeadVariants AES_GCM_CRUNCHY = new AeadVariants(AesGcmParameters.Variant.CRUNCHY);
    public static final AeadVariants AES_GCM_NO_PREFIX = new AeadVariants(AesGcmParameters.Variant.NO_PREFIX);
    public static final AeadVariants AES_GCM_SIV_TINK = new AeadVariants(AesGcmSivParameters.Variant.TINK);
    public static final AeadVariants AES_GCM_SIV_CRUNCHY = new AeadVariants(AesGcmSivParameters.Variant.CRUNCHY);
    public static final AeadVariants AES_GCM_SIV_NO_PREFIX = new AeadVariants(AesGcmSivParameters.Variant.NO_PREFIX);
    public static final AeadVariants CHACHA_TINK = new AeadVariants(ChaCha20Poly1305Parameters.Variant.TINK);
    public static final AeadVariants CHACHA_CRUNCHY = new AeadVariants(ChaCha20Poly1305Parameters.Variant.CRUNCHY);
    public static final AeadVariants CHACHA_NO_PREFIX = new AeadVariants(ChaCha20Poly1305Parameters.Variant.NO_PREFIX);
    public static final AeadVariants XCHACHA_TINK = new AeadVariants(XChaCha20Poly1305Parameters.Variant.TINK);
    public static final AeadVariants XCHACHA_CRUNCHY = new AeadVariants(XChaCha20Poly1305Parameters.Variant.CRUNCHY);
    public static final AeadVariants XCHACHA_NO_PREFIX = new AeadVariants(XChaCha20Poly1305Parameters.Variant.NO_PREFIX);

    public final Object value;

    private AeadVariants(Object value) {
        this.value = value;
    }
}
