package androidx.constraintlayout.widget;

import android.view.ViewGroup;

/**
 * ConstraintLayout.LayoutParams under the name the shrunk code uses, with the constraint fields it
 * sets under their shrunk names: i = topToTop, j = topToBottom, l = bottomToBottom,
 * s = startToEnd. It is a working copy of a view's params: apply() writes those fields and
 * topMargin back into the params it was made from and returns them, for setLayoutParams.
 */
public class d_2 extends ConstraintLayout.LayoutParams {

    public int i;
    public int j;
    public int l;
    public int s;

    private final ConstraintLayout.LayoutParams target;

    /** source must be a ConstraintLayout.LayoutParams (a view inside a ConstraintLayout). */
    public d_2(ViewGroup.LayoutParams source) {
        this((ConstraintLayout.LayoutParams) source);
    }

    private d_2(ConstraintLayout.LayoutParams source) {
        super(source);
        this.target = source;
        this.i = source.topToTop;
        this.j = source.topToBottom;
        this.l = source.bottomToBottom;
        this.s = source.startToEnd;
    }

    /** The params this copy was made from, with i, j, l, s and topMargin written back. */
    public ConstraintLayout.LayoutParams apply() {
        target.topToTop = i;
        target.topToBottom = j;
        target.bottomToBottom = l;
        target.startToEnd = s;
        target.topMargin = topMargin;
        return target;
    }
}
