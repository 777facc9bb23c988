package app.stream;

import java.io.IOException;

/**
 * Reads an image header from a stream: readShort gives one byte (0-255), readInt two bytes
 * big-endian (0-65535).
 */
public interface ImageHeaderReader {

    int readFully(byte[] buffer, int count) throws IOException;

    short readShort() throws IOException;

    int readInt() throws IOException;

    long skipBytes(long count) throws IOException;
}
