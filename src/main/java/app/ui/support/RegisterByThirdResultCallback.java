package app.ui.support;

import com.calvenia.vpn.ui.RegisterByThirdActivity;

import io.reactivex.functions.Consumer;
import result.ActionResult;

/**
 * Closes the third-party register screen after a successful request.
 */
public final class RegisterByThirdResultCallback implements Consumer {
   public final int type;
   public final RegisterByThirdActivity activity;

   @Override
   public final void accept(Object o) {
      ActionResult result = (ActionResult) o;
      // Every type reports RESULT_OK (-1) and finishes the screen, so the type has no effect here.
      switch (type) {
         case 0:
            activity.setResult(-1);
            activity.finish();
            break;
         case 1:
            activity.setResult(-1);
            activity.finish();
            break;
         default:
            activity.setResult(-1);
            activity.finish();
      }

   }

   public RegisterByThirdResultCallback(RegisterByThirdActivity activity, int type) {
      super();
      this.type = type;
      this.activity = activity;
   }
}
