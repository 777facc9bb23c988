// Stand-in for SmartRefreshLayout's SimpleComponent under the name and the two member names this
// app's R8 build gave it (library internals, read by the kernel copy in
// app.smartrefresh.adapter.MultiTypeWrapper); everything else is the real SimpleComponent.
package com.scwang.smart.refresh.layout.simple;

import android.content.Context;
import android.util.AttributeSet;

public abstract class BaseComponent extends SimpleComponent {

    protected BaseComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** isSupportHorizontalDrag */
    public boolean supportsHorizontalDrag() {
        return isSupportHorizontalDrag();
    }

    /** onHorizontalDrag(percentX, offsetX, offsetMax), with the arguments in the R8 build's order. */
    public void onHorizontalDrag(int offsetX, float percentX, int offsetMax) {
        onHorizontalDrag(percentX, offsetX, offsetMax);
    }
}
