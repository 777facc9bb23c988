/*
 * Lets Glide load models whose data already sits in an LruCache. handles accepts a model only when
 * the cache has an entry for it. buildLoadData keys the load by the model itself and wraps the
 * cached entry in a fetcher that hands it over at once, with no I/O.
 */
package app.model;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.util.LruCache;

/**
 * A Glide loader for models whose data is already in memory: cache maps a model to its data.
 */
public final class MemoryModelLoader implements ModelLoader<Object, Object> {

    public final LruCache<Object, Object> cache;
    public final int kind;

    public MemoryModelLoader(LruCache<Object, Object> cache, int kind) {
        this.cache = cache;
        this.kind = kind;
    }

    @Override
    public LoadData<Object> buildLoadData(@NonNull Object model, int width, int height, @NonNull Options options) {
        // The cache is read again here instead of reusing the lookup from handles, so an entry
        // evicted in between reaches the fetcher as null and the load fails through the callback.
        return new LoadData<>(new ObjectKey(model), new MemoryFetcher(cache.get(model)));
    }

    @Override
    public boolean handles(@NonNull Object model) {
        return cache.get(model) != null;
    }

    private static final class MemoryFetcher implements DataFetcher<Object> {

        private final Object data;

        MemoryFetcher(Object data) {
            this.data = data;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Object> callback) {
            // data was captured when the load was built; null means the entry was already gone
            // then.
            if (data != null) {
                callback.onDataReady(data);
            } else {
                callback.onLoadFailed(new IllegalStateException("No cached data"));
            }
        }

        /**
         * Nothing to release or stop, since the data is delivered synchronously inside loadData.
         */
        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @NonNull
        @Override
        public Class<Object> getDataClass() {
            return Object.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // Reported as MEMORY_CACHE so Glide treats the result as coming from memory rather
            // than from a local or remote source.
            return DataSource.MEMORY_CACHE;
        }
    }
}
