/*
 * Builds a single-choice list dialog. install puts a bold title above a vertical RecyclerView
 * inside the dialog. The adapter makes one fixed-height text row for each entry of the inherited
 * items list and gets the row's text by applying label to that entry. The row at checked is drawn
 * bold in the primary colour. A tap is resolved to the row's current position and passed to the
 * inherited listener, which decides what follows; nothing in this class changes checked or
 * dismisses the dialog.
 */
package app.list;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jsvpn.fast.R;

import java.util.function.Function;

import utils.AppHelper;

/**
 * The rows of a pick-one dialog: each item's text from label, the current choice (checked) in the
 * primary colour; a tap goes to listener.
 */
public final class ChoiceAdapter extends RecyclerAdapter<ChoiceAdapter.Holder> {

    /**
     * Called on every bind, so it must accept every object held in items.
     */
    private final Function<Object, CharSequence> label;
    /** The position of the current choice, or -1. */
    public int checked = -1;

    public ChoiceAdapter(Function<Object, CharSequence> label) {
        this.label = label;
    }

    /** Makes a list of adapter, under title, the content of dialog. */
    public static void install(AppCompatDialog dialog, CharSequence title, RecyclerAdapter adapter) {
        Context context = dialog.getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(0, AppHelper.dpToPx(12F), 0, AppHelper.dpToPx(12F));
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F);
        titleView.setTypeface(null, Typeface.BOLD);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.uikit_color_main_text));
        titleView.setPadding(AppHelper.dpToPx(20F), AppHelper.dpToPx(8F), AppHelper.dpToPx(20F), AppHelper.dpToPx(8F));
        content.addView(titleView);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // WRAP_CONTENT height lets the list take the height of its rows under the title.
        content.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(content);
        // A tap outside closes the dialog, so a listener cannot count on a choice being made.
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        // Each row spans the list's width at a fixed 52dp and is built in code, with no layout
        // inflated.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppHelper.dpToPx(52F)));
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(AppHelper.dpToPx(20F), 0, AppHelper.dpToPx(20F), 0);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F);
        Holder holder = new Holder(row);
        // The click listener is set once per created holder, not per bind, so it reads the
        // position at tap time; a position captured at bind time would go stale once rows are
        // recycled or moved.
        row.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            // NO_POSITION comes back while the row is being removed or the adapter is updating;
            // such taps, and any tap with no listener set, are dropped.
            if (position != RecyclerView.NO_POSITION && listener != null) {
                listener.onItemChildClick(this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TextView row = (TextView) holder.itemView;
        // Compared again on each bind, so after checked changes the old and new rows must be
        // notified for the highlight to move; with checked at -1 no row matches and all rows are
        // drawn plain.
        boolean isChecked = position == checked;
        row.setText(label.apply(items.get(position)));
        // Typeface and colour are set in both cases because a recycled row keeps whatever its
        // previous bind left on it.
        row.setTypeface(null, isChecked ? Typeface.BOLD : Typeface.NORMAL);
        row.setTextColor(ContextCompat.getColor(row.getContext(), isChecked ? R.color.uikit_color_primary : R.color.uikit_color_main_text));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(TextView itemView) {
            super(itemView);
        }
    }
}
