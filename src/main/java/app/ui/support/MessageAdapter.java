/*
 * Binds message entries to rows that show the title, the creation time to the minute, and the
 * content. Callers swap the data with setData and then call refresh.
 */
package app.ui.support;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvenia.datacenter.http.modules.base.user.message.beans.ListBean;
import com.jsvpn.fast.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import core.AppContext;

public final class MessageAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
   public MessageAdapter(int layoutResId, List data) {
      super(layoutResId, data);
   }

   @Override
   public final void convert(BaseViewHolder holder, Object o) {
      // Every item must be a ListBean.MessageBean, or binding throws ClassCastException.
      ListBean.MessageBean item = (ListBean.MessageBean) o;
      holder.setText(R.id.tv_title, item.getTitle());
      // The creation time is read as epoch milliseconds and formatted per row in the app locale.
      holder.setText(R.id.tv_time, new SimpleDateFormat("yyyy-MM-dd HH:mm", AppContext.getLocale())
            .format(new Date(item.getCreate_time())));
      holder.setText(R.id.tv_content, item.getContent());
   }

   // Replaces the rows without redrawing them; refresh redraws
   public final void setData(List data) {
      // The adapter's own list is cleared and refilled, so its reference never changes. A null
      // argument leaves it empty.
      getData().clear();
      if (data != null) {
         getData().addAll(data);
      }
   }

   public final void refresh() {
      notifyDataSetChanged();
   }
}
