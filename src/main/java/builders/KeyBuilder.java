/*
 * Gathers the inputs for one Tink key or one AES-CMAC parameter set and builds it on demand.
 * Callers fill the three public fields, or use the size setters for kind 9, and then call the
 * build method that matches the kind. Each build method casts the fields to the types its kind
 * expects, so the fields must hold exactly those types. The kind field itself is only stored.
 */
package builders;

import com.google.crypto.tink.aead.AesEaxKey;
import com.google.crypto.tink.aead.AesGcmKey;
import com.google.crypto.tink.aead.AesGcmSivKey;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.util.SecretBytes;

import java.security.GeneralSecurityException;

import aead.AesEaxSpec;
import aead.AesGcmSivSpec;
import aead.AesGcmSpec;

/**
 * Tink's key builders (kind 4 AesEaxKey, 5 AesGcmKey, 6 AesGcmSivKey, 8 AesCmacKey, 10 HmacKey)
 * and the AesCmacParameters builder (kind 9) in one class. A key builder keeps the parameters, the secret bytes and the id requirement in the three fields
 * and hands them to the real builder in its build method. The parameters builder passes each size
 * to the real builder at once, where it is checked, and keeps the variant in
 * variantOrIdRequirement until build. The second constructor argument carries nothing.
 */
public final class KeyBuilder {
    public final int kind;
    /**
     * For key kinds, the parameters: a spec wrapper for EAX, GCM and GCM-SIV, or Tink parameters
     * for CMAC and HMAC. For kind 9, the key size as an Integer.
     */
    public Object parametersOrKeySize;
    /**
     * The key's SecretBytes for key kinds; the tag size for kind 9.
     */
    public Object secretOrTagSize;
    /**
     * An Integer id requirement for key kinds, passed on even when null; an
     * AesCmacParameters.Variant for kind 9.
     */
    public Object variantOrIdRequirement;
    /**
     * Created on first use and then reused, so the size setters and buildAesCmacParameters share
     * one builder.
     */
    private AesCmacParameters.Builder aesCmacParameters;

    public KeyBuilder(int kind, boolean unused) {
        this.kind = kind;
    }

    private AesCmacParameters.Builder aesCmacParameters() {
        if (aesCmacParameters == null) {
            aesCmacParameters = AesCmacParameters.builder();
        }
        return aesCmacParameters;
    }

    /**
     * Tink checks the size first; if it throws, the field below keeps its old value, so the field
     * only holds sizes Tink accepted.
     */
    public KeyBuilder setKeySizeBytes(int keySizeBytes) throws GeneralSecurityException {
        aesCmacParameters().setKeySizeBytes(keySizeBytes);
        parametersOrKeySize = keySizeBytes;
        return this;
    }

    public KeyBuilder setTagSizeBytes(int tagSizeBytes) throws GeneralSecurityException {
        aesCmacParameters().setTagSizeBytes(tagSizeBytes);
        secretOrTagSize = tagSizeBytes;
        return this;
    }

    public AesCmacParameters buildAesCmacParameters() throws GeneralSecurityException {
        // The variant is applied only here, so it must be in variantOrIdRequirement before this
        // call. A second call reuses the same builder with its sizes.
        return aesCmacParameters().setVariant((AesCmacParameters.Variant) variantOrIdRequirement).build();
    }

    public AesEaxKey buildAesEaxKey() throws GeneralSecurityException {
        AesEaxKey.Builder builder = AesEaxKey.builder();
        // Null fields are not passed on, so Tink's builder sees them as unset.
        if (parametersOrKeySize != null) {
            builder.setParameters(((AesEaxSpec) parametersOrKeySize).parameters);
        }
        if (secretOrTagSize != null) {
            builder.setKeyBytes((SecretBytes) secretOrTagSize);
        }
        // Tink checks the id requirement against the variant of the parameters when building.
        return builder.setIdRequirement((Integer) variantOrIdRequirement).build();
    }

    public AesGcmKey buildAesGcmKey() throws GeneralSecurityException {
        AesGcmKey.Builder builder = AesGcmKey.builder();
        if (parametersOrKeySize != null) {
            builder.setParameters(((AesGcmSpec) parametersOrKeySize).parameters);
        }
        if (secretOrTagSize != null) {
            builder.setKeyBytes((SecretBytes) secretOrTagSize);
        }
        return builder.setIdRequirement((Integer) variantOrIdRequirement).build();
    }

    public AesGcmSivKey buildAesGcmSivKey() throws GeneralSecurityException {
        AesGcmSivKey.Builder builder = AesGcmSivKey.builder();
        if (parametersOrKeySize != null) {
            builder.setParameters(((AesGcmSivSpec) parametersOrKeySize).parameters);
        }
        if (secretOrTagSize != null) {
            builder.setKeyBytes((SecretBytes) secretOrTagSize);
        }
        return builder.setIdRequirement((Integer) variantOrIdRequirement).build();
    }

    public AesCmacKey buildAesCmacKey() throws GeneralSecurityException {
        AesCmacKey.Builder builder = AesCmacKey.builder();
        if (parametersOrKeySize != null) {
            // Here the field holds Tink's AesCmacParameters directly, not a spec wrapper as in the
            // AEAD builders.
            builder.setParameters((AesCmacParameters) parametersOrKeySize);
        }
        if (secretOrTagSize != null) {
            // The CMAC builder takes the same SecretBytes through a setter named setAesKeyBytes.
            builder.setAesKeyBytes((SecretBytes) secretOrTagSize);
        }
        return builder.setIdRequirement((Integer) variantOrIdRequirement).build();
    }

    public HmacKey buildHmacKey() throws GeneralSecurityException {
        HmacKey.Builder builder = HmacKey.builder();
        if (parametersOrKeySize != null) {
            // As with CMAC, the field holds Tink's HmacParameters directly.
            builder.setParameters((HmacParameters) parametersOrKeySize);
        }
        if (secretOrTagSize != null) {
            builder.setKeyBytes((SecretBytes) secretOrTagSize);
        }
        return builder.setIdRequirement((Integer) variantOrIdRequirement).build();
    }
}
