package proto;

import com.google.crypto.tink.proto.HmacKey;
import com.google.crypto.tink.proto.HmacParams;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

/**
 * The protobuf message com.google.crypto.tink.proto.HmacKey under the name the shrunk code uses;
 * proto is the parsed message.
 */
public final class HmacKeyProto {
    public final HmacKey proto;

    public HmacKeyProto(HmacKey proto) {
        this.proto = proto;
    }

    public static HmacKeyProto parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new HmacKeyProto(HmacKey.parseFrom(data, registry));
    }

    public int getVersion() {
        return proto.getVersion();
    }

    public ByteString getKeyValue() {
        return proto.getKeyValue();
    }

    public HmacParams getParams() {
        return proto.getParams();
    }
}
