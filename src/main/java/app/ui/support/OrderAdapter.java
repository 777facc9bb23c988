/*
 * Fills each order row by casting the item to an order bean and copying its fields into the row's
 * views. The status code picks a label from a fixed table. The card key line shows only when the
 * adapter's type is 1 and the order has a non-empty key.
 */
package app.ui.support;

import com.calvenia.datacenter.http.modules.base.trans.order.beans.ListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jsvpn.fast.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import core.AppContext;
import reactive.StringFormatter;

/**
 * Rows of the order screen: goods, order number, amount, state and time; a paid card-key order
 * also shows its card key.
 */
public final class OrderAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    /**
     * Indexed by status code, so 0 is unpaid, 1 paid and 2 closed.
     */
    private static final int[] STATUS_TEXT = {
            R.string.app_order_status_unpaid, R.string.app_order_status_paid, R.string.app_order_status_closed};

    public final int type;

    public OrderAdapter(int type) {
        super(R.layout.app_item_order, null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        ListBean.OrderBean item = (ListBean.OrderBean) o;
        holder.setText(R.id.tv_title, item.getGoods_name());
        holder.setText(R.id.tv_order_no, item.getOrder_no());
        holder.setText(R.id.tv_amount, StringFormatter.format("%.2f", item.getAmount()));
        int status = item.getStatus();
        // Codes outside 0 to 2 leave the status blank instead of throwing; for example, status 3
        // gives an empty string.
        holder.setText(R.id.tv_status, status >= 0 && status < STATUS_TEXT.length ? getContext().getString(STATUS_TEXT[status]) : "");
        holder.setText(R.id.tv_time, new SimpleDateFormat("yyyy-MM-dd HH:mm", AppContext.getLocale())
                .format(new Date(item.getCreate_time())));
        String cardKey = item.getCard_key();
        // The view is hidden for any type other than 1, or for a null or empty key, but the next
        // line still sets the text.
        holder.setGone(R.id.tv_card_key, type != 1 || cardKey == null || cardKey.isEmpty());
        holder.setText(R.id.tv_card_key, cardKey);
    }
}
