// Stand-in for SmartRefreshLayout's protected state, under the library's own member names (library
// internals: the real com.scwang.smart.refresh.layout.SmartRefreshLayout keeps them protected and
// runs its own RefreshKernelImpl). Only the copy of that kernel in
// app.smartrefresh.adapter.MultiTypeWrapper reads it.
package com.scwang.smart.refresh.layout.kernel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import app.smartrefresh.adapter.MultiTypeWrapper;

import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshContent;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * Holds the layout's spinner, header and footer state in public fields and leaves the spinner and
 * state methods abstract, unlike the library's concrete layout, which keeps these fields protected
 * and implements the methods itself.
 */
public abstract class SmartRefreshLayout extends ViewGroup {

    /** The margins of a component view that has no MarginLayoutParams. */
    public static final ViewGroup.MarginLayoutParams sDefaultMarginLP = new ViewGroup.MarginLayoutParams(-1, -1);

    public int mSpinner;
    public int mReboundDuration;
    public float mLastTouchX;
    public int mHeaderTranslationViewId, mFooterTranslationViewId;
    public Interpolator mReboundInterpolator;
    public boolean mEnableRefresh, mEnableLoadMore;
    public boolean mEnableClipHeaderWhenFixedBehind, mEnableClipFooterWhenFixedBehind;
    public boolean mEnableHeaderTranslationContent, mEnableFooterTranslationContent;
    public boolean mEnableFooterFollowWhenNoMoreData;
    public boolean mFooterNoMoreData, mFooterNoMoreDataEffective;
    public int mHeaderHeight, mFooterHeight;
    public int mHeaderInsetStart, mFooterInsetStart;
    public float mHeaderMaxDragRate, mFooterMaxDragRate;
    public float mHeaderTriggerRate, mFooterTriggerRate;
    public RefreshHeader mRefreshHeader;
    public RefreshFooter mRefreshFooter;
    public RefreshContent mRefreshContent;
    public Paint mPaint;
    public MultiTypeWrapper mKernel;
    public RefreshState mState, mViceState;
    public int mHeaderBackgroundColor, mFooterBackgroundColor;

    /**
     * Only calls super, so every field starts at zero, false or null.
     */
    protected SmartRefreshLayout(Context context) {
        super(context);
    }

    public abstract ValueAnimator animSpinner(int endSpinner, int startDelay, Interpolator interpolator, int duration);

    public abstract boolean isEnableRefreshOrLoadMore(boolean enable);

    public abstract boolean isEnableTranslationContent(boolean enable, RefreshComponent internal);

    public abstract void notifyStateChanged(RefreshState state);

    public abstract void setViceState(RefreshState state);

    public abstract void setStateRefreshing(boolean notify);

    public abstract void setStateLoading(boolean notify);
}
