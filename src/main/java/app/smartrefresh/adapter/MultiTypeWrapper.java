package app.smartrefresh.adapter;

import androidx.appcompat.app.AccountManager;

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
import androidx.appcompat.view.menu.v_2;

import animation.KeyframeValue;

import app.callbacks.QueueException;
import app.callbacks.TaskQueue;
import app.eventbus.ContextBus;

import appstate.AppStateTracker;

import com.google.firebase.FirebaseNetworkException;

import com.google.firebase.auth.internal.TokenRefresher;

import com.google.firebase.auth.internal.TokenRefreshTask;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.gson.JsonIOException;
import com.scwang.smart.refresh.layout.kernel.SmartRefreshLayout;

import com.uber.autodispose.ScopeProvider;

import io.reactivex.CompletableSource;

import confirm.ConfirmListener;

import kotlin.coroutines.Continuation;

import com.google.crypto.tink.subtle.EnginePolicy;
import com.google.crypto.tink.subtle.EngineWrapper;

import dialog.AlertDialogBuilder;
import dialog.DialogActionListener;

import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

import io.reactivex.internal.operators.single.ZipOperator;

import io.reactivex.functions.Function;

import com.bumptech.glide.gifdecoder.GifHeaderParser;


import retrofit2.CallFuture;
import http.CallHandler;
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

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.AssetUriLoader;
import loader.DataFetcherFactory;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.UriLoader;
import loader.LocalFetcherFactory;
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

import com.scwang.smart.refresh.layout.simple.BaseComponent;

import io.reactivex.internal.functions.ObjectHelper;

import text.Strings;

import com.uber.autodispose.android.ViewScopeProvider;

/**
 * One class serves many roles. Every interface method casts payload to the one type it expects, so
 * a method must only be called on an instance built for the matching kind. Any other call fails
 * with ClassCastException.
 */
public final class MultiTypeWrapper
        implements KeyframeValue, EnginePolicy, ScopeProvider, OnFailureListener, DataFetcherFactory,
        LocalFetcherFactory, ModelLoaderFactory,
        com.google.gson.internal.k_2, MenuItemHoverListener, Toolbar.OnMenuItemClickListener, ActionMenuView.OnMenuItemClickListener,
        Function, DialogActionListener, CallHandler, Callback {

    public static MultiTypeWrapper sharedInstance;

    public static MultiTypeWrapper cachedInstance;

    /**
     * Picks the branch in the switch-based methods: 6 and 7 in createLoader, 20 in the dialog
     * callbacks, 17 and 18 in the int constructor. The other constructors fix it at 5, 9 or 10.
     */
    public final int kind;

    public Object payload;

    public MultiTypeWrapper(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Created lazily on first call as a kind-18 instance with no payload. Its StateListenerAdapter
     * is added to AppStateTracker.listeners only when the instance is created, so later calls
     * register nothing.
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
    public Object J() {
        // Always throws, never returns; payload must be a String here because it becomes the
        // exception message.
        throw new JsonIOException((String) payload);
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
        // Kind 6 needs an AssetManager payload and uses this object as the asset fetcher factory.
        // Kind 7 needs Resources and delegates to the Uri to InputStream loader from multiFactory.
        // Every other kind gets a UriFetchLoader backed by this object.
        switch (kind) {
            case 6:
                return new AssetUriLoader(
                        (AssetManager) payload,
                        this
                );

            case 7:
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
        // The single argument is wrapped in a one-element array for the zipper. A null result is
        // rejected with the message below instead of being passed on.
        Object result = ((Function) ((ZipOperator) payload).zipper).apply(new Object[] { value });
        ObjectHelper.requireNonNull(result, "The zipper returned a null value");
        return result;
    }

    @Override
    public void onItemHoverEnter(MenuBuilder menu, MenuItem item) {
        CascadingPopup popup = (CascadingPopup) payload;
        Handler handler = popup.handler;
        // A null menu removes every pending callback and message on this handler, not only the
        // ones for this menu. This happens even when the menu is not found below.
        handler.removeCallbacksAndMessages(null);

        ArrayList list = popup.showingMenus;
        int index = -1;

        for (int i = 0; i < list.size(); i++) {
            if (menu == ((PopupEntry) list.get(i)).menu) {
                index = i;
                break;
            }
        }
        // Nothing new is posted for a menu that is not showing. Earlier posts are still gone
        // because of the clear above.
        if (index == -1) return;

        // The menu shown after this one, or null when it is the last.
        PopupEntry next =
                (index + 1 < list.size())
                        ? (PopupEntry) list.get(index + 1)
                        : null;

        v_2 r =
                new v_2(
                        this,
                        next,
                        item,
                        menu
                );

        int delay = 200;
        // The menu menu is passed as the menu so cancelPending can remove exactly this post.
        // postAtTime uses the uptime clock, so the base must be uptimeMillis. Example: uptime 5000
        // runs at 5200.
        handler.postAtTime(r, menu, SystemClock.uptimeMillis() + delay);
    }

    @Override
    public Object adapt(Call call) {
        // Returns the future at once. It completes later, when the enqueued callback fires.
        CallFuture future = new CallFuture(call);
        call.enqueue(new FutureCallback(future, 0));
        return future;
    }

    @Override
    public Type getType() {
        return (Type) payload;
    }

    @Override
    public CompletableSource requestScope() throws Exception {
        return ViewScopeProvider.from((View) payload).requestScope();
    }

    @Override
    public void onDialogConfirm(AlertDialogBuilder dialog) {
        // Both branches dismiss the dialog before running the listener.
        switch (kind) {
            case 20:
                dialog.dismiss();
                PendingPrompt prompt = (PendingPrompt) payload;
                // The flag is cleared before the action runs, so an action that checks or re-arms
                // the prompt sees it as no longer pending.
                prompt.pending = false;
                prompt.action.run();
                break;

            default:
                dialog.dismiss();
                ((ConfirmListener) payload).onConfirm();
                break;
        }
    }

    /**
     * Only posts made with this menu token are removed; other menus' pending callbacks stay
     * queued.
     */
    @Override
    public void onItemHoverExit(MenuBuilder menu, MenuItem item) {
        ((CascadingPopup) payload).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public void onResponse(Call call, Response response) {
        ((Continuation) payload).resumeWith(response);
    }

    @Override
    public Object getProviderInstance(String algorithm)
            throws GeneralSecurityException {
        // The order is the order of preference. The first provider that yields an instance wins.
        String[] providerNames = {
                "GmsCore_OpenSSL",
                "AndroidOpenSSL",
                "Conscrypt"
        };

        List<Provider> providers = new ArrayList<>();
        for (String name : providerNames) {
            Provider p = Security.getProvider(name);
            // Providers that are not installed are skipped. If none is installed, the loop never
            // runs and the exception below has a null cause.
            if (p != null) providers.add(p);
        }

        Exception lastException = null;

        for (Provider provider : providers) {
            try {
                return ((EngineWrapper) payload).getInstance(algorithm, provider);
            } catch (Exception e) {
                // Only the first failure is kept as the cause; failures from later providers are
                // dropped.
                if (lastException == null) {
                    lastException = e;
                }
            }
        }

        throw new GeneralSecurityException(
                "No good Provider found.",
                lastException
        );
    }

    @Override
    public com.bumptech.glide.load.data.e_2 createUriFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) payload, uri, 0);
    }

    @Override
    public BaseKeyframeAnimation selectDecoder() {
        List list = (List) payload;
        // The list must not be empty: get(0) throws on an empty list. The choice depends only on
        // whether the first keyframe is static.
        return ((Keyframe) list.get(0)).isStatic()
                ? new PointKeyframeAnimation(list)
                : new PathKeyframeAnimation(list);
    }

    @Override
    public List getList() {
        return (List) payload;
    }

    @Override
    public boolean isSingleItem() {
        List list = (List) payload;
        // The size check comes first, so an empty list gives false instead of throwing. Two or
        // more keyframes also give false.
        return list.size() == 1 &&
                ((Keyframe) list.get(0)).isStatic();
    }

    @Override
    public void onFailure(Exception exception) {
        // Only NetworkException reschedules; any other failure is ignored here.
        if (exception instanceof FirebaseNetworkException) {

            Logger logger = TokenRefresher.logger;
            logger.e(
                    "Failure to refresh token; scheduling refresh after failure"
            );

            TokenRefresher tracker =
                    (TokenRefresher) ((TokenRefreshTask) payload).refresher;

            // The long is cast to int before matching. An unset 0 or any value off the ladder
            // starts again at 30. Example: 480 becomes 960, and 960 stays 960.
            int delay = (int) tracker.delaySeconds;

            // Doubles the delay up to 960 seconds and keeps it there; any other value restarts at 30
            switch (delay) {
                case 30:
                case 60:
                case 120:
                case 240:
                case 480:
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

            // This is wall-clock time, while the post below is delayed on the handler's uptime
            // clock. Example: a 120 s delay gives now plus 120000 ms.
            tracker.nextRefreshAtMillis =
                    currentTimeMillis + tracker.delaySeconds * 1000L;

            logger.e(
                    Strings.concat(
                            tracker.nextRefreshAtMillis,
                            "Scheduling refresh for "
                    )
            );

            tracker.handler.postDelayed(
                    tracker.refreshRunnable,
                    tracker.delaySeconds * 1000L
            );
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Always reports feature id 0.
        return ((AccountManager) payload).windowCallback
                .onMenuItemSelected(0, item);
    }

    public ValueAnimator animateTo(int finalPos) {
        SmartRefreshLayout layout =
                (SmartRefreshLayout) payload;

        return layout.g(
                finalPos,
                0,
                layout.z,
                layout.f
        );
    }

    /**
     * Updates layout.b to spinner and drives the state changes, content offset and header and
     * footer movement. An unchanged value returns early unless the header or footer supports
     * horizontal drag; then the call goes on so horizontal drag updates still arrive.
     */
    public void moveSpinner(int spinner, boolean isDragging) {
        SmartRefreshLayout layout =
                (SmartRefreshLayout) payload;

        if (layout.b == spinner) {
            RefreshHeader hff = layout.D0;
            if (hff == null ||
                    !((BaseComponent) hff).supportsHorizontalDrag()) {

                RefreshFooter foot = layout.E0;
                if (foot == null ||
                        !((BaseComponent) foot).supportsHorizontalDrag()) {
                    return;
                }
            }
        }

        // The old value is kept to detect changes and zero crossings in the blocks below.
        int oldSpinner = layout.b;
        layout.b = spinner;
        RefreshState state;

        // State changes happen only while dragging and while the current K0 state is dragging or
        // opening.
        if (isDragging &&
                (
                        (state = layout.K0).isDragging ||
                                state.isOpening
                )) {

            int thisSpinner = spinner;

            // A value below 10 is used as a multiplier of s0; 10 or more is taken as pixels.
            // Example: A0 = 1.5 and s0 = 200 give 300; A0 = 250 gives 250.
            float refreshHeight =
                    layout.A0 < 10.0F
                            ? layout.A0 * layout.s0
                            : layout.A0;

            if (thisSpinner > refreshHeight) {
                // ReleaseToTwoLevel, once reached, is not overwritten by ReleaseToRefresh.
                if (layout.J0 !=
                        RefreshState.ReleaseToTwoLevel) {
                    layout.I0.applyState(
                            RefreshState.ReleaseToRefresh
                    );
                }

            } else {

                float loadHeight =
                        layout.B0 < 10.0F
                                ? layout.B0 * layout.u0
                                : layout.B0;

                // Negative values pull up; load states are applied only while T is false. A value
                // of exactly 0 applies no state.
                if (-thisSpinner > loadHeight &&
                        !layout.T) {

                    layout.I0.applyState(
                            RefreshState.ReleaseToLoad
                    );

                } else if (thisSpinner < 0 &&
                        !layout.T) {

                    layout.I0.applyState(
                            RefreshState.PullUpToLoad
                    );

                } else if (thisSpinner > 0) {

                    layout.I0.applyState(
                            RefreshState.PullDownToRefresh
                    );
                }
            }
        }

        // The content is offset only when F0 exists.
        if (layout.F0 != null) {

            boolean animationOnly = false;

            int deltaH = 0;

            // For 0 both checks run. Crossing zero sets animationOnly while deltaH stays 0, so the
            // content is moved back to 0.
            if (spinner >= 0) {

                if (layout.o(
                        layout.F,
                        layout.D0
                )) {

                    animationOnly = true;
                    deltaH = spinner;

                } else if (oldSpinner < 0) {

                    animationOnly = true;
                }
            }

            if (spinner <= 0) {

                if (layout.o(
                        layout.G,
                        layout.E0
                )) {

                    animationOnly = true;
                    deltaH = spinner;

                } else if (oldSpinner > 0) {

                    animationOnly = true;
                }
            }

            if (animationOnly) {

                layout.F0.moveSpinner(
                        deltaH,
                        layout.s,
                        layout.t
                );

                if (layout.T &&
                        layout.U &&
                        layout.H) {

                    RefreshFooter exhibitable =
                            layout.E0;

                    // Math.max keeps the footer translation from going negative. Example: deltaH =
                    // -40 gives 0.
                    if (exhibitable instanceof RefreshFooter &&
                            ((BaseComponent) exhibitable).getSpinnerStyle()
                                    == SpinnerStyle.Translate &&
                            layout.n(
                                    layout.C
                            )) {

                        ((BaseComponent) layout.E0).getView()
                                .setTranslationY(
                                        Math.max(
                                                0,
                                                deltaH
                                        )
                                );
                    }
                }

                boolean thirdParty =
                        (
                                layout.D &&
                                        (
                                                layout.D0 != null &&
                                                        ((BaseComponent) layout.D0)
                                                                .getSpinnerStyle() ==
                                                                SpinnerStyle.FixedBehind
                                        )
                        ) ||
                                layout.M0 != 0;

                boolean footerHandingThirdParty =
                        (
                                layout.E &&
                                        (
                                                layout.E0 != null &&
                                                        ((BaseComponent) layout.E0)
                                                                .getSpinnerStyle() ==
                                                                SpinnerStyle.FixedBehind
                                        )
                        ) ||
                                layout.N0 != 0;

                // Redraws for header-side drawing when moving on or back from the positive side,
                // and for footer-side drawing on the negative side.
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

        // This also runs when leaving the positive side, so the header gets a last update at 0.
        if ((
                spinner >= 0 ||
                        oldSpinner > 0
        ) &&
                layout.D0 != null) {

            // Negative values are clamped to 0 for the header.
            int offset =
                    Math.max(spinner, 0);

            int maxDragH =
                    layout.s0;

            int headerHeight =
                    (int)
                            (
                                    layout.y0 < 10.0F
                                            ? layout.y0 * maxDragH
                                            : layout.y0
                            );

            // Offset divided by the same threshold as above. Example: offset 150 with a threshold
            // of 300 gives 0.5. A zero threshold gives Infinity or NaN in float math, not an
            // exception.
            float dragRate =
                    (
                            float
                    ) offset * 1.0f /
                            (
                                    layout.A0 < 10.0F
                                            ? layout.A0 * maxDragH
                                            : layout.A0
                            );

            if (layout.n(layout.B) ||
                    (
                            layout.J0 ==
                                    RefreshState.RefreshFinish &&
                                    !isDragging
                    )) {

                // The view is repositioned only when the value actually changed; layout.b now
                // holds spinner.
                if (oldSpinner != layout.b) {

                    if (((BaseComponent) layout.D0)
                            .getSpinnerStyle() ==
                            SpinnerStyle.Translate) {

                        ((BaseComponent) layout.D0).getView()
                                .setTranslationY(
                                        layout.b
                                );

                        if (layout.M0 != 0 &&
                                layout.G0 != null &&
                                !layout.o(
                                        layout.F,
                                        layout.D0
                                )) {

                            layout.invalidate();
                        }

                    } else if (((BaseComponent) layout.D0)
                            .getSpinnerStyle()
                            .scale) {

                        View v = ((BaseComponent) layout.D0).getView();

                        ViewGroup.LayoutParams lp =
                                v.getLayoutParams();

                        ViewGroup.MarginLayoutParams mlp;

                        if (lp instanceof ViewGroup.MarginLayoutParams) {

                            mlp =
                                    (ViewGroup.MarginLayoutParams) lp;

                        } else {

                            // U0 is the fallback when the view has no margin params.
                            mlp =
                                    SmartRefreshLayout.U0;
                        }

                        // The height is layout.b minus the
                        // vertical margins, floored at 0. Example: 200 - 10 - 10 gives 180.
                        v.measure(
                                View.MeasureSpec.makeMeasureSpec(
                                        v.getMeasuredWidth(),
                                        View.MeasureSpec.EXACTLY
                                ),
                                View.MeasureSpec.makeMeasureSpec(
                                        Math.max(
                                                layout.b -
                                                        mlp.bottomMargin -
                                                        mlp.topMargin,
                                                0
                                        ),
                                        View.MeasureSpec.EXACTLY
                                )
                        );

                        int left = mlp.leftMargin;
                        int top =
                                mlp.topMargin +
                                        layout.w0;

                        v.layout(
                                left,
                                top,
                                left +
                                        v.getMeasuredWidth(),
                                top +
                                        v.getMeasuredHeight()
                        );
                    }

                    ((BaseComponent) layout.D0).onMoving(
                            isDragging,
                            dragRate,
                            offset,
                            maxDragH,
                            headerHeight
                    );
                }

                if (isDragging &&
                        ((BaseComponent) layout.D0).supportsHorizontalDrag()) {

                    int x =
                            (int) layout.j;

                    int widthV =
                            layout.getWidth();

                    // A zero width is replaced by 1 so the ratio stays finite. Example: j = 540
                    // and width 1080 give 0.5.
                    float b =
                            layout.j /
                                    (
                                            float
                                    ) (
                                            widthV == 0
                                                    ? 1
                                                    : widthV
                                    );

                    ((BaseComponent) layout.D0).onHorizontalDrag(
                            x,
                            b,
                            widthV
                    );
                }
            }
        }

        if ((
                spinner <= 0 ||
                        oldSpinner < 0
        ) &&
                layout.E0 != null) {

            // Negative values become a positive footer offset. Example: -120 gives 120, and any
            // positive value gives 0.
            int offset =
                    -Math.min(
                            spinner,
                            0
                    );

            int maxDragH =
                    layout.u0;

            int footerHeight =
                    (int)
                            (
                                    layout.z0 < 10.0F
                                            ? layout.z0 * maxDragH
                                            : layout.z0
                            );

            float dragRate =
                    (
                            float
                    ) offset * 1.0f /
                            (
                                    layout.B0 < 10.0F
                                            ? layout.B0 * maxDragH
                                            : layout.B0
                            );

            if (layout.n(layout.C) ||
                    (
                            layout.J0 ==
                                    RefreshState.LoadFinish &&
                                    !isDragging
                    )) {

                if (oldSpinner != layout.b) {

                    if (((BaseComponent) layout.E0)
                            .getSpinnerStyle() ==
                            SpinnerStyle.Translate) {

                        ((BaseComponent) layout.E0).getView()
                                .setTranslationY(
                                        layout.b
                                );

                        if (layout.N0 != 0 &&
                                layout.G0 != null &&
                                !layout.o(
                                        layout.G,
                                        layout.E0
                                )) {

                            layout.invalidate();
                        }

                    } else if (((BaseComponent) layout.E0)
                            .getSpinnerStyle()
                            .scale) {

                        View v = ((BaseComponent) layout.E0).getView();

                        ViewGroup.LayoutParams lp =
                                v.getLayoutParams();

                        ViewGroup.MarginLayoutParams mlp;

                        if (lp instanceof ViewGroup.MarginLayoutParams) {

                            mlp =
                                    (ViewGroup.MarginLayoutParams) lp;

                        } else {

                            mlp =
                                    SmartRefreshLayout.U0;
                        }

                        v.measure(
                                View.MeasureSpec.makeMeasureSpec(
                                        v.getMeasuredWidth(),
                                        View.MeasureSpec.EXACTLY
                                ),
                                View.MeasureSpec.makeMeasureSpec(
                                        Math.max(
                                                -layout.b -
                                                        mlp.bottomMargin -
                                                        mlp.topMargin,
                                                0
                                        ),
                                        View.MeasureSpec.EXACTLY
                                )
                        );

                        int left = mlp.leftMargin;
                        int top = mlp.topMargin;
                        // The footer's bottom edge is fixed, and the view is laid out upward from
                        // it by its measured height.
                        int bottom =
                                layout.getMeasuredHeight() +
                                        top -
                                        layout.x0;

                        v.layout(
                                left,
                                bottom -
                                        v.getMeasuredHeight(),
                                left +
                                        v.getMeasuredWidth(),
                                bottom
                        );
                    }

                    ((BaseComponent) layout.E0).onMoving(
                            isDragging,
                            dragRate,
                            offset,
                            maxDragH,
                            footerHeight
                    );
                }

                if (isDragging &&
                        ((BaseComponent) layout.E0).supportsHorizontalDrag()) {

                    int x =
                            (int) layout.j;

                    int widthV =
                            layout.getWidth();

                    float b =
                            layout.j /
                                    (
                                            float
                                    ) (
                                            widthV == 0
                                                    ? 1
                                                    : widthV
                                    );

                    ((BaseComponent) layout.E0).onHorizontalDrag(
                            x,
                            b,
                            widthV
                    );
                }
            }
        }
    }

    /**
     * References are dropped before pooling so a pooled reader holds no old data. payload must be
     * the ArrayDeque made by the default branch of the int constructor. The method is synchronized
     * on this wrapper to guard the deque.
     */
    public synchronized void recycle(GifHeaderParser reader) {
        reader.clear();
        ((ArrayDeque) payload).offer(reader);
    }

    @Override
    public com.bumptech.glide.load.data.e_2 createAssetFetcher(
            AssetManager assetManager,
            String path) {

        return new com.bumptech.glide.load.data.j_2(
                assetManager,
                path,
                0
        );
    }

    /**
     * component must be non-null because equals is called on it. The Paint is created only once a
     * non-zero offset appears. A component that is neither D0 nor E0 changes no offset.
     */
    public void setComponentOffset(RefreshComponent component, int i10) {
        SmartRefreshLayout layout =
                (SmartRefreshLayout) payload;

        Paint paint;

        if (layout.G0 == null &&
                i10 != 0) {

            paint = new Paint();
            layout.G0 = paint;
        }

        if (component.equals(layout.D0)) {

            layout.M0 = i10;

        } else if (component.equals(layout.E0)) {

            layout.N0 = i10;
        }
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        // The throwable is wrapped so the continuation is resumed with a Failure value instead of
        // an exception thrown here.
        Failure result =
                new Failure(error);

        ((Continuation) payload)
                .resumeWith(result);
    }

    @Override
    public void dismissAndCancel(AlertDialogBuilder dialog) {
        switch (kind) {
            // Kind 20 does not dismiss the dialog here; PromptManager handles the cancel.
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
     * When the guard passes, the state is set through q. Otherwise it is kept through
     * setViceState. Header states need J0 not opening and n(B). Most footer states also need n(C),
     * not finishing, and not all of T, H and U set.
     */
    public void applyState(RefreshState state) {

        switch (state) {

            case None:

                // If layout.b is non-zero, it animates back to 0 instead of setting None directly.
                // If the state is already None at 0, nothing happens.
                if (((SmartRefreshLayout) payload)
                        .J0 != RefreshState.None &&
                        ((SmartRefreshLayout) payload)
                                .b == 0) {

                    ((SmartRefreshLayout) payload)
                            .q(RefreshState.None);

                } else if (((SmartRefreshLayout) payload)
                        .b != 0) {

                    animateTo(0);
                }

                break;

            case PullDownToRefresh:

                if (!((SmartRefreshLayout) payload).J0.isOpening &&
                        ((SmartRefreshLayout) payload)
                                .n(((SmartRefreshLayout) payload).B)) {

                    ((SmartRefreshLayout) payload)
                            .q(RefreshState.PullDownToRefresh);

                } else {

                    ((SmartRefreshLayout) payload)
                            .setViceState(RefreshState.PullDownToRefresh);
                }

                break;

            case PullUpToLoad:

                if (((SmartRefreshLayout) payload)
                        .n(((SmartRefreshLayout) payload).C) &&
                        !((SmartRefreshLayout) payload).J0.isOpening &&
                        !((SmartRefreshLayout) payload).J0.isFinishing &&
                        (
                                !((SmartRefreshLayout) payload).T ||
                                        !((SmartRefreshLayout) payload).H ||
                                        !((SmartRefreshLayout) payload).U
                        )) {

                    ((SmartRefreshLayout) payload)
                            .q(RefreshState.PullUpToLoad);

                } else {

                    ((SmartRefreshLayout) payload)
                            .setViceState(RefreshState.PullUpToLoad);
                }

                break;

            case ReleaseToRefresh:

                if (!((SmartRefreshLayout) payload)
                        .J0.isOpening &&
                        ((SmartRefreshLayout) payload)
                                .n(((SmartRefreshLayout) payload).B)) {

                    ((SmartRefreshLayout) payload)
                            .q(RefreshState.ReleaseToRefresh);

                } else {

                    ((SmartRefreshLayout) payload)
                            .setViceState(RefreshState.ReleaseToRefresh);
                }

                break;

            case ReleaseToLoad:

                if (((SmartRefreshLayout) payload)
                        .n(((SmartRefreshLayout) payload).C) &&
                        !((SmartRefreshLayout) payload).J0.isOpening &&
                        !((SmartRefreshLayout) payload).J0.isFinishing &&
                        (
                                !((SmartRefreshLayout) payload).T ||
                                        !((SmartRefreshLayout) payload).H ||
                                        !((SmartRefreshLayout) payload).U
                        )) {

                    ((SmartRefreshLayout) payload)
                            .q(RefreshState.ReleaseToLoad);

                } else {

                    ((SmartRefreshLayout) payload)
                            .setViceState(RefreshState.ReleaseToLoad);
                }

                break;

            case ReleaseToTwoLevel:

                if (!((SmartRefreshLayout) payload)
                        .J0.isOpening &&
                        ((SmartRefreshLayout) payload)
                                .n(((SmartRefreshLayout) payload).B)) {

                    ((SmartRefreshLayout) payload)
                            .q(RefreshState.ReleaseToTwoLevel);

                } else {

                    ((SmartRefreshLayout) payload)
                            .setViceState(RefreshState.ReleaseToTwoLevel);
                }

                break;

            case RefreshReleased:

                if (!((SmartRefreshLayout) payload)
                        .J0.isOpening &&
                        ((SmartRefreshLayout) payload)
                                .n(((SmartRefreshLayout) payload).B)) {

                    ((SmartRefreshLayout) payload)
                            .q(RefreshState.RefreshReleased);

                } else {

                    ((SmartRefreshLayout) payload)
                            .setViceState(RefreshState.RefreshReleased);
                }

                break;

            case LoadReleased:

                // Unlike the other footer states, this one checks neither finishing nor T, H and
                // U.
                if (!((SmartRefreshLayout) payload)
                        .J0.isOpening &&
                        ((SmartRefreshLayout) payload)
                                .n(((SmartRefreshLayout) payload).C)) {

                    ((SmartRefreshLayout) payload)
                            .q(RefreshState.LoadReleased);

                } else {

                    ((SmartRefreshLayout) payload)
                            .setViceState(RefreshState.LoadReleased);
                }

                break;

            case PullDownCanceled:

                if (!((SmartRefreshLayout) payload)
                        .J0.isOpening &&
                        ((SmartRefreshLayout) payload)
                                .n(((SmartRefreshLayout) payload).B)) {

                    ((SmartRefreshLayout) payload)
                            .q(RefreshState.PullDownCanceled);

                    // The canceled state is set, then None is applied right away.
                    applyState(RefreshState.None);

                } else {

                    ((SmartRefreshLayout) payload)
                            .setViceState(RefreshState.PullDownCanceled);
                }

                break;

            case PullUpCanceled:

                // Unlike PullUpToLoad, this does not check finishing.
                if (((SmartRefreshLayout) payload)
                        .n(((SmartRefreshLayout) payload).C) &&
                        !((SmartRefreshLayout) payload).J0.isOpening &&
                        (
                                !((SmartRefreshLayout) payload).T ||
                                        !((SmartRefreshLayout) payload).H ||
                                        !((SmartRefreshLayout) payload).U
                        )) {

                    ((SmartRefreshLayout) payload)
                            .q(RefreshState.PullUpCanceled);

                    applyState(RefreshState.None);

                } else {

                    ((SmartRefreshLayout) payload)
                            .setViceState(RefreshState.PullUpCanceled);
                }

                break;

            // Refreshing and Loading skip the guards above.
            case Refreshing:

                ((SmartRefreshLayout) payload)
                        .setStateRefreshing(true);

                break;

            case Loading:

                ((SmartRefreshLayout) payload)
                        .setStateLoading(true);

                break;

            // Any other state is passed straight to q without a guard.
            default:

                ((SmartRefreshLayout) payload)
                        .q(state);

                break;
        }
    }

    public MultiTypeWrapper(MapBuilder builder) {
        this.kind = 10;

        // builder.entries must be a HashMap. It is copied, so later changes to the builder do not
        // reach this map, and the map cannot be modified.
        this.payload =
                Collections.unmodifiableMap(
                        new HashMap(
                                (HashMap) builder.entries
                        )
                );
    }

    public MultiTypeWrapper(Context context) {
        this.kind = 5;

        ContextBus bus = new ContextBus(context);
        this.payload = bus;
    }

    public MultiTypeWrapper(TextView textView) {
        this.kind = 9;

        // A null textView throws before the helper is created.
        Preconditions.checkNotNull(
                textView,
                "textView cannot be null"
        );

        this.payload =
                new EmojiTextViewHelper(textView);
    }

    /**
     * Kinds whose methods need another payload type must use the two-argument constructor. Here 17
     * gets a TaskQueue, 18 gets no payload, and every other kind gets the empty ArrayDeque used by
     * recycle.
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

                this.payload =
                        new ArrayDeque(0);

                return;
        }
    }
}
