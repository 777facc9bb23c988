/*
 * One-shot global layout listener for the register screen. It waits until the phone label has been
 * measured and then places the email label after it. It unregisters itself on the first call, so
 * later layout passes leave the margin alone.
 */
package app.ui.support;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.calvenia.vpn.ui.RegisterActivity;

import utils.AppHelper;
import views.ViewUtil;

public final class RegisterLayoutListener
      implements ViewTreeObserver.OnGlobalLayoutListener {
   /**
    * The type is stored, but both branches below run the same steps.
    */
   public final int type;
   public final RegisterActivity activity;

   // Offsets the email label by the phone label's width plus 52dp, once laid out
   @Override
   public final void onGlobalLayout() {
      switch (type) {
         case 3:
            RegisterActivity registerActivity = this.activity;
            // Removing the listener first keeps it to one run. Setting the margin causes another
            // layout pass, which would otherwise call it again.
            registerActivity.tvPhone.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            TextView emailView = registerActivity.tvEmail;
            // The width is only valid after layout and reads 0 before it. For example, a 200px
            // phone label plus dpToPx(52) of 156px at 3x density gives a 356px start margin.
            int margin = registerActivity.tvPhone.getWidth() + AppHelper.dpToPx(52.0F);
            ViewUtil.setStartMargin(margin, emailView);
            break;
         default:
            registerActivity = this.activity;
            registerActivity.tvPhone.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            emailView = registerActivity.tvEmail;
            margin = registerActivity.tvPhone.getWidth() + AppHelper.dpToPx(52.0F);
            ViewUtil.setStartMargin(margin, emailView);
      }

   }

   public RegisterLayoutListener(RegisterActivity activity, int type) {
      super();
      this.type = type;
      this.activity = activity;
   }
}
