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

/**
 * Renders each banner as a full-size image with rounded corners.
 */
public final class BannerImageAdapter extends BannerAdapter<BannersV2Bean.BannerBean, BannerImageHolder> {
    @Override
    public final void onBindView(BannerImageHolder obj, BannersV2Bean.BannerBean obj2, int i, int i2) {
        BannerImageHolder holder = (BannerImageHolder) obj;
        BannersV2Bean.BannerBean bannerBean = (BannersV2Bean.BannerBean) obj2;
        ImageView imageView = holder.imageView;
        // FIT_XY stretches the cover to fill the view, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Context context = holder.itemView.getContext();
        ImageLoader.getInstance().load(context, bannerBean.getCover(), imageView, 0);
    }

    @Override
    public final BannerImageHolder onCreateHolder(ViewGroup viewGroup, int i) {
        ImageView imageView = new ImageView(viewGroup.getContext());
        // -1 by -1 is MATCH_PARENT in both directions, so the image fills the banner page.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ViewUtil.applyCornerRadius(imageView, 29.0f);
        BannerImageHolder holder = new BannerImageHolder(imageView);
        return holder;
    }

    public BannerImageAdapter(List list) {
        super(list);
    }
}
