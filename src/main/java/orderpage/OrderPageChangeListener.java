package orderpage;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.calvenia.vpn.ui.order.OrderActivity;

/**
 * Marks the order screen's tab of the page shown (by swipe or tab tap): bold text and its
 * underline.
 */
public final class OrderPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final OrderActivity activity;

    public OrderPageChangeListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        mark(activity.normalText, activity.normalView, position == 0);
        mark(activity.cardKeyText, activity.cardKeyView, position == 1);
    }

    private static void mark(TextView text, View underline, boolean selected) {
        text.setSelected(selected);
        text.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        underline.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }
}
