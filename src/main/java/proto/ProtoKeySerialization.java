package proto;

import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;

/**
 * The parts of a Tink com.google.crypto.tink.internal.ProtoKeySerialization that the key parsers
 * read: type URL, serialized key, output prefix type and id requirement.
 */
public final class ProtoKeySerialization {
    public final String typeUrl;
    public final ByteString value;
    public final OutputPrefixType outputPrefixType;
    public final Integer idRequirement;

    private ProtoKeySerialization(com.google.crypto.tink.internal.ProtoKeySerialization serialization) {
        this.typeUrl = serialization.getTypeUrl();
        this.value = serialization.getValue();
        this.outputPrefixType = serialization.getOutputPrefixType();
        this.idRequirement = serialization.getIdRequirementOrNull();
    }

    /**
     * The cast a parser does on its input: serialization must be a Tink ProtoKeySerialization.
     */
    public static ProtoKeySerialization of(Serialization serialization) {
        return new ProtoKeySerialization((com.google.crypto.tink.internal.ProtoKeySerialization) serialization);
    }
}
