package app.source;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.UriLoader;

/**
 * Glide's UriLoader.LocalUriFetcherFactory under the second name the shrunk code uses:
 * createDataFetcher = build.
 */
public interface DataSourceListener extends UriLoader.LocalUriFetcherFactory {

    DataFetcher createDataFetcher(Uri uri);

    @Override
    default DataFetcher build(Uri uri) {
        return createDataFetcher(uri);
    }
}
