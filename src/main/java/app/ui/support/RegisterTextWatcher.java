/*
 * TextWatcher for the register screen that asks the activity to re-evaluate its submit state after
 * each edit. Both type branches do the same thing, and the before and on-change callbacks are
 * empty.
 */
package app.ui.support;

import android.text.Editable;
import android.text.TextWatcher;

import com.calvenia.vpn.ui.RegisterActivity;

public final class RegisterTextWatcher
      implements TextWatcher {
   /**
    * The type is kept, but it does not change the outcome.
    */
   public final int type;
   public final RegisterActivity activity;

   /**
    * Only afterTextChanged acts, so the check sees the final text of each edit.
    */
   @Override
   public final void afterTextChanged(Editable editable) {
      switch (type) {
         case 3:
            activity.refreshSubmitState();
            break;
         default:
            activity.refreshSubmitState();
      }

   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
   }

   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   public RegisterTextWatcher(RegisterActivity activity, int type) {
      super();
      this.type = type;
      this.activity = activity;
   }
}
