/*
 * Binds each GoodsBean in items to one inflated row, and reports the bound plan to buyListener
 * when the row or its button is tapped. The adapter never changes items itself: the caller fills
 * the list and calls notifyDataSetChanged, as ShopFragment does. formatPrice is shared by the
 * current price and the struck original price.
 */
package shop;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenia.datacenter.http.modules.base.trans.shop.beans.ListBean;
import com.calvenia.vpn.util.AppUtil;
import com.jsvpn.fast.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The plans of a shop page: name, what the plan adds (days or traffic), price (with the struck
 * original price when discounted), an optional tag and a buy button.
 */
public final class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.Holder> {

    /**
     * Owned by the caller, which clears and refills it; changing it without a notify call leaves
     * the shown rows out of date.
     */
    public final List<ListBean.GoodsBean> items = new ArrayList<>();
    /**
     * Null until set; taps are ignored while it is null.
     */
    public Consumer<ListBean.GoodsBean> buyListener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_shop_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ListBean.GoodsBean goods = items.get(position);
        holder.name.setText(goods.getName());
        // Only traffic plans show a byte count through formatBytes; any other type, null included,
        // shows the days string.
        String amount = ShopFragmentFactory.TYPE_TRAFFIC.equals(goods.getType())
                ? AppUtil.formatBytes(goods.getTraffic())
                : holder.itemView.getContext().getString(R.string.app_shop_days, goods.getDays());
        String desc = goods.getDesc();
        // An empty or null desc leaves the amount alone; otherwise the desc follows it after " ·
        // ".
        holder.desc.setText(TextUtils.isEmpty(desc) ? amount : amount + " · " + desc);
        holder.price.setText(formatPrice(goods.getPrice()));
        // The struck price shows only when it is strictly higher, e.g. 12.00 against 9.90; an
        // equal or lower original is hidden.
        if (goods.getOriginal_price() > goods.getPrice()) {
            holder.originalPrice.setVisibility(View.VISIBLE);
            holder.originalPrice.setText(formatPrice(goods.getOriginal_price()));
            holder.originalPrice.setPaintFlags(holder.originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.originalPrice.setVisibility(View.GONE);
        }
        // Rows are recycled, so each visibility is set both ways rather than only when shown.
        holder.tag.setVisibility(TextUtils.isEmpty(goods.getTag()) ? View.GONE : View.VISIBLE);
        holder.tag.setText(goods.getTag());
        View.OnClickListener buy = v -> {
            // The position is read at tap time, not captured at bind time, so a row that has moved
            // reports its current item and a removed row reports nothing.
            int at = holder.getBindingAdapterPosition();
            if (buyListener != null && at != RecyclerView.NO_POSITION) {
                buyListener.accept(items.get(at));
            }
        };
        holder.buy.setOnClickListener(buy);
        // The whole row buys, as the button does.
        holder.itemView.setOnClickListener(buy);
    }

    public static String formatPrice(double price) {
        // Locale.ROOT keeps a dot as the decimal mark whatever the device locale: 9.9 gives
        // "¥9.90".
        return String.format(Locale.ROOT, "¥%.2f", price);
    }

    /**
     * Looks up the row's child views once per inflated row, so binding does no findViewById.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView desc;
        public final TextView price;
        public final TextView originalPrice;
        public final TextView tag;
        public final Button buy;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            desc = itemView.findViewById(R.id.tv_desc);
            price = itemView.findViewById(R.id.tv_price);
            originalPrice = itemView.findViewById(R.id.tv_original_price);
            tag = itemView.findViewById(R.id.tv_tag);
            buy = itemView.findViewById(R.id.btn_buy);
        }
    }
}
