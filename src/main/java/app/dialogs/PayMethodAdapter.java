package app.dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvenia.datacenter.http.modules.base.trans.shop.beans.PayTypesV2Bean;
import com.jsvpn.fast.R;

import app.list.RecyclerAdapter;

/**
 * The rows of PaymentDialog: one pay method (PayMethodBean) each; a tap goes to
 * listener.onItemClick with the row's position.
 */
public final class PayMethodAdapter extends RecyclerAdapter<PayMethodAdapter.Holder> {

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_pay_method, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PayTypesV2Bean.PayMethodBean method = (PayTypesV2Bean.PayMethodBean) items.get(position);
        holder.name.setText(method.getName());
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (listener != null && at != RecyclerView.NO_POSITION) {
                listener.onItemClick(at);
            }
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
        }
    }
}
