/*
 * Reads invoiceId, payType and qrContent from the launch extras, or from the saved state after a
 * restart; checkPrerequisites closes the page before setup when the QR content is empty.
 * setupWindow wires the views, registers for EventBus events and starts loadQrCode, and
 * releaseViews removes the registration and stops polling. Polling is a Runnable on the main
 * Handler that posts itself again; onResume posts it and onPause removes it, so it runs only while
 * the page is in front. PaymentPresenter is the shared state: its invoiceId decides whether
 * leaving must ask first, and its checkOrder is called by each poll and by the paid button.
 */
package com.calvenia.vpn.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calvenia.vpn.ui.common.CommonNavView;
import com.jsvpn.fast.R;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.auth.EventBusHolder;
import app.auth2.TypedDelegate;
import app.payment.PaymentPresenter;
import app.ui.base.InitCheckActivity;
import app.ui.support.PayQrCallback;
import app.ui.support.PayQrTarget;
import dialog.AlertDialogBuilder;
import events.PaySuccessEvent;
import helpers.ToastHelper;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import result.ActionResult;

/**
 * The QR code of an invoice's payment, to scan with the pay app of payType: it can be saved to
 * the gallery (which then opens Alipay or WeChat when installed). While the page shows, the
 * invoice is checked at the server every few seconds; a paid invoice (PaySuccessEvent) closes it.
 * Leaving an unpaid invoice asks first.
 */
public class PayQRCodeActivity extends InitCheckActivity {

    /**
     * The extra keys are also the keys of the saved-state Bundle, so a single reader in
     * checkPrerequisites serves both.
     */
    public static final String EXTRA_INVOICE_ID = PayQRCodeActivity.class.getName() + ".invoiceId";
    public static final String EXTRA_PAY_TYPE = PayQRCodeActivity.class.getName() + ".payType";
    public static final String EXTRA_QR_CONTENT = PayQRCodeActivity.class.getName() + ".qrContent";

    /** How often the invoice is checked while the page is in front. */
    public static final long STATUS_CHECK_INTERVAL_MS = 3000L;

    /** The TypedDelegate kind of the leave dialog (its default dialog kind). */
    private static final int LEAVE_DIALOG_KIND = 1;

    public long invoiceId;
    public String payType;
    /** The text the QR code encodes, or the address of a ready QR image. */
    public String qrContent;

    public CommonNavView navView;
    public View qrCodeLayout;
    public ImageView ivQrCode;
    public ImageView ivPayLogo;
    public TextView tvTip;
    public Button btnSave;
    public Button btnPaid;

    /**
     * Bound to the main looper, so statusCheck and each time it posts itself again run on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable statusCheck = new Runnable() {
        @Override
        public void run() {
            // The poll passes false; the paid button passes true to the same method.
            PaymentPresenter.getInstance().checkOrder(false);
            // Posts itself again, so one post keeps polling every 3000 ms until removeCallbacks is
            // called.
            handler.postDelayed(this, STATUS_CHECK_INTERVAL_MS);
        }
    };

    /**
     * qrContent must not be empty, or the page closes itself at startup.
     */
    public static void start(Activity activity, long invoiceId, String payType, String qrContent) {
        Intent intent = new Intent(activity, PayQRCodeActivity.class);
        intent.putExtra(EXTRA_INVOICE_ID, invoiceId);
        intent.putExtra(EXTRA_PAY_TYPE, payType);
        intent.putExtra(EXTRA_QR_CONTENT, qrContent);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_pay_qrcode;
    }

    @Override
    public int getTopInsetViewId() {
        return R.id.vw_status;
    }

    @Override
    public int getBottomInsetViewId() {
        return R.id.vw_navi;
    }

    @Override
    public boolean checkPrerequisites(Bundle savedInstanceState) {
        if (!super.checkPrerequisites(savedInstanceState)) {
            return false;
        }
        // Saved state takes priority over the intent, so a recreated page keeps the values written
        // in onSaveInstanceState.
        Bundle args = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        if (args == null || TextUtils.isEmpty(args.getString(EXTRA_QR_CONTENT))) {
            // With no content there is nothing to show, so the page finishes and returning false
            // skips setup.
            finish();
            return false;
        }
        // A missing invoice id reads as 0, which later makes confirmLeave close the page without
        // asking.
        invoiceId = args.getLong(EXTRA_INVOICE_ID);
        // payType falls back to an empty string instead of null.
        payType = args.getString(EXTRA_PAY_TYPE, "");
        qrContent = args.getString(EXTRA_QR_CONTENT);
        return true;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(EXTRA_INVOICE_ID, invoiceId);
        outState.putString(EXTRA_PAY_TYPE, payType);
        outState.putString(EXTRA_QR_CONTENT, qrContent);
    }

    @Override
    public void setupWindow(Bundle savedInstanceState) {
        super.setupWindow(savedInstanceState);
        navView = findViewById(R.id.cnv_nav);
        qrCodeLayout = findViewById(R.id.cl_qrcode);
        ivQrCode = findViewById(R.id.iv_qrcode);
        ivPayLogo = findViewById(R.id.iv_pay_logo);
        tvTip = findViewById(R.id.tv_tip);
        btnSave = findViewById(R.id.btn_save);
        btnPaid = findViewById(R.id.btn_paid);

        navView.setTitle(getString(R.string.app_pay_qr_title));
        // The nav button and the system back button both go to confirmLeave, so neither one skips
        // the check for an unpaid invoice.
        navView.setListener(this::confirmLeave);
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                confirmLeave();
            }
        });
        btnSave.setOnClickListener(v -> saveQrCode());
        btnPaid.setOnClickListener(v -> PaymentPresenter.getInstance().checkOrder(true));
        tvTip.setOnClickListener(v -> {
            // The tip retries only while it is selected, which is after a failure shown with retry
            // true; taps on the loading text do nothing.
            if (tvTip.isSelected()) {
                new PayQrCallback(this, 0).reload();
            }
        });
        // This is paired with unregister in releaseViews; without it onPaySuccess would never be
        // called.
        EventBusHolder.getInstance().getEventBus().register(this);
        loadQrCode();
    }

    @Override
    public void releaseViews() {
        handler.removeCallbacks(statusCheck);
        EventBusHolder.getInstance().getEventBus().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Polling is not started when initFailed is set.
        if (!initFailed) {
            // Removing the callback first keeps a single pending check, even if onResume runs
            // twice without onPause in between.
            handler.removeCallbacks(statusCheck);
            handler.postDelayed(statusCheck, STATUS_CHECK_INTERVAL_MS);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(statusCheck);
    }

    /**
     * Shows the QR code: a ready image is loaded from its address, any other content is encoded
     * here. Saving is offered once the code shows; a failed encoding can be retried from the tip.
     */
    public void loadQrCode() {
        // Save and the pay logo stay hidden until a code shows, and the loading tip cannot be
        // tapped to retry.
        btnSave.setVisibility(View.GONE);
        ivPayLogo.setVisibility(View.GONE);
        showTip(getString(R.string.app_pay_qr_code_loading), false);
        if (isImageAddress(qrContent)) {
            Glide.with(this).asBitmap().load(qrContent).listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    showTip(getString(R.string.app_pay_qr_code_create_failed), true);
                    // Returning false lets Glide go on and notify the target as usual.
                    return false;
                }

                @Override
                public boolean onResourceReady(@NonNull Bitmap resource, @NonNull Object model, Target<Bitmap> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                    hideTip();
                    return false;
                }
            }).into(new PayQrTarget(this));
            return;
        }
        // Encoding runs on the computation scheduler; the bitmap comes back on the main thread,
        // where the tip is hidden before PayQrCallback.accept receives it.
        SingleOnSubscribe<Object> encode = new PayQrCallback(this, 0);
        Single.create(encode)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(bitmap -> {
                    hideTip();
                    new PayQrCallback(this, 0).accept(bitmap);
                }, error -> showTip(error.getMessage(), true));
    }

    /** Saves what the QR area shows to the gallery, then opens the pay app (PayQrCallback 1). */
    public void saveQrCode() {
        // The chain starts from the fixed ActionResult.DEFAULT; save does the work, onSaved
        // receives its result on the main thread, and any error is shown in a toast.
        Function<Object, Single<Object>> save = new PayQrCallback(this, 0);
        Consumer<Object> onSaved = new PayQrCallback(this, 1);
        Single.<Object>just(ActionResult.DEFAULT)
                .flatMap(save)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(onSaved, ToastHelper::showError);
    }

    /**
     * Leaving while the invoice still waits for its payment asks first: "paid" checks the
     * invoice, cancel leaves (TypedDelegate's default dialog kind).
     */
    public void confirmLeave() {
        // No dialog appears when the presenter is tracking a different invoice, or when this
        // page's id is 0; for example, presenter id 42 and page id 41 finish the page at once.
        if (PaymentPresenter.getInstance().invoiceId != invoiceId || invoiceId == 0) {
            finish();
            return;
        }
        AlertDialogBuilder dialog = new AlertDialogBuilder(this);
        dialog.setContent(getString(R.string.app_pay_qr_leave_content));
        dialog.setConfirmText(getString(R.string.app_pay_qr_leave_paid));
        dialog.confirmListener = new TypedDelegate(this, LEAVE_DIALOG_KIND);
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccess(PaySuccessEvent event) {
        // Any PaySuccessEvent closes the page; its invoice is not compared with invoiceId.
        finish();
    }

    private void showTip(String text, boolean retry) {
        tvTip.setVisibility(View.VISIBLE);
        tvTip.setText(text);
        // Selected marks a tip that retries on tap.
        tvTip.setSelected(retry);
    }

    private void hideTip() {
        tvTip.setVisibility(View.GONE);
        tvTip.setSelected(false);
    }

    private static boolean isImageAddress(String content) {
        if (content == null || !(content.startsWith("http://") || content.startsWith("https://"))) {
            return false;
        }
        String path = android.net.Uri.parse(content).getPath();
        // A null path becomes empty, which matches no suffix; Locale.ROOT keeps the lowercasing
        // the same whatever the device language.
        path = path == null ? "" : path.toLowerCase(java.util.Locale.ROOT);
        return path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".jpeg") || path.endsWith(".webp");
    }
}
