package loader;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.UriLoader;

/**
 * Glide's UriLoader.LocalUriFetcherFactory under the name the shrunk code uses:
 * createUriFetcher = build.
 */
public interface LocalFetcherFactory extends UriLoader.LocalUriFetcherFactory {

    DataFetcher createUriFetcher(Uri uri);

    @Override
    default DataFetcher build(Uri uri) {
        return createUriFetcher(uri);
    }
}
