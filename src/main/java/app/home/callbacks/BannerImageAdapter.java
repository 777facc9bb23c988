/*
 * Supplies the pages of a banner carousel. onCreateHolder builds one full-size, rounded ImageView
 * per page, and onBindView loads each banner bean's cover image into that view.
 */
package app.home.callbacks;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calvenia.datacenter.http.modules.base.hall.beans.BannersV2Bean;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

import image.ImageLoader;
import views.ViewUtil;

public final class BannerImageAdapter extends BannerAdapter<BannersV2Bean.BannerBean, BannerImageHolder> {
    @Override
    public final void onBindView(BannerImageHolder holder, BannersV2Bean.BannerBean bannerBean, int position, int size) {
        // The scale type is set again on bind, so every bound page stretches its image to the view
        // bounds, whatever view it was given.
        ImageView imageView = holder.imageView;
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Context context = holder.itemView.getContext();
        ImageLoader.getInstance().load(context, bannerBean.getCover(), imageView, 0);
    }

    @Override
    public final BannerImageHolder onCreateHolder(ViewGroup viewGroup, int viewType) {
        ImageView imageView = new ImageView(viewGroup.getContext());
        // The image fills the banner page.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Corner rounding is applied once, when the view is created; bound pages reuse it.
        ViewUtil.applyCornerRadius(imageView, 29.0f);
        return new BannerImageHolder(imageView);
    }

    /**
     * Each element of the list is bound as a BannersV2Bean.BannerBean, so an element of any other
     * type fails with ClassCastException when it is bound.
     */
    public BannerImageAdapter(List list) {
        super(list);
    }
}
