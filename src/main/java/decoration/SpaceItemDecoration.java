/*
 * Adds grid spacing by splitting each column gap between the two neighbouring cells, so every cell
 * loses the same width and the outer edges stay flush.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid: horizontal between columns, vertical between rows, none
 * at the outer edges (pixels).
 */
public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public final int horizontal;
    public final int vertical;

    public SpaceItemDecoration(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views that are being removed have no adapter position and get no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Any other layout manager counts as one column, which makes left and right both 0.
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int column = position % spanCount;
        // With 3 spans and horizontal 30, the columns get left/right of 0/20, 10/10 and 20/0: each
        // cell gives up 20, and each gap adds up to 30.
        outRect.left = column * horizontal / spanCount;
        outRect.right = horizontal - (column + 1) * horizontal / spanCount;
        // Only the first row has no top gap.
        outRect.top = position < spanCount ? 0 : vertical;
    }
}
