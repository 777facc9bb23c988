package app.payment;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.calvenia.datacenter.http.modules.base.trans.shop.beans.ListBean;
import com.calvenia.datacenter.http.modules.base.trans.shop.beans.OrderStatusBean;
import com.calvenia.datacenter.http.modules.base.trans.shop.beans.PayBean;
import com.calvenia.datacenter.http.modules.base.trans.shop.beans.PayTypesV2Bean;
import com.calvenia.datacenter.http.modules.base.trans.shop.beans.SubmitOrderBean;
import com.calvenia.vpn.ui.PayQRCodeActivity;
import com.jsvpn.fast.R;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

import app.auth.EventBusHolder;
import app.checkout.PaymentHolder;
import app.dialogs.PaymentDialog;
import core.PaymentSubscriber;
import events.PaySuccessEvent;
import helpers.CommonEventHelper;
import helpers.ToastHelper;
import http.RequestBuilder;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import launcher.LoginLauncher;
import navigation.Navigator;

/**
 * The shop's payment flow: a plan is ordered (submitOrder), the user picks one of the invoice's
 * pay methods (payTypesV2, PaymentDialog), and pay answers with a QR code to scan
 * (PayQRCodeActivity) or a pay page. The invoice being paid is then checked at the server
 * (orderStatus); once it is paid, PaySuccessEvent goes out and the invoice is done with.
 */
public class PaymentPresenter {

    private static final PaymentPresenter INSTANCE = new PaymentPresenter();

    /** The invoice waiting for its payment, 0 when there is none. */
    public volatile long invoiceId;
    /** The pay type (alipay, wechat, ...) of that invoice's payment, or null. */
    public volatile String payType;

    private Disposable statusCheck;

    public static PaymentPresenter getInstance() {
        return INSTANCE;
    }

    /**
     * Orders goods for the signed-in user (after a login when nobody is signed in) and offers the
     * invoice's pay methods.
     */
    public void purchase(FragmentActivity activity, ListBean.GoodsBean goods) {
        AndroidLifecycleScopeProvider scope = AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY);
        LoginLauncher.requireLogin(scope, loggedIn -> {
            if (!Boolean.TRUE.equals(loggedIn)) {
                return;
            }
            CommonEventHelper.showLoading();
            RequestBuilder submit = RequestBuilder.create();
            submit.path = "/api/trans/shop/submitOrder";
            submit.params.put("goods_id", goods.getId());
            submit.request(SubmitOrderBean.class)
                    .flatMap(order -> {
                        RequestBuilder payTypes = RequestBuilder.create();
                        payTypes.path = "/api/trans/shop/payTypesV2";
                        payTypes.params.put("invoice_id", order.getInvoice_id());
                        return payTypes.request(PayTypesV2Bean.class)
                                .map(types -> new PaymentHolder(activity, this, types, order));
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(CommonEventHelper::hideLoading)
                    .as(AutoDispose.autoDisposable(scope))
                    .subscribe(holder -> showPayMethods(activity, holder), ToastHelper::showError);
        });
    }

    private void showPayMethods(FragmentActivity activity, PaymentHolder holder) {
        List<PayTypesV2Bean.PayMethodBean> methods = holder.payTypes.getPay_methods();
        if (methods == null || methods.isEmpty()) {
            ToastHelper.showToast(R.string.app_pay_channel_empty);
            return;
        }
        invoiceId = holder.order.getInvoice_id();
        payType = null;
        PaymentDialog dialog = new PaymentDialog(activity);
        dialog.holder = holder;
        dialog.show();
    }

    /**
     * Pays the invoice with payMethod: shows the QR code to scan, or opens the pay page.
     */
    public void pay(Activity activity, PayTypesV2Bean.PayMethodBean payMethod, long invoiceId) {
        this.invoiceId = invoiceId;
        CommonEventHelper.showLoading();
        RequestBuilder request = RequestBuilder.create();
        request.path = "/api/trans/shop/pay";
        request.params.put("invoice_id", invoiceId);
        request.params.put("pay_method_id", payMethod.getId());
        Single<PayBean> answer = request.request(PayBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(CommonEventHelper::hideLoading);
        if (activity instanceof FragmentActivity) {
            answer.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((FragmentActivity) activity, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(pay -> openPayment(activity, payMethod, pay), ToastHelper::showError);
        } else {
            answer.subscribe(pay -> openPayment(activity, payMethod, pay), ToastHelper::showError);
        }
    }

    private void openPayment(Activity activity, PayTypesV2Bean.PayMethodBean payMethod, PayBean pay) {
        payType = pay.getPay_type();
        PaymentSubscriber.get().channel = pay.getPay_type();
        if (TextUtils.isEmpty(pay.getContent())) {
            ToastHelper.showToast(R.string.app_pay_channel_empty);
            return;
        }
        if (PayBean.PAY_MODE_URL.equals(pay.getPay_mode())) {
            Navigator.getInstance().openPage(pay.getContent(), payMethod.getName());
        } else {
            PayQRCodeActivity.start(activity, pay.getInvoice_id() != 0 ? pay.getInvoice_id() : invoiceId, pay.getPay_type(), pay.getContent());
        }
    }

    /**
     * Asks the server whether the waiting invoice is paid. Paid: PaySuccessEvent is posted and the
     * invoice is done with. Otherwise, with showPending, the user is told that no payment has
     * arrived yet. A check already running is not repeated.
     */
    public void checkOrder(boolean showPending) {
        long waiting = invoiceId;
        if (waiting == 0) {
            return;
        }
        Disposable running = statusCheck;
        if (running != null && !running.isDisposed()) {
            return;
        }
        RequestBuilder request = RequestBuilder.create();
        request.path = "/api/trans/shop/orderStatus";
        request.params.put("invoice_id", waiting);
        request.loading = false;
        statusCheck = request.request(OrderStatusBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> onOrderStatus(waiting, status, showPending), error -> {
                    if (showPending) {
                        ToastHelper.showError(error);
                    }
                });
    }

    private void onOrderStatus(long checked, OrderStatusBean status, boolean showPending) {
        if (invoiceId != checked) {
            return;
        }
        switch (status.getStatus()) {
            case OrderStatusBean.STATUS_PAID:
                invoiceId = 0;
                ToastHelper.showToast(R.string.app_pay_success);
                EventBusHolder.getInstance().getEventBus().post(new PaySuccessEvent());
                return;
            case OrderStatusBean.STATUS_CLOSED:
                invoiceId = 0;
                if (showPending) {
                    ToastHelper.showToast(R.string.app_pay_order_closed);
                }
                return;
            default:
                if (showPending) {
                    ToastHelper.showToast(R.string.app_pay_not_received);
                }
        }
    }
}
