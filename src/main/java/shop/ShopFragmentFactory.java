package shop;

import androidx.fragment.app.Fragment;

/**
 * The shop's pages by plan type: "time" (VIP days) or "traffic".
 */
public final class ShopFragmentFactory {

    public static final String TYPE_TIME = "time";
    public static final String TYPE_TRAFFIC = "traffic";

    private ShopFragmentFactory() {
    }

    public static Fragment create(String type) {
        return ShopFragment.newInstance(type);
    }
}
