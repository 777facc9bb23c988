// Stand-in for SmartRefreshLayout's protected state, under the names this app's R8 build gave it
// (library internals: the real com.scwang.smart.refresh.layout.SmartRefreshLayout keeps them as
// protected m-fields and runs its own RefreshKernelImpl). Only the copy of that kernel which R8
// merged into app.smartrefresh.adapter.MultiTypeWrapper reads it; each member names its original.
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

public abstract class SmartRefreshLayout extends ViewGroup {

    /** sDefaultMarginLP: the margins of a component view that has no MarginLayoutParams. */
    public static final ViewGroup.MarginLayoutParams U0 = new ViewGroup.MarginLayoutParams(-1, -1);

    /** mSpinner */
    public int b;
    /** mReboundDuration */
    public int f;
    /** mLastTouchX */
    public float j;
    /** mHeaderTranslationViewId, mFooterTranslationViewId */
    public int s, t;
    /** mReboundInterpolator */
    public Interpolator z;
    /** mEnableRefresh, mEnableLoadMore */
    public boolean B, C;
    /** mEnableClipHeaderWhenFixedBehind, mEnableClipFooterWhenFixedBehind */
    public boolean D, E;
    /** mEnableHeaderTranslationContent, mEnableFooterTranslationContent */
    public boolean F, G;
    /** mEnableFooterFollowWhenNoMoreData */
    public boolean H;
    /** mFooterNoMoreData, mFooterNoMoreDataEffective */
    public boolean T, U;
    /** mHeaderHeight, mFooterHeight */
    public int s0, u0;
    /** mHeaderInsetStart, mFooterInsetStart */
    public int w0, x0;
    /** mHeaderMaxDragRate, mFooterMaxDragRate */
    public float y0, z0;
    /** mHeaderTriggerRate, mFooterTriggerRate */
    public float A0, B0;
    /** mRefreshHeader */
    public RefreshHeader D0;
    /** mRefreshFooter */
    public RefreshFooter E0;
    /** mRefreshContent */
    public RefreshContent F0;
    /** mPaint */
    public Paint G0;
    /** mKernel */
    public MultiTypeWrapper I0;
    /** mState, mViceState */
    public RefreshState J0, K0;
    /** mHeaderBackgroundColor, mFooterBackgroundColor */
    public int M0, N0;

    protected SmartRefreshLayout(Context context) {
        super(context);
    }

    /** animSpinner */
    public abstract ValueAnimator g(int endSpinner, int startDelay, Interpolator interpolator, int duration);

    /** isEnableRefreshOrLoadMore */
    public abstract boolean n(boolean enable);

    /** isEnableTranslationContent */
    public abstract boolean o(boolean enable, RefreshComponent internal);

    /** notifyStateChanged */
    public abstract void q(RefreshState state);

    public abstract void setViceState(RefreshState state);

    public abstract void setStateRefreshing(boolean notify);

    public abstract void setStateLoading(boolean notify);
}
