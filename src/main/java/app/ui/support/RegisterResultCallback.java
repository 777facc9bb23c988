/*
 * Consumer for register screen requests. The type chosen at construction decides whether a result
 * restarts the ctvCode countdown or closes the screen with RESULT_OK.
 */
package app.ui.support;

import com.calvenia.vpn.ui.RegisterActivity;

import io.reactivex.functions.Consumer;
import android.app.Activity;

public final class RegisterResultCallback implements Consumer {
   public final int type;
   public final RegisterActivity activity;

   @Override
   public final void accept(Object result) {
      switch (type) {
         // Types 1 and 2 start ctvCode's countdown and leave the screen open. Every other type
         // falls to the closing branch.
         case 1:
         case 2:
            activity.ctvCode.startCountdown();
            break;
         // The caller learns that registration succeeded before this screen
         // closes.
         default:
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
      }

   }

   public RegisterResultCallback(RegisterActivity activity, int type) {
      super();
      this.type = type;
      this.activity = activity;
   }
}
