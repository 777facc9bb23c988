/*
 * Serves many unrelated callback and factory roles from one class: each interface method casts the
 * shared payload field to the type its role needs, and kind picks the branch in the constructors,
 * build, onDialogButton and onDialogCancel. The roles include Glide loader and fetcher factories,
 * a Retrofit call adapter and a callback that resumes a Kotlin continuation, a Tink engine policy
 * that tries named security providers, Lottie keyframe values, menu hover and click listeners,
 * dialog listeners and a token refresh backoff after network failures. The largest part drives a
 * SmartRefreshLayout: moveSpinner turns a spinner offset into states through applyState, offsets
 * the content and moves the header and footer views, while animateTo and requestDrawBackgroundFor
 * act on the same layout. A method that casts payload throws ClassCastException when the instance
 * holds another type. obtainInstance keeps one lazily created kind 18 instance in a static field.
 */
package app.smartrefresh.adapter;

import androidx.appcompat.app.ToolbarActionBarState;

import android.animation.ValueAnimator;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.util.Preconditions;
import androidx.appcompat.view.menu.HoverSubmenuOpener;

import com.airbnb.lottie.model.animatable.AnimatableValue;

import app.callbacks.QueueException;
import app.callbacks.TaskQueue;
import app.eventbus.ContextBus;

import appstate.AppStateTracker;

import com.google.firebase.FirebaseNetworkException;

import com.google.firebase.auth.internal.TokenRefresher;

import com.google.firebase.auth.internal.TokenRefreshTask;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.scwang.smart.refresh.layout.kernel.SmartRefreshLayout;

import com.uber.autodispose.ScopeProvider;

import io.reactivex.CompletableSource;

import confirm.ConfirmListener;

import kotlin.coroutines.Continuation;

import com.google.crypto.tink.subtle.EnginePolicy;
import com.google.crypto.tink.subtle.EngineWrapper;

import dialog.AlertDialogBuilder;
import app.dialog.DialogListener;

import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

import io.reactivex.internal.operators.single.ZipOperator;

import io.reactivex.functions.Function;

import com.bumptech.glide.gifdecoder.GifHeaderParser;


import retrofit2.CallFuture;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.FutureCallback;
import retrofit2.Call;
import retrofit2.Response;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;

import com.airbnb.lottie.value.Keyframe;

import listeners.StateListenerAdapter;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.UriLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;

import com.google.android.gms.common.logging.Logger;

import mapping.MapBuilder;

import menu.CascadingPopup;
import androidx.appcompat.view.menu.MenuBuilder;
import popup.PopupEntry;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.appcompat.widget.Toolbar;

import kotlin.Result.Failure;

import prompt.PendingPrompt;

import promptmanager.PromptManager;

import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import io.reactivex.internal.functions.ObjectHelper;

import text.Strings;

import com.uber.autodispose.android.ViewScopeProvider;

public final class MultiTypeWrapper
        implements AnimatableValue, EnginePolicy, ScopeProvider, OnFailureListener, AssetUriLoader.AssetFetcherFactory,
        UriLoader.LocalUriFetcherFactory, ModelLoaderFactory,
        ObjectConstructor, MenuItemHoverListener, Toolbar.OnMenuItemClickListener, ActionMenuView.OnMenuItemClickListener,
        Function, DialogListener, CallAdapter, Callback {

    public static MultiTypeWrapper sharedInstance;

    /**
     * Filled by the first call to obtainInstance and returned by every later call; it holds a kind
     * 18 instance, whose payload stays null.
     */
    public static MultiTypeWrapper cachedInstance;

    /**
     * Chooses the branch in the int constructor, build, onDialogButton and onDialogCancel. The
     * values used here are 5, 6, 7, 9, 10, 17, 18 and 20; any other value takes the default
     * branches.
     */
    public final int kind;

    /**
     * Each method reads this as one concrete type (SmartRefreshLayout, List, Continuation,
     * ArrayDeque and so on), so it must match the role the instance is used for.
     */
    public Object payload;

    /**
     * Stores both values as given, with no check that payload has the type that kind's methods
     * will cast it to.
     */
    public MultiTypeWrapper(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * On the first call it creates a kind 18 instance, wraps it in a StateListenerAdapter with tag
     * 1, adds that adapter to AppStateTracker.listeners and caches the instance. Later calls
     * return the cached object and register nothing more, so the listener is added once while
     * cachedInstance stays set.
     */
    public static MultiTypeWrapper obtainInstance() {
        if (cachedInstance == null) {
            MultiTypeWrapper holder = new MultiTypeWrapper(18);
            StateListenerAdapter adapter = new StateListenerAdapter(holder, 1);
            AppStateTracker.listeners.add(adapter);
            cachedInstance = holder;
        }
        return cachedInstance;
    }

    @Override
    public Object construct() {
        // Always throws; payload is cast to String and used as the JsonIOException message, so it
        // must be a String or null.
        throw new JsonIOException((String) payload);
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
        // Kind 6 gives an asset loader that uses this object's buildFetcher. Kind 7 gives a
        // Resources loader that delegates to the registered Uri loader. Any other kind gives a
        // UriLoader that calls back into build(Uri), which reads payload as a ContentResolver.
        switch (kind) {
            case 6:
                return new AssetUriLoader(
                        (AssetManager) payload,
                        this
                );

            case 7:
                // The Resources loader does not open streams itself; it passes the resolved Uri to
                // this loader for Uri to InputStream, so that loader must be registered in
                // multiFactory.
                ModelLoader uriLoader = multiFactory.build(Uri.class, InputStream.class);
                return new ResourceLoader(
                        (Resources) payload,
                        uriLoader
                );

            default:
                return new UriLoader(this);
        }
    }

    @Override
    public void teardown() {
        // Nothing to release.
    }

    @Override
    public Object apply(Object value) throws Exception {
        // Wraps the single value in a one-element array, because the zipper takes an array of
        // sources, and applies the zipper stored on the ZipOperator payload. A null result makes
        // requireNonNull throw a NullPointerException with the given message instead of returning
        // null.
        Object result = ((Function) ((ZipOperator) payload).zipper).apply(new Object[] { value });
        ObjectHelper.requireNonNull(result, "The zipper returned a null value");
        return result;
    }

    @Override
    public void onItemHoverEnter(MenuBuilder menu, MenuItem item) {
        // Queues a HoverSubmenuOpener for this menu after first clearing the popup handler's
        // queue.
        CascadingPopup popup = (CascadingPopup) payload;
        Handler handler = popup.handler;
        // A null menu removes every pending callback and message on this handler, not only the
        // ones for this menu. This happens even when the menu is not found below.
        handler.removeCallbacksAndMessages(null);

        ArrayList list = popup.showingEntries;
        // -1 marks "not found"; a menu that is not among showingEntries makes the method return
        // after the handler has already been cleared.
        int index = -1;

        for (int i = 0; i < list.size(); i++) {
            // Menus are matched by reference, not by equals.
            if (menu == ((PopupEntry) list.get(i)).menu) {
                index = i;
                break;
            }
        }
        if (index == -1) return;

        // The entry after the hovered menu, or null when the hovered menu is the last one showing.
        // Example: three entries with a hit at index 2 give null.
        PopupEntry next =
                (index + 1 < list.size())
                        ? (PopupEntry) list.get(index + 1)
                        : null;

        HoverSubmenuOpener r =
                new HoverSubmenuOpener(
                        this,
                        next,
                        item,
                        menu
                );

        // onItemHoverExit removes messages whose token is this menu, so leaving the item within
        // these 200 ms cancels the opener before it runs.
        int delay = 200;
        // The menu menu is passed as the menu so cancelPending can remove exactly this post.
        // postAtTime uses the uptime clock, so the base must be uptimeMillis. Example: uptime 5000
        // runs at 5200.
        handler.postAtTime(r, menu, SystemClock.uptimeMillis() + delay);
    }

    @Override
    public Object adapt(Call call) {
        // Returns at once: the call is enqueued asynchronously and the FutureCallback, tagged 0,
        // completes the returned CallFuture when the response or failure arrives.
        CallFuture future = new CallFuture(call);
        call.enqueue(new FutureCallback(future, 0));
        return future;
    }

    @Override
    public Type responseType() {
        // payload must hold the reflective Type that this adapter reports as its response type.
        return (Type) payload;
    }

    @Override
    public CompletableSource requestScope() throws Exception {
        // Binds the scope to the View in payload through AutoDispose's ViewScopeProvider.
        return ViewScopeProvider.from((View) payload).requestScope();
    }

    @Override
    public void onDialogButton(AlertDialogBuilder dialog) {
        // Kind 20 treats payload as a PendingPrompt; every other kind treats it as a
        // ConfirmListener. In both branches the dialog is dismissed before any further callback
        // runs.
        switch (kind) {
            case 20:
                dialog.dismiss();
                PendingPrompt prompt = (PendingPrompt) payload;
                // The flag is cleared before the action runs, so the action already sees the
                // prompt as no longer pending.
                prompt.pending = false;
                prompt.action.run();
                break;

            default:
                dialog.dismiss();
                ((ConfirmListener) payload).onConfirm();
                break;
        }
    }

    @Override
    public void onItemHoverExit(MenuBuilder menu, MenuItem item) {
        ((CascadingPopup) payload).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public void onResponse(Call call, Response response) {
        ((Continuation) payload).resumeWith(response);
    }

    @Override
    public Object getInstance(String algorithm)
            throws GeneralSecurityException {
        // Providers are tried in this order, and the first one that yields an instance wins.
        String[] providerNames = {
                "GmsCore_OpenSSL",
                "AndroidOpenSSL",
                "Conscrypt"
        };

        List<Provider> providers = new ArrayList<>();
        for (String name : providerNames) {
            // Security.getProvider returns null for a provider that is not installed, so such
            // names are skipped.
            Provider p = Security.getProvider(name);
            if (p != null) providers.add(p);
        }

        // Despite the name, only the first failure is stored; later failures are dropped and this
        // one becomes the cause of the final exception.
        Exception lastException = null;

        // Example: if GmsCore_OpenSSL is absent and AndroidOpenSSL throws, Conscrypt is tried
        // next; the AndroidOpenSSL exception is kept as the cause if Conscrypt also fails.
        for (Provider provider : providers) {
            try {
                return ((EngineWrapper) payload).getInstance(algorithm, provider);
            } catch (Exception e) {
                if (lastException == null) {
                    lastException = e;
                }
            }
        }

        // Also reached when none of the three providers is installed; the cause is then null.
        throw new GeneralSecurityException(
                "No good Provider found.",
                lastException
        );
    }

    @Override
    public DataFetcher build(Uri uri) {
        // payload must be the ContentResolver used to open local content, file and resource Uris.
        return new StreamLocalUriFetcher((ContentResolver) payload, uri);
    }

    @Override
    public BaseKeyframeAnimation createAnimation() {
        // The first keyframe alone picks the animation type: a static first keyframe gives
        // PointKeyframeAnimation, otherwise PathKeyframeAnimation. An empty list throws
        // IndexOutOfBoundsException.
        List list = (List) payload;
        return ((Keyframe) list.get(0)).isStatic()
                ? new PointKeyframeAnimation(list)
                : new PathKeyframeAnimation(list);
    }

    @Override
    public List getKeyframes() {
        // Returns the payload list itself, so changes made through it reach this object.
        return (List) payload;
    }

    @Override
    public boolean isStatic() {
        // True only for exactly one keyframe that is static. An empty list returns false without
        // reading an element, and two static keyframes also give false.
        List list = (List) payload;
        return list.size() == 1 &&
                ((Keyframe) list.get(0)).isStatic();
    }

    @Override
    public void onFailure(Exception exception) {
        // Only FirebaseNetworkException schedules a retry; any other exception is ignored here.
        if (exception instanceof FirebaseNetworkException) {

            Logger logger = TokenRefresher.logger;
            logger.e(
                    "Failure to refresh token; scheduling refresh after failure"
            );

            TokenRefresher tracker =
                    (TokenRefresher) ((TokenRefreshTask) payload).refresher;

            // The long delay is narrowed to int so it can be switched on; only the listed exact
            // values double.
            int delay = (int) tracker.delaySeconds;

            // Doubles the delay up to 960 seconds and keeps it there; any other value restarts at 30
            switch (delay) {
                case 30:
                case 60:
                case 120:
                case 240:
                case 480:
                    // Example: 30 becomes 60, then 120, 240, 480 and 960. A stored 0 or 45 matches
                    // no case and restarts at 30.
                    tracker.delaySeconds = 2L * tracker.delaySeconds;
                    break;

                case 960:
                    tracker.delaySeconds = 960L;
                    break;

                default:
                    tracker.delaySeconds = 30L;
                    break;
            }

            long currentTimeMillis =
                    System.currentTimeMillis();

            // Wall-clock time of the next attempt. Example: delay 60 with now at 1000000 gives
            // 1060000.
            tracker.nextRefreshAtMillis =
                    currentTimeMillis + tracker.delaySeconds * 1000L;

            logger.e(
                    Strings.concat(
                            tracker.nextRefreshAtMillis,
                            "Scheduling refresh for "
                    )
            );

            // The retry is scheduled from the delay itself; nextRefreshAtMillis is only recorded
            // and logged here.
            tracker.handler.postDelayed(
                    tracker.refreshRunnable,
                    tracker.delaySeconds * 1000L
            );
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Passes the item to the window callback with feature id 0, the options panel, and returns
        // whether that callback consumed the click.
        return ((ToolbarActionBarState) payload).windowCallback
                .onMenuItemSelected(0, item);
    }

    /**
     * Starts a spinner animation from the current offset to finalPos, with no start delay, using
     * the layout's rebound interpolator and duration; it returns whatever animSpinner returns.
     */
    public ValueAnimator animateTo(int finalPos) {
        SmartRefreshLayout layout =
                (SmartRefreshLayout) payload;

        return layout.animSpinner(
                finalPos,
                0,
                layout.mReboundInterpolator,
                layout.mReboundDuration
        );
    }

    /**
     * Updates layout.mSpinner to spinner and drives the state changes, content offset and header and
     * footer movement. An unchanged value returns early unless the header or footer supports
     * horizontal drag; then the call goes on so horizontal drag updates still arrive.
     */
    public void moveSpinner(int spinner, boolean isDragging) {
        SmartRefreshLayout layout =
                (SmartRefreshLayout) payload;

        if (layout.mSpinner == spinner) {
            // Header and footer are cast to SimpleComponent, so a component of another class
            // throws ClassCastException here.
            RefreshHeader hff = layout.mRefreshHeader;
            if (hff == null ||
                    !((SimpleComponent) hff).isSupportHorizontalDrag()) {

                RefreshFooter foot = layout.mRefreshFooter;
                if (foot == null ||
                        !((SimpleComponent) foot).isSupportHorizontalDrag()) {
                    return;
                }
            }
        }

        // The previous value is kept because later branches need to know whether the sign changed
        // and whether the value moved at all.
        int oldSpinner = layout.mSpinner;
        layout.mSpinner = spinner;
        RefreshState state;

        // State changes happen only while dragging and while the current mViceState is dragging
        // or opening.
        if (isDragging &&
                (
                        (state = layout.mViceState).isDragging ||
                                state.isOpening
                )) {

            int thisSpinner = spinner;

            // A value below 10 is used as a multiplier of mHeaderHeight; 10 or more is taken as
            // pixels. Example: a rate of 1.5 and a height of 200 give 300; a rate of 250 gives 250.
            float refreshHeight =
                    layout.mHeaderTriggerRate < 10.0F
                            ? layout.mHeaderTriggerRate * layout.mHeaderHeight
                            : layout.mHeaderTriggerRate;

            // Example: refreshHeight 300 and spinner 350 apply ReleaseToRefresh, unless mState is
            // already ReleaseToTwoLevel, which is then left as it is.
            if (thisSpinner > refreshHeight) {
                if (layout.mState !=
                        RefreshState.ReleaseToTwoLevel) {
                    layout.mKernel.applyState(
                            RefreshState.ReleaseToRefresh
                    );
                }

            } else {

                // Same rule as the header: a rate below 10 multiplies mFooterHeight, and a rate of
                // 10 or more is used as pixels.
                float loadHeight =
                        layout.mFooterTriggerRate < 10.0F
                                ? layout.mFooterTriggerRate * layout.mFooterHeight
                                : layout.mFooterTriggerRate;

                // Negative values pull up; load states are applied only while mFooterNoMoreData is
                // false. A value of exactly 0 applies no state.
                if (-thisSpinner > loadHeight &&
                        !layout.mFooterNoMoreData) {

                    // Example: loadHeight 120 and spinner -150 give 150 > 120, so ReleaseToLoad
                    // applies.
                    layout.mKernel.applyState(
                            RefreshState.ReleaseToLoad
                    );

                } else if (thisSpinner < 0 &&
                        !layout.mFooterNoMoreData) {

                    // Example: loadHeight 120 and spinner -50 pull up without reaching the
                    // threshold, so PullUpToLoad applies.
                    layout.mKernel.applyState(
                            RefreshState.PullUpToLoad
                    );

                } else if (thisSpinner > 0) {

                    // A positive spinner that did not pass refreshHeight is still a pull down, so
                    // PullDownToRefresh applies.
                    layout.mKernel.applyState(
                            RefreshState.PullDownToRefresh
                    );
                }
            }
        }

        // The content is offset only when mRefreshContent exists.
        if (layout.mRefreshContent != null) {

            // animationOnly marks that the content must be moved; deltaH is the offset given to
            // it, and it stays 0 when the content only has to return to rest.
            boolean animationOnly = false;

            int deltaH = 0;

            // At exactly 0 both the header and footer checks run; each sets deltaH to 0, so the
            // result is the same.
            if (spinner >= 0) {

                if (layout.isEnableTranslationContent(
                        layout.mEnableHeaderTranslationContent,
                        layout.mRefreshHeader
                )) {

                    animationOnly = true;
                    deltaH = spinner;

                } else if (oldSpinner < 0) {

                    // Coming back from a pull up to 0 or more without header translation still
                    // moves the content, with deltaH 0, so it returns to rest. Example: oldSpinner
                    // -40 and spinner 10 put the content at 0.
                    animationOnly = true;
                }
            }

            if (spinner <= 0) {

                if (layout.isEnableTranslationContent(
                        layout.mEnableFooterTranslationContent,
                        layout.mRefreshFooter
                )) {

                    animationOnly = true;
                    deltaH = spinner;

                } else if (oldSpinner > 0) {

                    // Mirror of the header case: returning from a pull down resets the content to
                    // 0 when the footer does not translate it.
                    animationOnly = true;
                }
            }

            if (animationOnly) {

                layout.mRefreshContent.moveSpinner(
                        deltaH,
                        layout.mHeaderTranslationViewId,
                        layout.mFooterTranslationViewId
                );

                // With no more data and follow enabled, the footer moves with the content so it
                // stays attached to the list end.
                if (layout.mFooterNoMoreData &&
                        layout.mFooterNoMoreDataEffective &&
                        layout.mEnableFooterFollowWhenNoMoreData) {

                    RefreshFooter exhibitable =
                            layout.mRefreshFooter;

                    // instanceof is false for null, so a missing footer skips this block.
                    if (exhibitable instanceof RefreshFooter &&
                            ((SimpleComponent) exhibitable).getSpinnerStyle()
                                    == SpinnerStyle.Translate &&
                            layout.isEnableRefreshOrLoadMore(
                                    layout.mEnableLoadMore
                            )) {

                        ((SimpleComponent) layout.mRefreshFooter).getView()
                                .setTranslationY(
                                        Math.max(
                                                0,
                                                deltaH
                                        )
                                );
                    }
                }

                // True when the header area has to be drawn by the layout: a FixedBehind header
                // with clipping enabled, or any non-zero header background colour.
                boolean thirdParty =
                        (
                                layout.mEnableClipHeaderWhenFixedBehind &&
                                        (
                                                layout.mRefreshHeader != null &&
                                                        ((SimpleComponent) layout.mRefreshHeader)
                                                                .getSpinnerStyle() ==
                                                                SpinnerStyle.FixedBehind
                                        )
                        ) ||
                                layout.mHeaderBackgroundColor != 0;

                // Same test for the footer side.
                boolean footerHandingThirdParty =
                        (
                                layout.mEnableClipFooterWhenFixedBehind &&
                                        (
                                                layout.mRefreshFooter != null &&
                                                        ((SimpleComponent) layout.mRefreshFooter)
                                                                .getSpinnerStyle() ==
                                                                SpinnerStyle.FixedBehind
                                        )
                        ) ||
                                layout.mFooterBackgroundColor != 0;

                // Redraws when the visible header or footer area changed, including the move back
                // across zero. Example: a header colour set, deltaH 0 and oldSpinner 30 still
                // invalidate.
                if ((
                        thirdParty &&
                                (
                                        deltaH >= 0 ||
                                                oldSpinner > 0
                                )
                ) || (
                        footerHandingThirdParty &&
                                (
                                        deltaH <= 0 ||
                                                oldSpinner < 0
                                )
                )) {

                    layout.invalidate();
                }
            }
        }

        // The header is updated while the offset is 0 or more, and once more when it leaves a
        // positive value, so it receives its final position after a pull up starts.
        if ((
                spinner >= 0 ||
                        oldSpinner > 0
        ) &&
                layout.mRefreshHeader != null) {

            // Only the downward part counts; example: spinner -20 gives offset 0.
            int offset =
                    Math.max(spinner, 0);

            int maxDragH =
                    layout.mHeaderHeight;

            // Despite its name this holds the maximum drag height. A rate below 10 multiplies the
            // header height; example: rate 2.5 and height 200 give 500.
            int headerHeight =
                    (int)
                            (
                                    layout.mHeaderMaxDragRate < 10.0F
                                            ? layout.mHeaderMaxDragRate * maxDragH
                                            : layout.mHeaderMaxDragRate
                            );

            // Progress towards the trigger height. Example: offset 150 and a trigger of 1.0 × 200
            // give 0.75, and values above 1 mean the threshold is passed.
            float dragRate =
                    (
                            float
                    ) offset * 1.0f /
                            (
                                    layout.mHeaderTriggerRate < 10.0F
                                            ? layout.mHeaderTriggerRate * maxDragH
                                            : layout.mHeaderTriggerRate
                            );

            // The header is also moved while refresh is disabled if the finish animation is
            // playing and the user is not dragging.
            if (layout.isEnableRefreshOrLoadMore(layout.mEnableRefresh) ||
                    (
                            layout.mState ==
                                    RefreshState.RefreshFinish &&
                                    !isDragging
                    )) {

                // The view is repositioned only when the value actually changed; layout.mSpinner now
                // holds spinner.
                if (oldSpinner != layout.mSpinner) {

                    // Translate headers move with translationY equal to the spinner value.
                    if (((SimpleComponent) layout.mRefreshHeader)
                            .getSpinnerStyle() ==
                            SpinnerStyle.Translate) {

                        ((SimpleComponent) layout.mRefreshHeader).getView()
                                .setTranslationY(
                                        layout.mSpinner
                                );

                        // The layout paints the header background itself only when the content is
                        // not translated, so it must redraw when the header moves.
                        if (layout.mHeaderBackgroundColor != 0 &&
                                layout.mPaint != null &&
                                !layout.isEnableTranslationContent(
                                        layout.mEnableHeaderTranslationContent,
                                        layout.mRefreshHeader
                                )) {

                            layout.invalidate();
                        }

                    } else if (((SimpleComponent) layout.mRefreshHeader)
                            .getSpinnerStyle()
                            .scale) {

                        View v = ((SimpleComponent) layout.mRefreshHeader).getView();

                        ViewGroup.LayoutParams lp =
                                v.getLayoutParams();

                        ViewGroup.MarginLayoutParams mlp;

                        if (lp instanceof ViewGroup.MarginLayoutParams) {

                            mlp =
                                    (ViewGroup.MarginLayoutParams) lp;

                        } else {

                            // sDefaultMarginLP is the fallback when the view has no margin params.
                            mlp =
                                    SmartRefreshLayout.sDefaultMarginLP;
                        }

                        // The height is layout.mSpinner minus the
                        // vertical margins, floored at 0. Example: 200 - 10 - 10 gives 180.
                        v.measure(
                                View.MeasureSpec.makeMeasureSpec(
                                        v.getMeasuredWidth(),
                                        View.MeasureSpec.EXACTLY
                                ),
                                View.MeasureSpec.makeMeasureSpec(
                                        Math.max(
                                                layout.mSpinner -
                                                        mlp.bottomMargin -
                                                        mlp.topMargin,
                                                0
                                        ),
                                        View.MeasureSpec.EXACTLY
                                )
                        );

                        // The top edge adds mHeaderInsetStart to the margin. Example: topMargin 10
                        // and inset 24 give 34.
                        int left = mlp.leftMargin;
                        int top =
                                mlp.topMargin +
                                        layout.mHeaderInsetStart;

                        v.layout(
                                left,
                                top,
                                left +
                                        v.getMeasuredWidth(),
                                top +
                                        v.getMeasuredHeight()
                        );
                    }

                    ((SimpleComponent) layout.mRefreshHeader).onMoving(
                            isDragging,
                            dragRate,
                            offset,
                            maxDragH,
                            headerHeight
                    );
                }

                // Sent on each dragging call, even when the offset is unchanged, which is why the
                // early return at the top lets such calls through.
                if (isDragging &&
                        ((SimpleComponent) layout.mRefreshHeader).isSupportHorizontalDrag()) {

                    // x is truncated to whole pixels, while the ratio below uses the unrounded
                    // touch position.
                    int x =
                            (int) layout.mLastTouchX;

                    int widthV =
                            layout.getWidth();

                    // A zero width is replaced by 1 so the ratio stays finite. Example: mLastTouchX =
                    // 540 and width 1080 give 0.5.
                    float b =
                            layout.mLastTouchX /
                                    (
                                            float
                                    ) (
                                            widthV == 0
                                                    ? 1
                                                    : widthV
                                    );

                    ((SimpleComponent) layout.mRefreshHeader).onHorizontalDrag(
                            b,
                            x,
                            widthV
                    );
                }
            }
        }

        // Footer counterpart: updated for offsets of 0 or less, and once more when leaving a
        // negative value.
        if ((
                spinner <= 0 ||
                        oldSpinner < 0
        ) &&
                layout.mRefreshFooter != null) {

            // The pull-up distance as a positive number. Example: spinner -60 gives 60, and 20
            // gives 0.
            int offset =
                    -Math.min(
                            spinner,
                            0
                    );

            int maxDragH =
                    layout.mFooterHeight;

            // Maximum footer drag height, using the same rule: below 10 is a multiplier of
            // mFooterHeight, otherwise pixels.
            int footerHeight =
                    (int)
                            (
                                    layout.mFooterMaxDragRate < 10.0F
                                            ? layout.mFooterMaxDragRate * maxDragH
                                            : layout.mFooterMaxDragRate
                            );

            // Example: offset 60 and a trigger of 1.0 × 120 give 0.5.
            float dragRate =
                    (
                            float
                    ) offset * 1.0f /
                            (
                                    layout.mFooterTriggerRate < 10.0F
                                            ? layout.mFooterTriggerRate * maxDragH
                                            : layout.mFooterTriggerRate
                            );

            // Mirrors the header gate, with LoadFinish instead of RefreshFinish.
            if (layout.isEnableRefreshOrLoadMore(layout.mEnableLoadMore) ||
                    (
                            layout.mState ==
                                    RefreshState.LoadFinish &&
                                    !isDragging
                    )) {

                if (oldSpinner != layout.mSpinner) {

                    // Translate footers take the raw negative spinner as their translationY, so
                    // they move up with the content.
                    if (((SimpleComponent) layout.mRefreshFooter)
                            .getSpinnerStyle() ==
                            SpinnerStyle.Translate) {

                        ((SimpleComponent) layout.mRefreshFooter).getView()
                                .setTranslationY(
                                        layout.mSpinner
                                );

                        // The layout paints the footer background only when the content stays in
                        // place, so it must redraw when the footer moves.
                        if (layout.mFooterBackgroundColor != 0 &&
                                layout.mPaint != null &&
                                !layout.isEnableTranslationContent(
                                        layout.mEnableFooterTranslationContent,
                                        layout.mRefreshFooter
                                )) {

                            layout.invalidate();
                        }

                    } else if (((SimpleComponent) layout.mRefreshFooter)
                            .getSpinnerStyle()
                            .scale) {

                        View v = ((SimpleComponent) layout.mRefreshFooter).getView();

                        ViewGroup.LayoutParams lp =
                                v.getLayoutParams();

                        ViewGroup.MarginLayoutParams mlp;

                        if (lp instanceof ViewGroup.MarginLayoutParams) {

                            mlp =
                                    (ViewGroup.MarginLayoutParams) lp;

                        } else {

                            // Used when the view has no margin params, so the margins below read
                            // as those of sDefaultMarginLP.
                            mlp =
                                    SmartRefreshLayout.sDefaultMarginLP;
                        }

                        // Height is the pull-up distance minus the vertical margins, floored at 0.
                        // Example: spinner -150 with margins 5 and 5 gives 140.
                        v.measure(
                                View.MeasureSpec.makeMeasureSpec(
                                        v.getMeasuredWidth(),
                                        View.MeasureSpec.EXACTLY
                                ),
                                View.MeasureSpec.makeMeasureSpec(
                                        Math.max(
                                                -layout.mSpinner -
                                                        mlp.bottomMargin -
                                                        mlp.topMargin,
                                                0
                                        ),
                                        View.MeasureSpec.EXACTLY
                                )
                        );

                        int left = mlp.leftMargin;
                        int top = mlp.topMargin;
                        // Bottom edge of the footer, measured from the layout height. Example:
                        // measured height 1000, topMargin 0 and inset 48 give 952; with height 140
                        // the view spans 812 to 952.
                        int bottom =
                                layout.getMeasuredHeight() +
                                        top -
                                        layout.mFooterInsetStart;

                        v.layout(
                                left,
                                bottom -
                                        v.getMeasuredHeight(),
                                left +
                                        v.getMeasuredWidth(),
                                bottom
                        );
                    }

                    ((SimpleComponent) layout.mRefreshFooter).onMoving(
                            isDragging,
                            dragRate,
                            offset,
                            maxDragH,
                            footerHeight
                    );
                }

                // Same horizontal drag report as the header; a zero width is again replaced by 1
                // in the ratio.
                if (isDragging &&
                        ((SimpleComponent) layout.mRefreshFooter).isSupportHorizontalDrag()) {

                    int x =
                            (int) layout.mLastTouchX;

                    int widthV =
                            layout.getWidth();

                    float b =
                            layout.mLastTouchX /
                                    (
                                            float
                                    ) (
                                            widthV == 0
                                                    ? 1
                                                    : widthV
                                    );

                    ((SimpleComponent) layout.mRefreshFooter).onHorizontalDrag(
                            b,
                            x,
                            widthV
                    );
                }
            }
        }
    }

    /**
     * Clears the parser before returning it to the ArrayDeque pool in payload. The method is
     * synchronized on this object, so recycling threads do not touch the deque at the same time.
     */
    public synchronized void recycle(GifHeaderParser reader) {
        reader.clear();
        ((ArrayDeque) payload).offer(reader);
    }

    @Override
    public DataFetcher buildFetcher(
            AssetManager assetManager,
            String path) {

        // Ignores payload; this is the factory that the kind 6 AssetUriLoader built in build uses
        // for each asset path.
        return new StreamAssetPathFetcher(
                assetManager,
                path
        );
    }

    /**
     * component must be non-null because equals is called on it. The Paint is created only once a
     * non-zero colour appears. A component that is neither mRefreshHeader nor mRefreshFooter
     * changes no background.
     */
    public void requestDrawBackgroundFor(RefreshComponent component, int backgroundColor) {
        SmartRefreshLayout layout =
                (SmartRefreshLayout) payload;

        Paint paint;

        // The Paint is created lazily; setting colour 0 while no Paint exists leaves mPaint null.
        if (layout.mPaint == null &&
                backgroundColor != 0) {

            paint = new Paint();
            layout.mPaint = paint;
        }

        // The header is checked first, so a component equal to both header and footer only sets
        // the header colour.
        if (component.equals(layout.mRefreshHeader)) {

            layout.mHeaderBackgroundColor = backgroundColor;

        } else if (component.equals(layout.mRefreshFooter)) {

            layout.mFooterBackgroundColor = backgroundColor;
        }
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        // Wraps the error in Kotlin's Result.Failure, so the continuation resumes by throwing it
        // instead of returning a value.
        Failure result =
                new Failure(error);

        ((Continuation) payload)
                .resumeWith(result);
    }

    @Override
    public void onDialogCancel(AlertDialogBuilder dialog) {
        // Kind 20 leaves the dialog open here and hands cancellation to PromptManager; every other
        // kind dismisses the dialog first and then notifies the ConfirmListener.
        switch (kind) {
            case 20:
                PromptManager.getInstance().handleCancel();
                break;

            default:
                dialog.dismiss();
                ((ConfirmListener) payload).onCancel();
                break;
        }
    }

    /**
     * When the guard passes, the state is set through notifyStateChanged. Otherwise it is kept
     * through setViceState. Header states need mState not opening and
     * isEnableRefreshOrLoadMore(mEnableRefresh). Most footer states also need
     * isEnableRefreshOrLoadMore(mEnableLoadMore), not finishing, and not all of mFooterNoMoreData,
     * mEnableFooterFollowWhenNoMoreData and mFooterNoMoreDataEffective set.
     */
    public void applyState(RefreshState state) {

        switch (state) {

            case None:

                // If layout.mSpinner is non-zero, it animates back to 0 instead of setting None directly.
                // If the state is already None at 0, nothing happens.
                if (((SmartRefreshLayout) payload)
                        .mState != RefreshState.None &&
                        ((SmartRefreshLayout) payload)
                                .mSpinner == 0) {

                    ((SmartRefreshLayout) payload)
                            .notifyStateChanged(RefreshState.None);

                } else if (((SmartRefreshLayout) payload)
                        .mSpinner != 0) {

                    // The animator that animateTo returns is not kept.
                    animateTo(0);
                }

                break;

            case PullDownToRefresh:

                // Example: while mState is opening, a pull down is stored only as the vice state,
                // and the visible state does not change.
                if (!((SmartRefreshLayout) payload).mState.isOpening &&
                        ((SmartRefreshLayout) payload)
                                .isEnableRefreshOrLoadMore(((SmartRefreshLayout) payload).mEnableRefresh)) {

                    ((SmartRefreshLayout) payload)
                            .notifyStateChanged(RefreshState.PullDownToRefresh);

                } else {

                    ((SmartRefreshLayout) payload)
                            .setViceState(RefreshState.PullDownToRefresh);
                }

                break;

            case PullUpToLoad:

                // Example: with mFooterNoMoreData, mEnableFooterFollowWhenNoMoreData and
                // mFooterNoMoreDataEffective all true, the guard fails and PullUpToLoad is stored
                // only through setViceState.
                if (((SmartRefreshLayout) payload)
                        .isEnableRefreshOrLoadMore(((SmartRefreshLayout) payload).mEnableLoadMore) &&
                        !((SmartRefreshLayout) payload).mState.isOpening &&
                        !((SmartRefreshLayout) payload).mState.isFinishing &&
                        (
                                !((SmartRefreshLayout) payload).mFooterNoMoreData ||
                                        !((SmartRefreshLayout) payload).mEnableFooterFollowWhenNoMoreData ||
                                        !((SmartRefreshLayout) payload).mFooterNoMoreDataEffective
                        )) {

                    ((SmartRefreshLayout) payload)
                            .notifyStateChanged(RefreshState.PullUpToLoad);

                } else {

                    ((SmartRefreshLayout) payload)
                            .setViceState(RefreshState.PullUpToLoad);
                }

                break;

            case ReleaseToRefresh:

                if (!((SmartRefreshLayout) payload)
                        .mState.isOpening &&
                        ((SmartRefreshLayout) payload)
                                .isEnableRefreshOrLoadMore(((SmartRefreshLayout) payload).mEnableRefresh)) {

                    ((SmartRefreshLayout) payload)
                            .notifyStateChanged(RefreshState.ReleaseToRefresh);

                } else {

                    ((SmartRefreshLayout) payload)
                            .setViceState(RefreshState.ReleaseToRefresh);
                }

                break;

            case ReleaseToLoad:

                if (((SmartRefreshLayout) payload)
                        .isEnableRefreshOrLoadMore(((SmartRefreshLayout) payload).mEnableLoadMore) &&
                        !((SmartRefreshLayout) payload).mState.isOpening &&
                        !((SmartRefreshLayout) payload).mState.isFinishing &&
                        (
                                !((SmartRefreshLayout) payload).mFooterNoMoreData ||
                                        !((SmartRefreshLayout) payload).mEnableFooterFollowWhenNoMoreData ||
                                        !((SmartRefreshLayout) payload).mFooterNoMoreDataEffective
                        )) {

                    ((SmartRefreshLayout) payload)
                            .notifyStateChanged(RefreshState.ReleaseToLoad);

                } else {

                    ((SmartRefreshLayout) payload)
                            .setViceState(RefreshState.ReleaseToLoad);
                }

                break;

            case ReleaseToTwoLevel:

                if (!((SmartRefreshLayout) payload)
                        .mState.isOpening &&
                        ((SmartRefreshLayout) payload)
                                .isEnableRefreshOrLoadMore(((SmartRefreshLayout) payload).mEnableRefresh)) {

                    ((SmartRefreshLayout) payload)
                            .notifyStateChanged(RefreshState.ReleaseToTwoLevel);

                } else {

                    ((SmartRefreshLayout) payload)
                            .setViceState(RefreshState.ReleaseToTwoLevel);
                }

                break;

            case RefreshReleased:

                if (!((SmartRefreshLayout) payload)
                        .mState.isOpening &&
                        ((SmartRefreshLayout) payload)
                                .isEnableRefreshOrLoadMore(((SmartRefreshLayout) payload).mEnableRefresh)) {

                    ((SmartRefreshLayout) payload)
                            .notifyStateChanged(RefreshState.RefreshReleased);

                } else {

                    ((SmartRefreshLayout) payload)
                            .setViceState(RefreshState.RefreshReleased);
                }

                break;

            case LoadReleased:

                // Unlike the other footer states, this one checks neither finishing nor the three
                // no-more-data flags.
                if (!((SmartRefreshLayout) payload)
                        .mState.isOpening &&
                        ((SmartRefreshLayout) payload)
                                .isEnableRefreshOrLoadMore(((SmartRefreshLayout) payload).mEnableLoadMore)) {

                    ((SmartRefreshLayout) payload)
                            .notifyStateChanged(RefreshState.LoadReleased);

                } else {

                    ((SmartRefreshLayout) payload)
                            .setViceState(RefreshState.LoadReleased);
                }

                break;

            case PullDownCanceled:

                if (!((SmartRefreshLayout) payload)
                        .mState.isOpening &&
                        ((SmartRefreshLayout) payload)
                                .isEnableRefreshOrLoadMore(((SmartRefreshLayout) payload).mEnableRefresh)) {

                    ((SmartRefreshLayout) payload)
                            .notifyStateChanged(RefreshState.PullDownCanceled);

                    // A successful cancel is immediately followed by None: at offset 0 the state
                    // becomes None, and otherwise the spinner animates back to 0.
                    applyState(RefreshState.None);

                } else {

                    ((SmartRefreshLayout) payload)
                            .setViceState(RefreshState.PullDownCanceled);
                }

                break;

            case PullUpCanceled:

                // Like LoadReleased, this skips the finishing check but, unlike it, does check the
                // three no-more-data flags.
                if (((SmartRefreshLayout) payload)
                        .isEnableRefreshOrLoadMore(((SmartRefreshLayout) payload).mEnableLoadMore) &&
                        !((SmartRefreshLayout) payload).mState.isOpening &&
                        (
                                !((SmartRefreshLayout) payload).mFooterNoMoreData ||
                                        !((SmartRefreshLayout) payload).mEnableFooterFollowWhenNoMoreData ||
                                        !((SmartRefreshLayout) payload).mFooterNoMoreDataEffective
                        )) {

                    ((SmartRefreshLayout) payload)
                            .notifyStateChanged(RefreshState.PullUpCanceled);

                    // Same follow-up as PullDownCanceled: the cancel state is passed straight on
                    // to None.
                    applyState(RefreshState.None);

                } else {

                    ((SmartRefreshLayout) payload)
                            .setViceState(RefreshState.PullUpCanceled);
                }

                break;

            // Refreshing and Loading bypass the guards above and go through the layout's own
            // setters with true.
            case Refreshing:

                ((SmartRefreshLayout) payload)
                        .setStateRefreshing(true);

                break;

            case Loading:

                ((SmartRefreshLayout) payload)
                        .setStateLoading(true);

                break;

            // Any other state is passed straight to notifyStateChanged without a guard.
            default:

                ((SmartRefreshLayout) payload)
                        .notifyStateChanged(state);

                break;
        }
    }

    /**
     * Kind 10: copies the builder's entries into a new HashMap and wraps it read-only, so later
     * changes to the builder do not show here. The copy is shallow, and builder.entries must be a
     * HashMap or the cast throws.
     */
    public MultiTypeWrapper(MapBuilder builder) {
        this.kind = 10;

        this.payload =
                Collections.unmodifiableMap(
                        new HashMap(
                                (HashMap) builder.entries
                        )
                );
    }

    public MultiTypeWrapper(Context context) {
        this.kind = 5;

        // Kind 5: payload is a ContextBus built on the given context.
        ContextBus bus = new ContextBus(context);
        this.payload = bus;
    }

    public MultiTypeWrapper(TextView textView) {
        this.kind = 9;

        // Fails before the helper is built, so a null textView never reaches EmojiTextViewHelper.
        Preconditions.checkNotNull(
                textView,
                "textView cannot be null"
        );

        this.payload =
                new EmojiTextViewHelper(textView);
    }

    /**
     * Kind 17 holds a TaskQueue, kind 18 leaves payload null, and every other kind, including 20,
     * starts with an empty ArrayDeque, the pool that recycle fills.
     */
    public MultiTypeWrapper(int kind) {
        this.kind = kind;

        switch (kind) {

            case 17:

                this.payload =
                        new TaskQueue();

                return;

            case 18:

                // The shared singleton starts without a payload
                return;

            default:

                // 0 is only an initial capacity hint; the deque grows as parsers are offered.
                this.payload =
                        new ArrayDeque(0);

                return;
        }
    }
}
