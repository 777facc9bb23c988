/*
 * Consumer for the third-party registration screen. Whatever result it gets, it marks the activity
 * RESULT_OK and finishes it, handing control back to the screen that launched it.
 */
package app.ui.support;

import com.calvenia.vpn.ui.RegisterByThirdActivity;

import io.reactivex.functions.Consumer;
import android.app.Activity;

public final class RegisterByThirdResultCallback implements Consumer {
   /**
    * The type is stored, but every branch below has the same effect.
    */
   public final int type;
   public final RegisterByThirdActivity activity;

   @Override
   public final void accept(Object result) {
      // Every type reports RESULT_OK and finishes the screen, so the type has no effect here.
      switch (type) {
         case 0:
            // setResult comes before finish so the result is delivered with the closing activity.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            break;
         case 1:
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            break;
         default:
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
      }

   }

   public RegisterByThirdResultCallback(RegisterByThirdActivity activity, int type) {
      super();
      this.type = type;
      this.activity = activity;
   }
}
