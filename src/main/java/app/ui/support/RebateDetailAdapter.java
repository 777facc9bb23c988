/*
 * Binds rebate log entries to rows. Each row shows the account in the id template, the creation
 * day, the paid amount, the signed rebate amount and the rebate ratio as a percent. The activity
 * supplies the templates, and the adapter is built with no data list.
 */
package app.ui.support;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvenia.datacenter.http.modules.base.user.agent.beans.RebateLogsBean;
import com.calvenia.vpn.ui.RebateDetailActivity;
import com.jsvpn.fast.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.chad.library.adapter.base.BaseQuickAdapter;
import core.AppContext;
import reactive.StringFormatter;
import app.callbacks.DecimalFormatUtil;
import paging.ReloadableAdapter;

public final class RebateDetailAdapter extends BaseQuickAdapter<Object, BaseViewHolder> implements ReloadableAdapter {
   public final RebateDetailActivity activity;

   @Override
   public final void convert(BaseViewHolder holder, Object o) {
      // Every item must be a RebateLogsBean.LogBean, or binding throws ClassCastException.
      RebateLogsBean.LogBean item = (RebateLogsBean.LogBean) o;
      holder.setText(
            R.id.tv_id,
            StringFormatter.format(activity.getString(R.string.app_rebate_detail_id), item.getAccount())
      );
      // The creation time is read as epoch milliseconds and formatted per row in the app locale as
      // year, month and day.
      holder.setText(
            R.id.tv_time,
            new SimpleDateFormat(
                  "yyyy-MM-dd",
                  AppContext.getLocale()
            ).format(new Date(item.getCreate_time()))
      );
      // The amount is shown with two decimals, so 12.5 becomes 12.50.
      holder.setText(
            R.id.tv_pay_amount,
            StringFormatter.format("%.2f", item.getAmount())
      );
      // The plus sign is literal text in the pattern, so a rebate of 3 is shown as +3.00.
      holder.setText(
            R.id.tv_rebate_amount,
            StringFormatter.format("+%.2f", item.getRebate_amount())
      );
      // The ratio arrives as a fraction and is scaled to percent first, rounded to the ratio's
      // hundredths, so 0.15 is passed on as 15.
      holder.setText(
            R.id.tv_ratio,
            StringFormatter.format(
                  activity.getString(R.string.app_rebate_detail_rebate_ratio),
                  DecimalFormatUtil.formatFloat(Math.round(item.getRebate_ratio() * 10000.0F) / 100.0F)
            )
      );
   }

   /**
    * BaseQuickAdapter starts with an empty list when it gets null, so rows exist only after data
    * is added.
    */
   public RebateDetailAdapter(RebateDetailActivity activity) {
      super(R.layout.app_item_rebate_detail, null);
      this.activity = activity;
   }

   // Redraws the rows once a page has been put into them
   @Override
   public final void reload() {
      notifyDataSetChanged();
   }
}
