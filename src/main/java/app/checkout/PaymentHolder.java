package app.checkout;

import android.app.Activity;

import com.calvenia.datacenter.http.modules.base.trans.shop.beans.PayTypesV2Bean;
import com.calvenia.datacenter.http.modules.base.trans.shop.beans.SubmitOrderBean;

import app.payment.PaymentPresenter;

/**
 * What the pay method dialog needs to pay: the screen, the presenter, the offered methods and
 * the submitted order.
 */
public final class PaymentHolder {

    public final Activity activity;
    public final PaymentPresenter presenter;
    public final PayTypesV2Bean payTypes;
    public final SubmitOrderBean order;

    public PaymentHolder(Activity activity, PaymentPresenter presenter, PayTypesV2Bean payTypes, SubmitOrderBean order) {
        this.activity = activity;
        this.presenter = presenter;
        this.payTypes = payTypes;
        this.order = order;
    }
}
