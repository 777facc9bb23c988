/*
 * ViewPager2 fragment adapter whose pages depend on activity.shopType. Type 0 has no pages, 1 has
 * a time page and a traffic page, 2 only time, and 3 only traffic. Item ids join shopType and
 * position, so after shopType changes, containsItem rejects the old ids and FragmentStateAdapter
 * drops their fragments instead of reusing pages of the wrong type.
 */
package app.ui.support;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calvenia.vpn.ui.ShopActivity;

import shop.ShopFragmentFactory;
import errors.Unreachable;

public final class ShopPagerAdapter extends FragmentStateAdapter {
   public final ShopActivity activity;

   @Override
   public final Fragment createFragment(int position) {
      switch (activity.shopType) {
         case 0:
            // getItemCount is 0 for this type, so this blank Fragment is only a fallback.
            return new Fragment();
         case 1:
            // Only positions 0 and 1 exist for type 1, matching the count of 2.
            switch (position) {
               case 0:
                  return ShopFragmentFactory.create("time");
               case 1:
                  return ShopFragmentFactory.create("traffic");
               default:
                  Unreachable.fail("Wrong position: " + position);
                  return new Fragment();
            }
         case 2:
            return ShopFragmentFactory.create("time");
         case 3:
            return ShopFragmentFactory.create("traffic");
         default:
            Unreachable.fail("Wrong shop type: " + activity.shopType);
            return new Fragment();
      }
   }

   @Override
   public final int getItemCount() {
      switch (activity.shopType) {
         case 0:
            return 0;
         case 1:
            return 2;
         case 2:
         case 3:
            return 1;
         default:
            Unreachable.fail("Wrong shop type: " + activity.shopType);
            return 0;
      }
   }

   // Item ids encode the shop type in the tens and the position in the units
   @Override
   public final boolean containsItem(long itemId) {
      // For example, id 21 decodes to type 2 and position 1. That id is rejected even while the
      // type is 2, because type 2 has only one page.
      int type = (int) (itemId / 10L);
      int position = (int) (itemId % 10L);
      return type == activity.shopType && position >= 0 && position < this.getItemCount();
   }

   @Override
   public final long getItemId(int position) {
      // Positions stay below 10, since at most 2 pages exist, so the units digit never runs into
      // the type. Type 1 at position 1 gives id 11.
      return (long) activity.shopType * 10L + (long) position;
   }

   public ShopPagerAdapter(ShopActivity activity, FragmentActivity fragmentActivity) {
      super(fragmentActivity);
      this.activity = activity;
   }
}
