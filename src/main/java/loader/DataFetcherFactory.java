package loader;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.AssetUriLoader;

/**
 * Glide's AssetUriLoader.AssetFetcherFactory under the name the shrunk code uses:
 * createAssetFetcher = buildFetcher.
 */
public interface DataFetcherFactory extends AssetUriLoader.AssetFetcherFactory {

    DataFetcher createAssetFetcher(AssetManager assetManager, String path);

    @Override
    default DataFetcher buildFetcher(AssetManager assetManager, String path) {
        return createAssetFetcher(assetManager, path);
    }
}
