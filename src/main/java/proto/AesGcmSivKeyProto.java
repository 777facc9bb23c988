package proto;

import com.google.crypto.tink.proto.AesGcmSivKey;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

/**
 * The protobuf message com.google.crypto.tink.proto.AesGcmSivKey under the name the shrunk code uses;
 * proto is the parsed message.
 */
public final class AesGcmSivKeyProto {
    public final AesGcmSivKey proto;

    public AesGcmSivKeyProto(AesGcmSivKey proto) {
        this.proto = proto;
    }

    public static AesGcmSivKeyProto parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new AesGcmSivKeyProto(AesGcmSivKey.parseFrom(data, registry));
    }

    public int getVersion() {
        return proto.getVersion();
    }

    public ByteString getKeyValue() {
        return proto.getKeyValue();
    }
}
