package app.model;

import com.bumptech.glide.util.LruCache;

/**
 * Glide's LruCache under the name the shrunk code uses.
 */
public class SizedCache extends LruCache {

    public SizedCache(long size) {
        super(size);
    }
}
