package app.model;

import com.bumptech.glide.load.model.UriLoader;

/**
 * Glide's UriLoader under the name the shrunk code uses.
 */
public class DefaultCallAdapter extends UriLoader {

    public DefaultCallAdapter(UriLoader.LocalUriFetcherFactory factory) {
        super(factory);
    }
}
