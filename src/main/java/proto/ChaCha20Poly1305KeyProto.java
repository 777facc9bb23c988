package proto;

import com.google.crypto.tink.proto.ChaCha20Poly1305Key;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

/**
 * The protobuf message com.google.crypto.tink.proto.ChaCha20Poly1305Key under the name the shrunk code uses;
 * proto is the parsed message.
 */
public final class ChaCha20Poly1305KeyProto {
    public final ChaCha20Poly1305Key proto;

    public ChaCha20Poly1305KeyProto(ChaCha20Poly1305Key proto) {
        this.proto = proto;
    }

    public static ChaCha20Poly1305KeyProto parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new ChaCha20Poly1305KeyProto(ChaCha20Poly1305Key.parseFrom(data, registry));
    }

    public int getVersion() {
        return proto.getVersion();
    }

    public ByteString getKeyValue() {
        return proto.getKeyValue();
    }
}
