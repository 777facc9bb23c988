/*
 * Fills each balance log row from a log bean: its title, the creation time in the app locale, the
 * amount with a sign, and the balance after the change through a string resource. The caller
 * supplies the layout and the starting data. reload redraws every row.
 */
package balance;

import com.calvenia.datacenter.http.modules.base.user.account.beans.LogsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jsvpn.fast.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import core.AppContext;
import paging.ReloadableAdapter;
import reactive.StringFormatter;

/**
 * Rows of the balance log: what changed the balance, when, the signed amount and the balance after.
 */
public final class BalanceLogAdapter extends BaseQuickAdapter<Object, BaseViewHolder> implements ReloadableAdapter {

    public BalanceLogAdapter(int layoutResId, List<Object> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object row) {
        LogsBean.LogBean item = (LogsBean.LogBean) row;
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_time, new SimpleDateFormat("yyyy-MM-dd HH:mm", AppContext.getLocale())
                .format(new Date(item.getCreate_time())));
        // Amounts of zero or more take the "+%.2f" pattern, so 0 also shows a plus; negative
        // amounts use the plain pattern.
        holder.setText(R.id.tv_amount, StringFormatter.format(item.getAmount() >= 0 ? "+%.2f" : "%.2f", item.getAmount()));
        // The format pattern is read through the app context, not the row's context, with the
        // balance as its argument.
        holder.setText(R.id.tv_balance, StringFormatter.format(
                AppContext.getContext().getString(R.string.app_balance_detail_balance), item.getBalance()));
    }

    @Override
    public void reload() {
        notifyDataSetChanged();
    }
}
