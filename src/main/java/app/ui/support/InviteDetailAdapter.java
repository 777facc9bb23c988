/*
 * Binds invite list entries to rows. Each row shows the invited account inside the activity's id
 * template and the day the account registered. The adapter is built with no data list, and the
 * activity supplies both the template string and the item layout's context.
 */
package app.ui.support;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvenia.datacenter.http.modules.base.user.invite.beans.ListBean;
import com.calvenia.vpn.ui.InviteDetailActivity;
import com.jsvpn.fast.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.chad.library.adapter.base.BaseQuickAdapter;
import core.AppContext;
import reactive.StringFormatter;
import paging.ReloadableAdapter;

public final class InviteDetailAdapter extends BaseQuickAdapter<Object, BaseViewHolder> implements ReloadableAdapter {
   public final InviteDetailActivity activity;

   public InviteDetailAdapter(InviteDetailActivity activity) {
      super(R.layout.app_item_invite_detail, null);
      this.activity = activity;
   }

   @Override
   public final void convert(BaseViewHolder holder, Object o) {
      // Every item must be a ListBean.UserBean; any other object in the data list throws
      // ClassCastException while the row binds.
      ListBean.UserBean item = (ListBean.UserBean) o;
      holder.setText(
            R.id.tv_id,
            StringFormatter.format(activity.getString(R.string.app_rebate_detail_id), item.getAccount())
      );
      // The registration time is read as epoch milliseconds by Date. A new formatter is built for
      // each row and uses the app locale, so only the year, month and day are shown.
      holder.setText(
            R.id.tv_time,
            new SimpleDateFormat(
                  "yyyy-MM-dd",
                  AppContext.getLocale()
            ).format(new Date(item.getRegister_time()))
      );
   }

   // Redraws the rows once a page has been put into them
   @Override
   public final void reload() {
      notifyDataSetChanged();
   }
}
