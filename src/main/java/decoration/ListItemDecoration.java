package decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of the given dp between the rows of a vertical list (none above the first row).
 */
public final class ListItemDecoration extends RecyclerView.ItemDecoration {

    public final int gapPx;

    public ListItemDecoration(Context context, int gapDp) {
        this.gapPx = Math.round(gapDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = gapPx;
        }
    }
}
