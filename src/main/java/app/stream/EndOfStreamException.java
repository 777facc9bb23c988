package app.stream;

import java.io.IOException;

/**
 * The stream ended before the header did.
 */
public class EndOfStreamException extends IOException {

    public EndOfStreamException() {
        super("Unexpectedly reached end of a file");
    }
}
