/*
 * Glide target for the pay screen's QR image. When the bitmap is ready it is shown along with the
 * save button. When Glide clears the load both are removed, so saving is offered only while an
 * image is displayed.
 */
package app.ui.support;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.calvenia.vpn.ui.PayQRCodeActivity;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class PayQrTarget extends CustomTarget {
   public final PayQRCodeActivity activity;

   public PayQrTarget(PayQRCodeActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onResourceReady(Object resource, Transition transition) {
      // This cast requires the request to be made as a bitmap load.
      Bitmap bitmap = (Bitmap) resource;
      activity.ivQrCode.setImageBitmap(bitmap);
      activity.btnSave.setVisibility(View.VISIBLE);
   }

   @Override
   public final void onLoadCleared(Drawable placeholder) {
      // Glide may reuse the bitmap after clearing, so the view must stop referencing it here.
      activity.ivQrCode.setImageBitmap(null);
      activity.btnSave.setVisibility(View.GONE);
   }
}
