package app.ui.support;

import com.tencent.mmkv.MMKV;

import io.reactivex.functions.Action;
import helpers.CommonEventHelper;
import locator.ServiceLocator;

/**
 * Runs as a completion step, and the type chosen at construction decides what it does.
 */
public final class DelayedAction implements Action {
   public final int type;

   public DelayedAction(int type) {
      super();
      this.type = type;
   }

   // Type 15 works on the "common" MMKV store; every other type finishes the current event
   @Override
   public final void run() {
      switch (type) {
         case 15:
            MMKV.mmkvWithID("common").sync();
            return;
         default:
            ServiceLocator.get(CommonEventHelper.class).hideLoading();
            return;
      }
   }
}
