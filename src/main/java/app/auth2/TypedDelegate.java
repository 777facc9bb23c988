package app.auth2;

import A1.ActionResult;

import A4.MultiHandler;

import D.p_2;

import I1.A_2;
import I1.RequestBuilder;
import I1.r_2;

import J1.ErrorResult;

import O0.y_2;

import S1.AppFacade;

import U6.l_2;

import X0.ActionSink;
import X0.E_2;
import X0.F_2;
import X0.G_2;
import X0.t_2;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.W_2;

import com.calvenia.datacenter.http.HttpResponseBaseBean;
import com.calvenia.datacenter.http.HttpResponseBean;
import com.calvenia.vpn.ui.PayQRCodeActivity;
import com.calvenia.vpn.ui.serverlist.ServerListActivity;
import com.calvenia.vpn.ui.serverlist.ServerListViewModel;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.c0_2;
import com.google.android.gms.common.internal.C;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.gson.internal.ObjectConstructor;
import com.jsvpn.fast.R;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import e6.ImageEmitter;

import f.AccountManager;
import f.z_2;

import i7.Q_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.WeakHashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import k.m_2;

import l.o1;
import l.p1_2;

import w2.AlertDialogBuilder;

import x7.S_2;

/**
 * One object that stands in for many callback interfaces. The kind field chooses the branch in
 * methods that switch on it, and target holds the object each branch casts to. Calling a method
 * whose cast does not match target throws ClassCastException.
 */
public final class TypedDelegate implements D.g, w2.c_2, A_2, h7.b_2, h7.a_2,
		Continuation, t_2, X0.a_2, F_2, TokenResultListener, c0_2,
		ObjectConstructor, OnApplyWindowInsetsListener, k.k_2, ListUpdateCallback, x7.f_2 {
	/**
	 * Set only by getOrCreateInstance, under the class lock.
	 */
	public static TypedDelegate instance;
	public static TypedDelegate secondInstance;

	// Selects which of the merged behaviours this instance provides.
	public final int kind;

	public Object target;

	public TypedDelegate(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * Kind 0 wraps the storage from a_2.a(context). Its b() and c() run once, here, at
	 * construction.
	 */
	public TypedDelegate(Context context) {
		super();
		kind = 0;
		a_2 storage = a_2.a(context);
		target = storage;
		storage.b();
		storage.c();
	}

	/**
	 * Kind 6 reads values one after another from the parcel. Callers must ask for them in exactly
	 * the order they were written, because each read takes the next slot.
	 */
	public TypedDelegate(Parcel parcel) {
		super();
		kind = 6;
		target = parcel;
		new HashMap<>();
		new HashMap<>();
		new HashMap<>();
		new HashMap<>();
		new HashMap<>();
	}

	/**
	 * Only kinds 20, 21, 23 and 12 get a fresh target. Any other kind leaves target null until it
	 * is assigned.
	 */
	public TypedDelegate(int i7) {
		super();
		kind = i7;
		switch (i7) {
			case 20:
			target = new androidx.lifecycle.C();
			return;
			case 21:
			target = new ConcurrentHashMap<>(16);
			return;
			case 23:
			target = new WeakHashMap<>();
			return;
			case 12:
			target = new MultiHandler(9);
		}
	}

	// Big-endian view over the first limit bytes of the array.
	public TypedDelegate(byte[] value, int limit) {
		super();
		kind = 13;
		// A limit larger than the array length throws IllegalArgumentException.
		target = ((Buffer) ByteBuffer.wrap(value).order(ByteOrder.BIG_ENDIAN)).limit(limit);
	}

	/**
	 * Always uses the application context, so the shared instance never holds on to an Activity.
	 */
	public static synchronized TypedDelegate getInstance(Context context) {
		return getOrCreateInstance(context.getApplicationContext());
	}

	/**
	 * The first caller's context builds the instance. Contexts passed in later calls are ignored.
	 */
	public static synchronized TypedDelegate getOrCreateInstance(Context context) {
		TypedDelegate existing;
		existing = instance;
		if (existing == null) {
			TypedDelegate created = new TypedDelegate(context);
			instance = created;
			existing = created;
		}
		return existing;
	}

	/**
	 * Holds the storage's own lock as well as this monitor, so the clear cannot interleave with
	 * other code that takes the same lock.
	 */
	public synchronized void clearPrefs() {
		a_2 storage = (a_2) target;
		ReentrantLock lock = storage.a;
		lock.lock();
		try {
			storage.b.edit().clear().apply();
		} finally {
			lock.unlock();
		}
	}

	// Reads a short at the given offset, or -1 when fewer than two bytes remain.
	public short shortAt(int offset) {
		ByteBuffer buffer = (ByteBuffer) target;
		// remaining() counts from the buffer's position, which is 0 on a freshly wrapped buffer.
		// With limit 10, offset 8 reads a short, but offset 9 returns -1. A stored value of -1
		// reads the same as an out-of-range offset.
		return buffer.remaining() - offset >= 2 ? buffer.getShort(offset) : (short) -1;
	}

	/**
	 * A failure that arrives once the continuation is no longer active is dropped.
	 */
	public void resumeWithError(Object error) {
		E.b_2 failure = (E.b_2) error;
		l_2 continuation = (l_2) target;
		if (continuation.isActive()) {
			continuation.resumeWith(new w6.g(failure));
		}
	}

	/**
	 * Same rule as resumeWithError: nothing is resumed after the continuation stops being active.
	 */
	public void resumeWithValue(Object value) {
		p_2 result = (p_2) value;
		l_2 continuation = (l_2) target;
		if (continuation.isActive()) {
			continuation.resumeWith(result);
		}
	}

	@Override
	public long a() {
		return ((Parcel) target).readLong();
	}

	/**
	 * The ListUpdateCallback methods forward one-to-one to the adapter's notify calls.
	 */
	@Override
	public void b(int positionStart, int itemCount) {
		W_2 adapter = (q1.d_2) target;
		adapter.notifyItemRangeRemoved(positionStart, itemCount);
	}

	/**
	 * Runs under the client's lock. The first bundle is stored as is, and later ones are merged
	 * into it. A null bundle only counts when nothing was stored yet. j is set to
	 * ConnectionResult.e before m(client) runs.
	 */
	@Override
	public void c(Bundle bundle) {
		com.google.android.gms.common.api.internal.A_2 client = (com.google.android.gms.common.api.internal.A_2) target;
		client.m.lock();
		try {
			Bundle data = client.i;
			if (data == null) {
				client.i = bundle;
			} else {
				if (bundle != null) {
					data.putAll(bundle);
				}
			}
			client.j = ConnectionResult.e;
			com.google.android.gms.common.api.internal.A_2.m(client);
		} finally {
			client.m.unlock();
		}
	}

	/**
	 * Any nonzero byte reads as true.
	 */
	@Override
	public boolean d() {
		return ((Parcel) target).readByte() != 0;
	}

	@Override
	public boolean e() {
		return d();
	}

	/**
	 * The descriptor and index are ignored. Fields are matched purely by their position in the
	 * parcel.
	 */
	@Override
	public String g(Q_2 descriptor, int index) {
		return ((Parcel) target).readString();
	}

	@Override
	public void h(AlertDialogBuilder dialog) {
		// Kind 2 does not dismiss the dialog. Kinds other than 2, 26 and 27 dismiss it and call
		// a(true).
		switch (kind) {
			case 2:
			ServerListViewModel viewModel = (ServerListViewModel) ((ServerListActivity) target).viewModel;
			viewModel.p.j(Boolean.FALSE);
			u2.k_2.b().j();
			return;
			case 26:
			dialog.dismiss();
			AppFacade.f().b();
			s2.k_2 owner = (s2.k_2) target;
			ImageEmitter emitter = owner.c;
			if (emitter != null) {
				// c is cleared before the emitter fires, so it fires at most once even if this
				// runs again.
				owner.c = null;
				ActionResult result = ActionResult.b;
				((q6.a_2) emitter).c(result);
			}
			return;
			case 27:
			dialog.dismiss();
			((w1.a_2) target).a();
			return;
		}
		dialog.dismiss();
		u2.k_2.b().a(true);
	}

	@Override
	public void j(x7.c_2 call, S_2 response) {
		w7.b_2.i((x7.h_2) target, response);
	}

	@Override
	public long n(g7.e_2 descriptor, int index) {
		return ((Parcel) target).readLong();
	}

	@Override
	public Object G(S_2 response, RequestBuilder request) throws ErrorResult {
		// A failed HTTP status becomes ErrorResult carrying response.a.c, and the body is never
		// parsed.
		if (!response.a.o()) {
			throw new ErrorResult(response.a.c, 0, null);
		}
		String body = (String) response.b;
		HttpResponseBaseBean baseBean = (HttpResponseBaseBean) I1.k_2.a(new I1.i_2(body, 2));
		// The body's own success flag is checked next. Its ret code is reported through r_2 before
		// the error is thrown.
		if (!baseBean.isSuccess()) {
			r_2.a().b(baseBean.getRet(), body);
			throw I1.k_2.b(baseBean, body);
		}
		Object data = ((HttpResponseBean) I1.k_2.a(new C1.h_2(3, this, body))).getData();
		// Null data maps to ActionResult.b, not to a result wrapping null.
		return data == null ? ActionResult.b : new ActionResult(data);
	}

	@Override
	public void v(x7.c_2 call, Throwable throwable) {
		w7.b_2.g((CompletableFuture) target, throwable);
	}

	@Override
	public boolean q() {
		return true;
	}

	@Override
	public char i() {
		// The value takes a full int slot, and the cast keeps the low 16 bits. 65 gives 'A'.
		return (char) ((Parcel) target).readInt();
	}

	@Override
	public double U() {
		return ((Parcel) target).readDouble();
	}

	@Override
	public h7.b_2 m(g7.e_2 descriptor) {
		return this;
	}

	@Override
	public h7.b_2 p(g7.e_2 descriptor, int index) {
		return this;
	}

	@Override
	public float P() {
		return ((Parcel) target).readFloat();
	}

	@Override
	public com.bumptech.glide.load.data.e_2 l(Uri uri) {
		return new com.bumptech.glide.load.data.a_2((ContentResolver) target, uri, 1);
	}

	@Override
	public com.bumptech.glide.load.data.e_2 t(AssetManager manager, String path) {
		return new com.bumptech.glide.load.data.j_2(manager, path, 1);
	}

	@Override
	public byte F() {
		return ((Parcel) target).readByte();
	}

	@Override
	public short N() {
		// The narrowing cast keeps the low 16 bits. 70000 gives 4464.
		return (short) ((Parcel) target).readInt();
	}

	@Override
	public String O() {
		return ((Parcel) target).readString();
	}

	@Override
	public int s(g7.e_2 descriptor) {
		return ((Parcel) target).readInt();
	}

	@Override
	public int Q(g7.e_2 descriptor) {
		return ((Parcel) target).readInt();
	}

	@Override
	public float M(g7.e_2 descriptor, int index) {
		return P();
	}

	@Override
	public int K(g7.e_2 descriptor, int index) {
		return ((Parcel) target).readInt();
	}

	@Override
	public double z(g7.e_2 descriptor, int index) {
		return U();
	}

	@Override
	public char f(g7.e_2 descriptor, int index) {
		return i();
	}

	@Override
	public ActionSink S(X0.A_2 factory) {
		switch (kind) {
			case 9:
			AssetManager assets = (AssetManager) target;
			return new X0.b_2(assets, this);
			case 10:
			E_2 opener = E_2.b;
			Resources resources = (Resources) target;
			return new X0.b_2(resources, opener);
			case 11:
			return new G_2(this);
			default:
			// The default branch expects a MultiHandler target, as the int constructor builds for
			// kind 12.
			return new Y0.a_2((MultiHandler) target);
		}
	}

	@Override
	public byte r(g7.e_2 descriptor, int index) {
		return ((Parcel) target).readByte();
	}

	@Override
	public short R(g7.e_2 descriptor, int index) {
		return N();
	}

	@Override
	public int T() {
		return ((Parcel) target).readInt();
	}

	@Override
	public Object construct() {
		Constructor constructor = (Constructor) target;
		try {
			// A null varargs array counts as no arguments, so only a no-arg constructor works.
			return constructor.newInstance(null);
		} catch (InstantiationException e) {
			throw new RuntimeException("Failed to invoke constructor '" + i5.c_2.b(constructor) + "' with no args", e);
		} catch (InvocationTargetException e) {
			// The constructor's own exception is unwrapped and becomes the cause.
			throw new RuntimeException("Failed to invoke constructor '" + i5.c_2.b(constructor) + "' with no args", e.getCause());
		} catch (IllegalAccessException e) {
			J3.b_2 helper = i5.c_2.a;
			throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
					e);
		}
	}

	@Override
	public Object then(Task task) {
		boolean successful = task.isSuccessful();
		C3.h_2 tokenProvider = (C3.h_2) target;
		// When the token task fails, the error is logged and the chain continues with the fixed
		// token "NO_RECAPTCHA", so the returned task does not fail.
		if (!successful) {
			Exception exception = task.getException();
			C.h(exception);
			Log.e("RecaptchaCallWrapper",
					"Failed to get Recaptcha token, error - " + exception.getMessage()
					+ "\n\n Failing open with a fake token.");
			return tokenProvider.S("NO_RECAPTCHA");
		}
		return tokenProvider.S((String) task.getResult());
	}

	@Override
	public boolean u(g7.e_2 descriptor, int index) {
		return d();
	}

	@Override
	public void I(ConnectionResult connectionResult) {
		com.google.android.gms.common.api.internal.A_2 client = (com.google.android.gms.common.api.internal.A_2) target;
		client.m.lock();
		try {
			// Records the result under the client's lock before m(client) acts on it.
			client.j = connectionResult;
			com.google.android.gms.common.api.internal.A_2.m(client);
		} finally {
			client.m.unlock();
		}
	}

	@Override
	public void B(int cause, boolean closing) {
		com.google.android.gms.common.api.internal.A_2 client = (com.google.android.gms.common.api.internal.A_2) target;
		Lock lock = client.m;
		lock.lock();
		try {
			// The first suspension, when k is set and k.e() holds, sets l and goes only to
			// onConnectionSuspended. The next call finds l set, clears it and falls through to
			// l(client, ...).
			if (!client.l) {
				ConnectionResult result = client.k;
				if (result != null && result.e()) {
					client.l = true;
					client.e.onConnectionSuspended(cause);
					return;
				}
			}
			client.l = false;
			com.google.android.gms.common.api.internal.A_2.l(client, cause, closing);
		} finally {
			lock.unlock();
		}
	}

	@Override
	public h7.a_2 o(g7.e_2 descriptor) {
		return this;
	}

	@Override
	public Object C(g7.e_2 descriptor, int index, f7.a_2 deserializer, Object previousValue) {
		return deserializer.a(this);
	}

	@Override
	public boolean x(m_2 menu, MenuItem menuItem) {
		switch (kind) {
			case 18:
			// Kind 18 never handles item clicks.
			return false;
			default:
			k.k_2 callback = ((Toolbar) target).O;
			// Reports false when the toolbar has no callback.
			return callback != null && callback.x(menu, menuItem);
		}
	}

	@Override
	public void L(m_2 menu) {
		switch (kind) {
			case 18:
			AccountManager accountManager = (AccountManager) target;
			boolean closed = accountManager.a.a.o();
			Window.Callback callback = accountManager.b;
			// While the panel reports closed, close is passed on. Otherwise it opens only when
			// onPreparePanel approves.
			if (closed) {
				callback.onPanelClosed(108, menu);
			} else if (callback.onPreparePanel(0, null, menu)) {
				callback.onMenuOpened(108, menu);
			}
			return;
			default:
			Toolbar toolbar = (Toolbar) target;
			l.j_2 presenter = toolbar.a.t;
			// The toolbar's prepare step is skipped while the presenter's k() holds.
			if (presenter == null || !presenter.k()) {
				toolbar.G.onPrepareMenu(menu);
			}
			k.k_2 menuCallback = toolbar.O;
			if (menuCallback != null) {
				menuCallback.L(menu);
			}
		}
	}

	@Override
	public void w(AlertDialogBuilder dialog) {
		switch (kind) {
			case 2:
			ServerListViewModel viewModel = (ServerListViewModel) ((ServerListActivity) target).viewModel;
			viewModel.p.j(Boolean.FALSE);
			return;
			case 26:
			// Finishes every tracked activity with no transition animation, then ends the process.
			// The return after System.exit is never reached.
			for (Activity activity : (LinkedList<Activity>) y_2.g.c()) {
				activity.finish();
				activity.overridePendingTransition(0, 0);
			}
			System.exit(0);
			return;
			case 27:
			dialog.dismiss();
			((w1.a_2) target).onCancel();
			return;
		}
		dialog.dismiss();
		((PayQRCodeActivity) target).finish();
	}

	@Override
	public void onTokenFailed(String string) {
		MultiHandler handler = (MultiHandler) target;
		// Does nothing beyond throwing NullPointerException when target is null.
		handler.getClass();
	}

	@Override
	public void onTokenSuccess(String accessToken) {
		PhoneNumberAuthHelper phoneNumberAuthHelper;
		try {
			// Only the code "600024" triggers accelerateLoginPage. Parse errors are logged and
			// swallowed.
			if ("600024".equals(TokenRet.fromJson(accessToken).getCode())) {
				phoneNumberAuthHelper = (PhoneNumberAuthHelper) ((MultiHandler) target).b;
				phoneNumberAuthHelper.accelerateLoginPage(5000, new Z4.d_2(9));
			}
		} catch (Exception e) {
			Log.e("com.calvenia.third.login.dypns.DypnsLoginImpl", e.getLocalizedMessage(), e);
		}
	}

	@Override
	public void onChanged(int positionStart, int itemCount, Object payload) {
		W_2 adapter = (q1.d_2) target;
		adapter.notifyItemRangeChanged(positionStart, itemCount, payload);
	}

	@Override
	public void E(g7.e_2 descriptor) {
	}

	@Override
	public void D(int positionStart, int itemCount) {
		W_2 adapter = (q1.d_2) target;
		adapter.notifyItemRangeInserted(positionStart, itemCount);
	}

	@Override
	public int A() {
		return ((Parcel) target).readInt();
	}

	@Override
	public void k(int fromPosition, int toPosition) {
		W_2 adapter = (q1.d_2) target;
		adapter.notifyItemMoved(fromPosition, toPosition);
	}

	@Override
	public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
		int originalTop = insets.getSystemWindowInsetTop();
		z_2 delegate = (z_2) target;
		int newTop = insets.getSystemWindowInsetTop();
		boolean showGuard;
		View actionModeView = delegate.v;
		// Margins are only managed when v exists and has margin layout params. Otherwise the guard
		// is hidden and the insets pass through unchanged.
		if (actionModeView != null && actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) delegate.v.getLayoutParams();
			boolean marginsChanged;
			if (delegate.v.isShown()) {
				// The two Rects are made once and reused on later calls.
				if (delegate.o0 == null) {
					delegate.o0 = new Rect();
					delegate.p0 = new Rect();
				}
				Rect insetsRect = delegate.o0;
				Rect localInsets = delegate.p0;
				insetsRect.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
						insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
				ViewGroup subDecor = delegate.A;
				// API 29 and up call o1.a directly. Older versions fall back to the hidden View
				// method.
				if (Build.VERSION.SDK_INT >= 29) {
					boolean initialized = p1_2.a;
					o1.a(subDecor, insetsRect, localInsets);
				} else {
					// Resolve the hidden computeFitSystemWindows method once.
					if (!p1_2.a) {
						// The flag is set before the lookup, so a failed lookup is never retried.
						// A null method then skips the call.
						p1_2.a = true;
						try {
							p1_2.b = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
							if (!p1_2.b.isAccessible()) {
								p1_2.b.setAccessible(true);
							}
						} catch (NoSuchMethodException e) {
							Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
						}
					}
					Method computeMethod = p1_2.b;
					if (computeMethod != null) {
						try {
							computeMethod.invoke(subDecor, insetsRect, localInsets);
						} catch (Exception e) {
							Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
						}
					}
				}
				int top = insetsRect.top;
				int left = insetsRect.left;
				int right = insetsRect.right;
				WindowInsetsCompat rootWindowInsets = ViewCompat.getRootWindowInsets(delegate.A);
				int rootLeft = rootWindowInsets == null ? 0 : rootWindowInsets.getSystemWindowInsetLeft();
				int rootRight = rootWindowInsets == null ? 0 : rootWindowInsets.getSystemWindowInsetRight();
				boolean changed;
				if (layoutParams.topMargin == top && layoutParams.leftMargin == left
						&& layoutParams.rightMargin == right) {
					changed = false;
				} else {
					layoutParams.topMargin = top;
					layoutParams.leftMargin = left;
					layoutParams.rightMargin = right;
					changed = true;
				}
				Context context = delegate.k;
				// The guard view is created hidden, the first time a positive top inset appears.
				// Its height follows v's top margin and its side margins follow the root insets.
				if (top > 0 && delegate.C == null) {
					delegate.C = new View(context);
					delegate.C.setVisibility(View.GONE);
					// -1 is MATCH_PARENT width.
					FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51);
					params.leftMargin = rootLeft;
					params.rightMargin = rootRight;
					delegate.A.addView(delegate.C, -1, params);
				} else {
					View existingGuard = delegate.C;
					if (existingGuard != null) {
						ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) existingGuard.getLayoutParams();
						int height = guardParams.height;
						int topMargin = layoutParams.topMargin;
						if (height != topMargin || guardParams.leftMargin != rootLeft || guardParams.rightMargin != rootRight) {
							guardParams.height = topMargin;
							guardParams.leftMargin = rootLeft;
							guardParams.rightMargin = rootRight;
							delegate.C.setLayoutParams(guardParams);
						}
					}
				}
				View guard = delegate.C;
				showGuard = guard != null;
				// The colour is picked only while the guard is not yet visible.
				if (showGuard && guard.getVisibility() != View.VISIBLE) {
					// 0x2000 selects the light status bar colour.
					guard.setBackgroundColor((ViewCompat.getWindowSystemUiVisibility(guard) & 0x2000) != 0
							? ContextCompat.getColor(context, R.color.abc_decor_view_status_guard_light)
							: ContextCompat.getColor(context, R.color.abc_decor_view_status_guard));
				}
				// When H is false and a guard exists, the top inset is consumed here so children
				// do not pad for it again.
				if (!delegate.H && showGuard) {
					newTop = 0;
				}
				marginsChanged = changed;
			} else if (layoutParams.topMargin != 0) {
				layoutParams.topMargin = 0;
				showGuard = false;
				marginsChanged = true;
			} else {
				showGuard = false;
				marginsChanged = false;
			}
			// setLayoutParams is called only on change, since every call requests a new layout.
			if (marginsChanged) {
				delegate.v.setLayoutParams(layoutParams);
			}
		} else {
			showGuard = false;
		}
		View guard = delegate.C;
		if (guard != null) {
			guard.setVisibility(showGuard ? View.VISIBLE : View.GONE);
		}
		// New insets are built only when the top value changed. Otherwise the incoming object is
		// passed on.
		return ViewCompat.onApplyWindowInsets(view,
				originalTop != newTop
				? insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), newTop,
				insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom()) : insets);
	}
}
