/*
 * Fills each withdraw log row: the amount with two decimals, the payee account, a status label
 * with any remark added, and the creation time. reload redraws every row from the current data.
 */
package app.ui.support;

import com.calvenia.datacenter.http.modules.base.user.account.beans.WithdrawLogsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jsvpn.fast.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import core.AppContext;
import paging.ReloadableAdapter;
import reactive.StringFormatter;

/**
 * Rows of the withdraw orders: amount, payee account, review state (with the reviewer's remark)
 * and time.
 */
public final class WithdrawOrderAdapter extends BaseQuickAdapter<Object, BaseViewHolder> implements ReloadableAdapter {

    /**
     * Indexed by status code: 0 is under review, 1 paid and 2 rejected.
     */
    private static final int[] STATUS_TEXT = {
            R.string.app_withdraw_status_review, R.string.app_withdraw_status_paid, R.string.app_withdraw_status_rejected};

    public WithdrawOrderAdapter() {
        super(R.layout.app_item_withdraw_order, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        WithdrawLogsBean.LogBean item = (WithdrawLogsBean.LogBean) o;
        holder.setText(R.id.tv_amount, StringFormatter.format("%.2f", item.getAmount()));
        holder.setText(R.id.tv_account, item.getAccount());
        int status = item.getStatus();
        // Codes outside 0 to 2 start from an empty string rather than failing.
        String text = status >= 0 && status < STATUS_TEXT.length ? getContext().getString(STATUS_TEXT[status]) : "";
        // A non-empty remark is added in parentheses even when the label is empty. With remark
        // "wrong name", status 2 gives the rejected label plus " (wrong name)", while status 7
        // gives only " (wrong name)".
        if (item.getRemark() != null && !item.getRemark().isEmpty()) {
            text += " (" + item.getRemark() + ")";
        }
        holder.setText(R.id.tv_status, text);
        holder.setText(R.id.tv_time, new SimpleDateFormat("yyyy-MM-dd HH:mm", AppContext.getLocale())
                .format(new Date(item.getCreate_time())));
    }

    @Override
    public void reload() {
        notifyDataSetChanged();
    }
}
