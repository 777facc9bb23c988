package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.InputStream;

/**
 * Glide's StreamLocalUriFetcher under the second name the shrunk code uses; the app only builds
 * kind 1.
 */
public class m_2 extends StreamLocalUriFetcher implements e_2<InputStream> {

    public final int kind;

    public m_2(int kind, Uri uri, ContentResolver resolver) {
        super(resolver, uri);
        this.kind = kind;
    }
}
