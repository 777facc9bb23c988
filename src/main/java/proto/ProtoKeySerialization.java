package proto;

import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.shaded.protobuf.ByteString;

/**
 * Tink's com.google.crypto.tink.internal.ProtoKeySerialization with its getters read into the
 * fields the shrunk code uses.
 */
public final class ProtoKeySerialization {
    public final String typeUrl;
    public final ByteString value;
    public final OutputPrefixTypeProto outputPrefixType;
    public final Integer idRequirement;

    private ProtoKeySerialization(com.google.crypto.tink.internal.ProtoKeySerialization serialization) {
        this.typeUrl = serialization.getTypeUrl();
        this.value = serialization.getValue();
        this.outputPrefixType = new OutputPrefixTypeProto(serialization.getOutputPrefixType());
        this.idRequirement = serialization.getIdRequirementOrNull();
    }

    /**
     * The cast a parser does on its input: serialization must be a Tink ProtoKeySerialization.
     */
    public static ProtoKeySerialization of(Serialization serialization) {
        return new ProtoKeySerialization((com.google.crypto.tink.internal.ProtoKeySerialization) serialization);
    }
}
