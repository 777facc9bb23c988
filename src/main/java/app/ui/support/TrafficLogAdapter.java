/*
 * Fills each traffic log row from a log bean: the creation day in the app locale, then the upload,
 * the download and their sum, each formatted as a byte size. reload redraws every row from the
 * current data.
 */
package app.ui.support;

import com.calvenia.datacenter.http.modules.base.user.traffic.beans.LogsBean;
import com.calvenia.vpn.util.AppUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jsvpn.fast.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import core.AppContext;
import paging.ReloadableAdapter;

/**
 * Rows of the traffic log: the day, the bytes uploaded and downloaded, and their sum.
 */
public final class TrafficLogAdapter extends BaseQuickAdapter<Object, BaseViewHolder> implements ReloadableAdapter {

    public TrafficLogAdapter() {
        super(R.layout.app_item_traffic_log, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        LogsBean.LogBean item = (LogsBean.LogBean) o;
        // The create time is read as epoch milliseconds, and only the day is shown.
        holder.setText(R.id.tv_time, new SimpleDateFormat("yyyy-MM-dd", AppContext.getLocale())
                .format(new Date(item.getCreate_time())));
        holder.setText(R.id.tv_upload, AppUtil.formatBytes(item.getU()));
        holder.setText(R.id.tv_download, AppUtil.formatBytes(item.getD()));
        // The total is summed here rather than read from the bean; for example, u 2048 and d 1024
        // pass 3072 to formatBytes.
        holder.setText(R.id.tv_total, AppUtil.formatBytes(item.getU() + item.getD()));
    }

    @Override
    public void reload() {
        // Redraws all rows, as ReloadableAdapter callers expect.
        notifyDataSetChanged();
    }
}
