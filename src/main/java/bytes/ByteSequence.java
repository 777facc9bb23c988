package bytes;

import com.google.crypto.tink.util.Bytes;

/**
 * Tink's com.google.crypto.tink.util.Bytes under the name the shrunk code uses.
 */
public final class ByteSequence {
    public final Bytes bytes;

    private ByteSequence(Bytes bytes) {
        this.bytes = bytes;
    }

    public static ByteSequence copyFrom(byte[] data) {
        return new ByteSequence(Bytes.copyFrom(data));
    }

    public byte[] toByteArray() {
        return bytes.toByteArray();
    }
}
