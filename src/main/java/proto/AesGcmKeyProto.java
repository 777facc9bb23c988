package proto;

import com.google.crypto.tink.proto.AesGcmKey;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

/**
 * The protobuf message com.google.crypto.tink.proto.AesGcmKey under the name the shrunk code uses;
 * proto is the parsed message.
 */
public final class AesGcmKeyProto {
    public final AesGcmKey proto;

    public AesGcmKeyProto(AesGcmKey proto) {
        this.proto = proto;
    }

    public static AesGcmKeyProto parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new AesGcmKeyProto(AesGcmKey.parseFrom(data, registry));
    }

    public int getVersion() {
        return proto.getVersion();
    }

    public ByteString getKeyValue() {
        return proto.getKeyValue();
    }
}
