package proto;

import com.google.crypto.tink.proto.OutputPrefixType;

/**
 * The protobuf enum com.google.crypto.tink.proto.OutputPrefixType under the name the shrunk code
 * uses; value is the real constant.
 */
public final class OutputPrefixTypeProto {
    public final OutputPrefixType value;

    public OutputPrefixTypeProto(OutputPrefixType value) {
        this.value = value;
    }

    public int ordinal() {
        return value.ordinal();
    }

    public int getNumber() {
        return value.getNumber();
    }
}
