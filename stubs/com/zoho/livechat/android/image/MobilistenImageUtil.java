// Stand-in for the chat SDK's image loader (not served): local paths and URLs through Glide.
package com.zoho.livechat.android.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zoho.salesiqembed.ktx.NumberExtensionsKt;

import java.io.File;

public final class MobilistenImageUtil {
    private MobilistenImageUtil() {
    }

    public static void loadImage(ImageView view, String pathOrUrl) {
        loadImage(view, pathOrUrl, 0f);
    }

    /** Loads a file path or a URL into the view, corners rounded by radiusDp. */
    public static void loadImage(ImageView view, String pathOrUrl, float radiusDp) {
        if (view == null || pathOrUrl == null) return;
        Object model = pathOrUrl.startsWith("/") ? new File(pathOrUrl) : pathOrUrl;
        if (radiusDp > 0) {
            Glide.with(view).load(model).transform(new RoundedCorners(Math.max(1, NumberExtensionsKt.toDp(radiusDp)))).into(view);
        } else {
            Glide.with(view).load(model).into(view);
        }
    }
}
