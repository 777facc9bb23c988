/*
 * Feeds a RecyclerView one row per Action constant, in declaration order, and each row shows a
 * fixed English label. Every row comes from the same inflated item layout, and the holder rewrites
 * the label text on each bind.
 */
package com.zoho.livechat.android.modules.messages.ui.ktx;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.databinding.MobilistenItemMessageActionBinding;

final class ActionsAdapter extends RecyclerView.Adapter<ActionsAdapter.ActionViewHolder> {

    /**
     * values() returns a fresh array, so the adapter keeps its own snapshot of the four actions,
     * and getItemCount reports its length.
     */
    private final Action[] actions = Action.values();

    @Override
    public int getItemCount() {
        return actions.length;
    }

    @Override
    public void onBindViewHolder(@NonNull ActionViewHolder holder, int position) {
        holder.bind(actions[position]);
    }

    @NonNull
    @Override
    public ActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches item views itself. viewType is
        // ignored, since every row uses the same layout.
        return new ActionViewHolder(MobilistenItemMessageActionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public static final class ActionViewHolder extends RecyclerView.ViewHolder {

        private final MobilistenItemMessageActionBinding binding;

        public ActionViewHolder(MobilistenItemMessageActionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(Action item) {
            // There is no default case. A constant added to Action without a matching case here
            // leaves the text unchanged, which on a recycled holder is the previous row's label.
            switch (item) {
                case Reply:
                    binding.siqMessageActionText.setText("Reply");
                    break;
                case Edit:
                    binding.siqMessageActionText.setText("Edit");
                    break;
                case Copy:
                    binding.siqMessageActionText.setText("Copy");
                    break;
                case Delete:
                    binding.siqMessageActionText.setText("Delete");
                    break;
            }
        }
    }
}
