package serveritems;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.list.RecyclerAdapter;

/**
 * A list of the server list screen: rows made from layoutRes (or by the binder when 0) and filled
 * by the item binder; a tap goes to listener.
 */
public class ItemAdapter extends RecyclerAdapter<ItemAdapter.Holder> {

    public final int layoutRes;
    public AdapterConfig binder;

    public ItemAdapter(int layoutRes, List data) {
        this.layoutRes = layoutRes;
        if (data != null) {
            items.addAll(data);
        }
    }

    public void setItemBinder(AdapterConfig binder) {
        this.binder = binder;
    }

    /** Shows list in place of the current items. */
    public void setList(List list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Holder holder = new Holder(binder.createView(parent, layoutRes));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION && listener != null) {
                listener.onItemChildClick(this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        binder.bind(holder.itemView, items.get(position));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
