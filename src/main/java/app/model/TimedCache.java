package app.model;

import com.bumptech.glide.load.model.ModelCache;

/**
 * Glide's ModelCache under the name the shrunk code uses.
 */
public class TimedCache extends ModelCache {

    public TimedCache(long size) {
        super(size);
    }
}
