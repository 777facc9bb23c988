package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.InputStream;

/**
 * Glide's StreamLocalUriFetcher under the name the shrunk code uses; the app only builds kind 0.
 */
public class a_2 extends StreamLocalUriFetcher implements e_2<InputStream> {

    public final int kind;

    public a_2(ContentResolver resolver, Uri uri, int kind) {
        super(resolver, uri);
        this.kind = kind;
    }
}
