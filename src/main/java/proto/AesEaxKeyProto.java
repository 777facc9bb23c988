package proto;

import com.google.crypto.tink.proto.AesEaxKey;
import com.google.crypto.tink.proto.AesEaxParams;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

/**
 * The protobuf message com.google.crypto.tink.proto.AesEaxKey under the name the shrunk code uses;
 * proto is the parsed message.
 */
public final class AesEaxKeyProto {
    public final AesEaxKey proto;

    public AesEaxKeyProto(AesEaxKey proto) {
        this.proto = proto;
    }

    public static AesEaxKeyProto parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new AesEaxKeyProto(AesEaxKey.parseFrom(data, registry));
    }

    public int getVersion() {
        return proto.getVersion();
    }

    public ByteString getKeyValue() {
        return proto.getKeyValue();
    }

    public AesEaxParams getParams() {
        return proto.getParams();
    }
}
