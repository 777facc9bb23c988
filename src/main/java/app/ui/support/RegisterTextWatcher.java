package app.ui.support;

import android.text.Editable;
import android.text.TextWatcher;

import com.calvenia.vpn.ui.RegisterActivity;

/**
 * Re-validates the register form whenever a watched field changes.
 */
public final class RegisterTextWatcher
      implements TextWatcher {
   public final int type;
   public final RegisterActivity activity;

   /**
    * Both branches run the same check, so the type does not change the behaviour.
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

   private void ignoreTextEvent1(int start, int count, int after, CharSequence s) {
   }

   private void ignoreTextEvent2(int start, int count, int before, CharSequence s) {
   }

   private void ignoreTextEvent3(int start, int count, int after, CharSequence s) {
   }

   private void ignoreTextEvent4(int start, int count, int after, CharSequence s) {
   }

   private void ignoreTextEvent5(int start, int count, int after, CharSequence s) {
   }

   private void ignoreTextEvent6(int start, int before, int count, CharSequence s) {
   }

   private void ignoreTextEvent7(int start, int count, int before, CharSequence s) {
   }

   private void ignoreTextEvent8(int start, int count, int before, CharSequence s) {
   }

   private void ignoreTextEvent9(int start, int before, int count, CharSequence s) {
   }

   private void ignoreTextEvent10(int start, int before, int count, CharSequence s) {
   }

   /**
    * Intermediate callbacks stay empty, and validation runs once the Editable already holds the
    * new text.
    */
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
