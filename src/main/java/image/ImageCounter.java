package image;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Numbers the images the app saves to the gallery, so two saves in the same millisecond get
 * different file names.
 */
public final class ImageCounter {

    public static final AtomicInteger count = new AtomicInteger();

    private ImageCounter() {
    }
}
