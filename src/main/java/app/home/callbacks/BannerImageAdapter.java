package app.home.callbacks;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calvenia.datacenter.http.modules.base.hall.beans.BannersV2Bean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import common.SharedComponent;
import views.ViewUtil;

/**
 * Renders each banner as a full-size image with rounded corners.
 */
public final class BannerImageAdapter extends BannerAdapter {
    @Override
    public final void onBindView(Object obj, Object obj2, int i, int i2) {
        BannerViewHolder holder = (BannerViewHolder) obj;
        BannersV2Bean.BannerBean bannerBean = (BannersV2Bean.BannerBean) obj2;
        ImageView imageView = holder.imageView;
        // FIT_XY stretches the cover to fill the view, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Context context = holder.itemView.getContext();
        SharedComponent.getInstance().loadImage(context, bannerBean.getCover(), imageView, 0);
    }

    @Override
    public final Object onCreateHolder(ViewGroup viewGroup, int i) {
        ImageView imageView = new ImageView(viewGroup.getContext());
        // -1 by -1 is MATCH_PARENT in both directions, so the image fills the banner page.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ViewUtil.applyCornerRadius(imageView, 29.0f);
        BannerViewHolder holder = new BannerViewHolder(imageView);
        return holder;
    }

    public BannerImageAdapter(List list) {
        super(list);
    }
}
