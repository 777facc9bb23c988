package app.list;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.reactive.ItemClickListener;

/**
 * A list adapter over items; a tap on a row goes to listener.onItemChildClick with the row's
 * position.
 */
public abstract class RecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public final List items = new ArrayList();
    public ItemClickListener listener;

    @Override
    public int getItemCount() {
        return items.size();
    }
}
