package app.ui.support;

import androidx.activity.OnBackPressedCallback;

/**
 * While enabled, it swallows back presses so the screen stays open. Disable it to let back work
 * again.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
   // Consumes the back press without doing anything while enabled
   @Override
   public final void handleOnBackPressed() {
   }

   public BackPressedCallback(boolean enabled) {
      super(enabled);
   }
}
