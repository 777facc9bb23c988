package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

import java.io.InputStream;

/**
 * Glide's StreamAssetPathFetcher under the name the shrunk code uses; the app only builds kind 0.
 */
public class j_2 extends StreamAssetPathFetcher implements e_2<InputStream> {

    public final int kind;

    public j_2(AssetManager assetManager, String path, int kind) {
        super(assetManager, path);
        this.kind = kind;
    }
}
