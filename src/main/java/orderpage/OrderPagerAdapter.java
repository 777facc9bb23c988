/*
 * Supplies the order screen's ViewPager2 pages, building one OrderListFragment per position.
 */
package orderpage;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calvenia.vpn.ui.order.OrderActivity;
import com.calvenia.vpn.ui.order.OrderListFragment;

/**
 * The order screen's pages: 0 plan orders, 1 card-key orders.
 */
public final class OrderPagerAdapter extends FragmentStateAdapter {

    public OrderPagerAdapter(OrderActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        return OrderListFragment.newInstance(position);
    }

    @Override
    public int getItemCount() {
        // A third page would also need a tab in OrderPageChangeListener, which marks only
        // positions 0 and 1.
        return 2;
    }
}
