package image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * Loads remote images into views (Glide).
 */
public final class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Loads url into imageView; placeholderRes (0 for none) shows until it arrives or if it fails.
     */
    public void load(Context context, String url, ImageView imageView, int placeholderRes) {
        RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(context).load(url);
        if (placeholderRes != 0) {
            request = request.placeholder(placeholderRes).error(placeholderRes);
        }
        request.into(imageView);
    }

    /**
     * Cancels a pending load into imageView and clears its image.
     */
    public static void clear(Context context, ImageView imageView) {
        Glide.with(context).clear(imageView);
    }
}
