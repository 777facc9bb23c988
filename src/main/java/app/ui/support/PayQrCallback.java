/*
 * Serves as one RxJava callback object for the payment QR screen, with the type fixed at
 * construction choosing how accept behaves. subscribe encodes activity.qrContent into a bitmap, or
 * fails with an ErrorResult. accept with a type other than 1 shows that bitmap, picks a logo from
 * payType and reveals the save button. apply ignores its input, captures qrCodeLayout as a bitmap
 * and returns a Single that compresses it as PNG on the io scheduler. accept with type 1 then
 * takes the saved Uri, shows a toast and may open the matching payment app. reload runs the
 * activity's QR load again.
 */
package app.ui.support;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.calvenia.vpn.ui.PayQRCodeActivity;
import com.jsvpn.fast.R;


import core.AppContext;
import android.text.TextUtils;
import io.reactivex.SingleEmitter;
import errors.ErrorResult;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import helpers.ToastHelper;
import listener.ReloadListener;
import locator.ServiceLocator;
import io.reactivex.Single;
import navigation.Navigator;
import app.qrcode.QrCodeEncoder;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import app.callbacks.BitmapCompressTask;

public final class PayQrCallback
      implements
      Function,
      Consumer,
      ReloadListener,
      SingleOnSubscribe {
   /**
    * Type 1 makes accept expect a saved-image Uri. Any other value makes it expect a generated QR
    * Bitmap.
    */
   public final int type;
   public final PayQRCodeActivity activity;

   public PayQrCallback(PayQRCodeActivity activity, int type) {
      super();
      this.type = type;
      this.activity = activity;
   }

   @Override
   public void accept(Object event) {
      // This stays false unless the package lookup finds the app installed and enabled, so a
      // missing or disabled app just skips the launch after the toast.
      boolean isAppEnabled = false;
      switch (type) {
         case 1:
            Uri uri = (Uri) event;
            ServiceLocator.get(ToastHelper.class).showToast(R.string.app_common_save_success);
            // Opens the matching payment app once the QR code has been saved
            if ("alipay".equals(activity.payType)) {
               String packageName = "com.eg.android.AlipayGphone";
               if (!TextUtils.isEmpty(packageName)) {
                  PackageManager packageManager = AppContext.getContext().getPackageManager();

                  // NameNotFoundException means the package is not installed. It is swallowed
                  // here, and isAppEnabled stays false.
                  try {
                     isAppEnabled = packageManager.getApplicationInfo(packageName, 0).enabled;
                  } catch (PackageManager.NameNotFoundException e) {
                  }
               }

               if (isAppEnabled) {
                  // The app is opened through a view intent on its URL scheme, started by the
                  // navigator with the activity as the caller.
                  Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://"));
                  Navigator.getInstance().startActivity(activity, intent, null);
               }
            } else if ("wechat".equals(activity.payType)) {
               String packageName = "com.tencent.mm";
               if (!TextUtils.isEmpty(packageName)) {
                  PackageManager packageManager = AppContext.getContext().getPackageManager();

                  try {
                     isAppEnabled = packageManager.getApplicationInfo(packageName, 0).enabled;
                  } catch (PackageManager.NameNotFoundException e) {
                  }
               }

               if (isAppEnabled) {
                  Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("weixin://"));
                  Navigator.getInstance().startActivity(activity, intent, null);
               }
            }
            return;
         default:
            // This branch expects the Bitmap emitted by subscribe.
            Bitmap bitmap = (Bitmap) event;
            activity.ivQrCode.setImageBitmap(bitmap);
            activity.ivPayLogo.setVisibility(View.VISIBLE);
            // Unlike the equals checks above, a switch on a String needs payType to be non-null.
            // Any value not listed falls back to the unknown logo.
            switch (activity.payType) {
               case "alipay":
                  activity.ivPayLogo.setImageResource(R.drawable.app_pay_qrcode_alipay);
                  break;
               case "wechat":
                  activity.ivPayLogo.setImageResource(R.drawable.app_pay_qrcode_wechat);
                  break;
               case "qq":
                  activity.ivPayLogo.setImageResource(R.drawable.app_pay_qrcode_qq);
                  break;
               case "union_pay":
                  activity.ivPayLogo.setImageResource(R.drawable.app_pay_qrcode_union_pay);
                  break;
               // These three payType values share one logo.
               case "usdt":
               case "pyusd":
               case "erc20":
                  activity.ivPayLogo.setImageResource(R.drawable.app_pay_qrcode_usdt);
                  break;
               default:
                  activity.ivPayLogo.setImageResource(R.drawable.app_pay_qrcode_unknown);
                  break;
            }

            // The save button appears only once a QR image is in place.
            activity.btnSave.setVisibility(View.VISIBLE);
            return;
      }
   }

   @Override
   public Object apply(Object result) {
      // The input is ignored. The layout is captured as it currently shows, so the saved picture
      // matches the screen, logo included, as far as the layout holds it.
      Bitmap viewBitmap = AppContext.captureBitmap(activity.qrCodeLayout);
      // The compress task is the SingleOnSubscribe that writes the PNG. The type-1 accept casts
      // its result to a Uri.
      BitmapCompressTask saveTask = new BitmapCompressTask(
            11,
            Bitmap.CompressFormat.PNG,
            viewBitmap
      );
      // subscribeOn(io) keeps the capture's compression and write off the main thread. Returning a
      // Single lets this function act as a flatMap step.
      return Single.create(saveTask)
            .subscribeOn(Schedulers.io());
   }

   @Override
   public void reload() {
      activity.loadQrCode();
   }

   @Override
   public void subscribe(SingleEmitter emitter) {
      // Encoding runs on whatever thread subscribes. A null bitmap becomes an ErrorResult with the
      // localized failure text and code 0.
      Bitmap qrBitmap = QrCodeEncoder.encode(activity.qrContent);
      if (qrBitmap == null) {
         emitter.onError(
               new ErrorResult(activity.getString(R.string.app_pay_qr_code_create_failed), 0, null)
         );
      } else {
         emitter.onSuccess(qrBitmap);
      }
   }
}
