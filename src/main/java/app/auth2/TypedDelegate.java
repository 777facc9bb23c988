/*
 * Packs many unrelated callbacks, decoders and factories into one class. Each instance's behaviour
 * comes from its kind and from the object in target, which every method casts to the type it
 * needs, so calling a method that does not fit the instance's target throws ClassCastException.
 * Kind 0 wraps sign-in Storage and is kept as a lazily created process-wide singleton, which
 * SignOutHelper uses to clear preferences. The Parcel constructor gives kind 6, which reads a
 * Parcel in order as a kotlinx Decoder and CompositeDecoder. The byte-array constructor gives kind
 * 13, which reads shorts from a bounded big-endian buffer. Other kinds adapt Glide loaders, future
 * completion, HTTP envelope parsing, toolbar menus, window insets, list updates and dialog
 * buttons.
 */
package app.auth2;

import result.ActionResult;

import com.bumptech.glide.load.model.ModelCache;

import androidx.credentials.GetCredentialResponse;

import network.ResponseConverter;
import http.RequestBuilder;
import network.RequestExecutor;

import errors.ErrorResult;

import callbacks.ActivityStack;

import app.auth.AppStatus;

import kotlinx.coroutines.CancellableContinuation;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.UnitModelLoader;
import com.bumptech.glide.load.model.UriLoader;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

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
import androidx.recyclerview.widget.RecyclerView;

import com.calvenia.datacenter.http.HttpResponseBaseBean;
import com.calvenia.datacenter.http.HttpResponseBean;
import com.calvenia.vpn.ui.PayQRCodeActivity;
import com.calvenia.vpn.ui.serverlist.ServerListActivity;
import com.calvenia.vpn.ui.serverlist.ServerListViewModel;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.CompositeClient;
import com.google.android.gms.common.api.internal.zabz;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.gson.internal.ObjectConstructor;
import com.jsvpn.fast.R;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import io.reactivex.SingleEmitter;

import androidx.appcompat.widget.DecorToolbar;
import androidx.appcompat.app.AppCompatDelegateState;

import kotlinx.serialization.descriptors.SerialDescriptor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.LinkedList;
import java.util.WeakHashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import androidx.appcompat.view.menu.MenuBuilder;

import androidx.appcompat.widget.FitSystemWindowsApi29;
import androidx.appcompat.widget.FitSystemWindowsMethod;

import dialog.AlertDialogBuilder;

import retrofit2.Response;

import androidx.appcompat.widget.ActionMenuView;
import androidx.core.view.MenuHostHelper;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.GetCredentialException;

import app.dialog.DialogCallback;
import app.dialog.DialogListener;
import app.payment.PaymentPresenter;
import app.privacy.PrivacyDialogHolder;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.firebase.auth.internal.RecaptchaCallWrapper;
import com.google.gson.Gson;
import com.google.gson.internal.reflect.ReflectionHelper;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleKt;

import login.DypnsPreloadListener;

import navigation.Navigator;

import retrofit2.HttpException;

public final class TypedDelegate implements CredentialManagerCallback, DialogListener, ResponseConverter, Decoder, CompositeDecoder,
		Continuation, ModelLoaderFactory, AssetUriLoader.AssetFetcherFactory, UriLoader.LocalUriFetcherFactory, TokenResultListener, zabz,
		ObjectConstructor, OnApplyWindowInsetsListener, MenuBuilder.Callback, ListUpdateCallback, retrofit2.Callback {
	/**
	 * Kind-0 singleton. getOrCreateInstance assigns it on the first call and returns the same
	 * object on every later call.
	 */
	public static TypedDelegate instance;
	public static TypedDelegate serviceDialogs;

	// Selects which of the merged behaviours this instance provides.
	public final int kind;

	/**
	 * The wrapped object whose type is fixed by kind: Storage, Parcel, ByteBuffer, adapter,
	 * future, client, toolbar and so on. It is public and mutable, so callers may set or replace
	 * it after construction.
	 */
	public Object target;

	/**
	 * General constructor. Nothing checks that target's type matches what kind's methods will cast
	 * it to.
	 */
	public TypedDelegate(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * Kind 0 wraps the sign-in Storage of context. Its saved account and options are read once,
	 * here, at construction.
	 */
	public TypedDelegate(Context context) {
		super();
		kind = 0;
		Storage storage = Storage.getInstance(context);
		target = storage;
		storage.getSavedDefaultGoogleSignInAccount();
		storage.getSavedDefaultGoogleSignInOptions();
	}

	/**
	 * Kind 6: every decode method reads from this parcel at its current position and advances it.
	 * Values must therefore be read in exactly the order and with the same widths they were
	 * written.
	 */
	public TypedDelegate(Parcel parcel) {
		super();
		kind = 6;
		target = parcel;
	}

	/**
	 * Only kinds 20, 21, 23 and 12 get a target here. Any other kind leaves target null until a
	 * caller assigns one, and its methods would fail on the null cast target.
	 */
	public TypedDelegate(int kind) {
		super();
		this.kind = kind;
		switch (kind) {
			case 20:
			target = new androidx.lifecycle.MutableLiveData<>();
			return;
			case 21:
			target = new ConcurrentHashMap<>(16);
			return;
			case 23:
			target = new WeakHashMap<>();
			return;
			case 12:
			// This cache is what build's default branch casts target to and hands to
			// HttpGlideUrlLoader, so a kind-12 instance serves that branch.
			target = new ModelCache(500);
		}
	}

	// Big-endian view over the first limit bytes of the array.
	public TypedDelegate(byte[] value, int limit) {
		super();
		kind = 13;
		// The cast to Buffer only picks the limit overload; target is still the same ByteBuffer,
		// with position 0. A limit larger than the array, such as 12 for a 10-byte array, makes
		// limit throw IllegalArgumentException.
		target = ((Buffer) ByteBuffer.wrap(value).order(ByteOrder.BIG_ENDIAN)).limit(limit);
	}

	/**
	 * Passes the application context, so the singleton never holds on to an Activity. Both static
	 * methods lock the class, and the nested call simply re-enters that lock.
	 */
	public static synchronized TypedDelegate getInstance(Context context) {
		return getOrCreateInstance(context.getApplicationContext());
	}

	/**
	 * Static synchronized, so two threads racing on the first call still create only one instance.
	 * Later calls ignore context entirely.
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
	 * Valid only for kind 0, where target is the Storage set by the Context constructor.
	 */
	public synchronized void clearPrefs() {
		Storage storage = (Storage) target;
		storage.clear();
	}

	// Reads a short at the given offset, or -1 when fewer than two bytes remain.
	public short shortAt(int offset) {
		ByteBuffer buffer = (ByteBuffer) target;
		// getShort(offset) is absolute, so position stays 0 and remaining() equals the limit.
		// Example: limit 6, offset 4 gives 6 - 4 = 2 and reads bytes 4 and 5 big-endian; offset 5
		// gives 1 and returns -1. A negative offset passes the check, but getShort then throws
		// IndexOutOfBoundsException.
		return buffer.remaining() - offset >= 2 ? buffer.getShort(offset) : (short) -1;
	}

	/**
	 * Credential-manager failure path. The throwable must be a GetCredentialException, or the cast
	 * throws before the continuation is touched.
	 */
	public void onError(Throwable error) {
		GetCredentialException failure = (GetCredentialException) error;
		CancellableContinuation continuation = (CancellableContinuation) target;
		// Once the awaiting coroutine is cancelled or already resumed, the failure is dropped.
		if (continuation.isActive()) {
			// createFailure wraps the exception as a failed Result, so the suspended caller sees
			// it thrown at its resume point.
			continuation.resumeWith(kotlin.ResultKt.createFailure(failure));
		}
	}

	/**
	 * Same rule as onError: nothing is resumed after the continuation stops being active.
	 */
	public void onResult(Object value) {
		GetCredentialResponse result = (GetCredentialResponse) value;
		CancellableContinuation continuation = (CancellableContinuation) target;
		if (continuation.isActive()) {
			// The response itself is the resumed value, passed without a Result wrapper.
			continuation.resumeWith(result);
		}
	}

	@Override
	public long decodeLong() {
		// The kotlinx Decoder methods below read one Parcel value per call, in the caller's order.
		// Their descriptor and index arguments are ignored throughout.
		return ((Parcel) target).readLong();
	}

	/**
	 * The four ListUpdateCallback methods forward DiffUtil-style updates unchanged to the
	 * RecyclerView adapter held in target. Positions are in the adapter's current numbering.
	 */
	@Override
	public void onRemoved(int positionStart, int itemCount) {
		RecyclerView.Adapter adapter = (RecyclerView.Adapter) target;
		adapter.notifyItemRangeRemoved(positionStart, itemCount);
	}

	/**
	 * Runs under the client's lock. The first bundle is stored as is, and later ones are merged
	 * into it. A null bundle only counts when nothing was stored yet. firstGroupResult is set to
	 * RESULT_SUCCESS before reportIfConnected runs.
	 */
	@Override
	public void zab(Bundle bundle) {
		CompositeClient client = (CompositeClient) target;
		client.lock.lock();
		try {
			Bundle data = client.firstGroupHint;
			if (data == null) {
				client.firstGroupHint = bundle;
			} else {
				if (bundle != null) {
					data.putAll(bundle);
				}
			}
			client.firstGroupResult = ConnectionResult.RESULT_SUCCESS;
			// Called while the lock is still held, so it sees firstGroupHint and firstGroupResult
			// exactly as set above.
			CompositeClient.reportIfConnected(client);
		} finally {
			client.lock.unlock();
		}
	}

	@Override
	public boolean decodeBoolean() {
		// Any non-zero byte is true, so 1 and -1 both decode as true and only 0 is false.
		return ((Parcel) target).readByte() != 0;
	}

	@Override
	public boolean decodeNotNullMark() {
		// The nullable marker is one boolean byte: non-zero means a value follows, and 0 means
		// null.
		return decodeBoolean();
	}

	@Override
	public String decodeStringElement(SerialDescriptor descriptor, int index) {
		return ((Parcel) target).readString();
	}

	@Override
	public void onDialogButton(AlertDialogBuilder dialog) {
		// Kind 2 does not dismiss the dialog. Kinds other than 2, 26 and 27 dismiss it and call
		// checkOrder(true).
		switch (kind) {
			case 2:
			// Case 2 hides the date warning and then opens the system date settings, leaving the
			// dialog open.
			ServerListViewModel viewModel = (ServerListViewModel) ((ServerListActivity) target).viewModel;
			viewModel.showDateWarning.setValue(Boolean.FALSE);
			Navigator.getInstance().openDateSettings();
			return;
			case 26:
			dialog.dismiss();
			// Acceptance is recorded before the emitter fires.
			AppStatus.get().acceptPrivacy();
			PrivacyDialogHolder owner = (PrivacyDialogHolder) target;
			SingleEmitter emitter = owner.emitter;
			if (emitter != null) {
				// emitter is cleared before it fires, so it fires at most once even if this
				// runs again.
				owner.emitter = null;
				ActionResult result = ActionResult.DEFAULT;
				// The waiting Single always completes with ActionResult.DEFAULT; nothing from the
				// dialog is passed on.
				emitter.onSuccess(result);
			}
			return;
			case 27:
			dialog.dismiss();
			((DialogCallback) target).onConfirm();
			return;
		}
		// Default branch for any kind not handled above.
		dialog.dismiss();
		PaymentPresenter.getInstance().checkOrder(true);
	}

	@Override
	public void onResponse(retrofit2.Call call, Response response) {
		// A successful body completes the future; a non-2xx status fails it with HttpException.
		completeWith((CompletableFuture) target, response);
	}

	@Override
	public long decodeLongElement(SerialDescriptor descriptor, int index) {
		return ((Parcel) target).readLong();
	}

	@Override
	public Object convertResponse(Response response, RequestBuilder request) throws ErrorResult {
		// A failed HTTP status becomes ErrorResult carrying response.message(), and the body is
		// never parsed.
		if (!response.isSuccessful()) {
			throw new ErrorResult(response.message(), 0, null);
		}
		// The call must deliver its body as a raw String, or this cast throws ClassCastException.
		String body = (String) response.body();
		// The body is first parsed only as the base bean, to check the success flag and ret code.
		// The typed data is parsed afterwards.
		HttpResponseBaseBean baseBean = (HttpResponseBaseBean) RequestExecutor.execute(() -> new Gson().fromJson(body, HttpResponseBaseBean.class));
		// The body's own success flag is checked next. Its ret code is reported through onRetCode
		// before the error is thrown.
		if (!baseBean.isSuccess()) {
			RequestExecutor.onRetCode(baseBean.getRet(), body);
			throw RequestExecutor.apiError(baseBean, body);
		}
		// Second parse of the same text, now with envelopeType. Example: target is a bean Class,
		// so data is built as that class. If target is anything else, the raw HttpResponseBean
		// type is used and Gson yields its generic maps, lists and numbers for data.
		Object data = ((HttpResponseBean) RequestExecutor.execute(() -> new Gson().fromJson(body, envelopeType()))).getData();
		// Null data maps to ActionResult.DEFAULT, not to a result wrapping null.
		return data == null ? ActionResult.DEFAULT : new ActionResult(data);
	}

	@Override
	public void onFailure(retrofit2.Call call, Throwable throwable) {
		((CompletableFuture) target).completeExceptionally(throwable);
	}

	@Override
	public boolean decodeSequentially() {
		// True tells kotlinx to read elements in declaration order without calling
		// decodeElementIndex.
		return true;
	}

	@Override
	public char decodeChar() {
		// A char is stored as an int and cut to 16 bits, so 65 decodes to 'A'.
		return (char) ((Parcel) target).readInt();
	}

	@Override
	public double decodeDouble() {
		return ((Parcel) target).readDouble();
	}

	@Override
	public Decoder decodeInline(SerialDescriptor descriptor) {
		// Inline values are read straight from the same parcel, so no separate decoder is needed.
		return this;
	}

	@Override
	public Decoder decodeInlineElement(SerialDescriptor descriptor, int index) {
		return this;
	}

	@Override
	public float decodeFloat() {
		return ((Parcel) target).readFloat();
	}

	@Override
	public DataFetcher build(Uri uri) {
		// Kind 11's UriLoader is built with this object as its fetcher factory, so it calls back
		// here. target must then be a ContentResolver.
		return new FileDescriptorLocalUriFetcher((ContentResolver) target, uri);
	}

	@Override
	public DataFetcher buildFetcher(AssetManager manager, String path) {
		// Kind 9's AssetUriLoader calls back here. The AssetManager comes in as an argument, and
		// target is not read.
		return new FileDescriptorAssetPathFetcher(manager, path);
	}

	@Override
	public byte decodeByte() {
		return ((Parcel) target).readByte();
	}

	@Override
	public short decodeShort() {
		// Shorts are stored as ints and cut to 16 bits, so a written 70000 comes back as 4464
		// (70000 - 65536).
		return (short) ((Parcel) target).readInt();
	}

	@Override
	public String decodeString() {
		return ((Parcel) target).readString();
	}

	@Override
	public int decodeEnum(SerialDescriptor descriptor) {
		// The enum is read as its ordinal int.
		return ((Parcel) target).readInt();
	}

	@Override
	public int decodeCollectionSize(SerialDescriptor descriptor) {
		// The size is read before the elements, and the sequential decoding then reads exactly
		// that many.
		return ((Parcel) target).readInt();
	}

	@Override
	public float decodeFloatElement(SerialDescriptor descriptor, int index) {
		return decodeFloat();
	}

	@Override
	public int decodeIntElement(SerialDescriptor descriptor, int index) {
		return ((Parcel) target).readInt();
	}

	@Override
	public double decodeDoubleElement(SerialDescriptor descriptor, int index) {
		return decodeDouble();
	}

	@Override
	public char decodeCharElement(SerialDescriptor descriptor, int index) {
		return decodeChar();
	}

	@Override
	public ModelLoader build(MultiModelLoaderFactory factory) {
		// The factory argument is unused. Each branch casts target to what its loader needs:
		// AssetManager for kind 9, Resources for kind 10, nothing for kind 11, and ModelCache for
		// every other kind.
		switch (kind) {
			case 9:
			AssetManager assets = (AssetManager) target;
			return new AssetUriLoader(assets, this);
			case 10:
			ModelLoader opener = UnitModelLoader.getInstance();
			Resources resources = (Resources) target;
			return new ResourceLoader(resources, opener);
			case 11:
			return new UriLoader(this);
			default:
			return new HttpGlideUrlLoader((ModelCache) target);
		}
	}

	@Override
	public byte decodeByteElement(SerialDescriptor descriptor, int index) {
		return ((Parcel) target).readByte();
	}

	@Override
	public short decodeShortElement(SerialDescriptor descriptor, int index) {
		return decodeShort();
	}

	@Override
	public int decodeInt() {
		return ((Parcel) target).readInt();
	}

	@Override
	public Object construct() {
		Constructor constructor = (Constructor) target;
		try {
			// A null argument array means no arguments, so target must be a no-arg Constructor;
			// one that takes parameters fails with IllegalArgumentException.
			return constructor.newInstance(null);
		} catch (InstantiationException e) {
			throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e);
		} catch (InvocationTargetException e) {
			// The constructor's own exception is passed as the cause, unwrapped from
			// InvocationTargetException.
			throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
					e);
		}
	}

	@Override
	public Object then(Task task) {
		// Turns a reCAPTCHA token task into the wrapped call. Either way, callWithRecaptchaToken's
		// result becomes this continuation's result.
		boolean successful = task.isSuccessful();
		RecaptchaCallWrapper tokenProvider = (RecaptchaCallWrapper) target;
		if (!successful) {
			Exception exception = task.getException();
			// A failed task without an exception makes checkNotNull throw NullPointerException, so
			// nothing is logged or called.
			Preconditions.checkNotNull(exception);
			Log.e("RecaptchaCallWrapper",
					"Failed to get Recaptcha token, error - " + exception.getMessage()
					+ "\n\n Failing open with a fake token.");
			// On failure the call is still made, with the fixed token string "NO_RECAPTCHA".
			return tokenProvider.callWithRecaptchaToken("NO_RECAPTCHA");
		}
		return tokenProvider.callWithRecaptchaToken((String) task.getResult());
	}

	@Override
	public boolean decodeBooleanElement(SerialDescriptor descriptor, int index) {
		return decodeBoolean();
	}

	@Override
	public void zaa(ConnectionResult connectionResult) {
		CompositeClient client = (CompositeClient) target;
		client.lock.lock();
		try {
			// Records the result under the client's lock before reportIfConnected acts on it.
			client.firstGroupResult = connectionResult;
			CompositeClient.reportIfConnected(client);
		} finally {
			client.lock.unlock();
		}
	}

	@Override
	public void zac(int cause, boolean closing) {
		CompositeClient client = (CompositeClient) target;
		Lock lock = client.lock;
		lock.lock();
		try {
			// The first suspension, when secondGroupResult is set and a success, sets suspending
			// and goes only to onConnectionSuspended. The next call finds suspending set, clears
			// it and falls through to reportSuspended.
			if (!client.suspending) {
				ConnectionResult result = client.secondGroupResult;
				if (result != null && result.isSuccess()) {
					client.suspending = true;
					client.firstGroupCallbacks.onConnectionSuspended(cause);
					return;
				}
			}
			// Reached on the second suspension, or whenever secondGroupResult is null or not a
			// success; both clear the flag.
			client.suspending = false;
			CompositeClient.reportSuspended(client, cause, closing);
		} finally {
			lock.unlock();
		}
	}

	@Override
	public CompositeDecoder beginStructure(SerialDescriptor descriptor) {
		// The same decoder serves nested structures, so begin and end keep no per-level state and
		// endStructure does nothing.
		return this;
	}

	@Override
	public Object decodeSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previousValue) {
		// previousValue is ignored, and each element is read fresh from the parcel.
		return deserializer.deserialize(this);
	}

	@Override
	public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
		// Kind 18 reports every item as not handled. Other kinds forward to the Toolbar's private
		// callback, and a null callback also yields false.
		switch (kind) {
			case 18:
			return false;
			default:
			// readField throws IllegalStateException if mMenuBuilderCallback is not declared
			// anywhere in the Toolbar's class chain.
			MenuBuilder.Callback callback = (MenuBuilder.Callback) readField((Toolbar) target, "mMenuBuilderCallback");
			return callback != null && callback.onMenuItemSelected(menu, menuItem);
		}
	}

	@Override
	public void onMenuModeChange(MenuBuilder menu) {
		switch (kind) {
			case 18:
			Object actionBar = target;
			// For kind 18, target has private fields mDecorToolbar and mWindowCallback; the
			// boolean holds whether the decor toolbar's overflow menu is showing.
			boolean closed = ((DecorToolbar) readField(actionBar, "mDecorToolbar")).isOverflowMenuShowing();
			Window.Callback callback = (Window.Callback) readField(actionBar, "mWindowCallback");
			if (closed) {
				// While the overflow is showing, the panel is reported closed; otherwise
				// onMenuOpened runs only if onPreparePanel returns true.
				callback.onPanelClosed(108, menu);
			} else if (callback.onPreparePanel(0, null, menu)) {
				callback.onMenuOpened(108, menu);
			}
			return;
			default:
			Toolbar toolbar = (Toolbar) target;
			ActionMenuView menuView = (ActionMenuView) readField(toolbar, "mMenuView");
			// The toolbar's prepare step is skipped while its overflow menu is showing.
			if (menuView == null || !menuView.isOverflowMenuShowing()) {
				((MenuHostHelper) readField(toolbar, "mMenuHostHelper")).onPrepareMenu(menu);
			}
			MenuBuilder.Callback menuCallback = (MenuBuilder.Callback) readField(toolbar, "mMenuBuilderCallback");
			if (menuCallback != null) {
				menuCallback.onMenuModeChange(menu);
			}
		}
	}

	@Override
	public void onDialogCancel(AlertDialogBuilder dialog) {
		// Case 2 only hides the date warning and does not dismiss. Case 26 ends the app, and the
		// default branch dismisses and finishes the PayQRCodeActivity held in target.
		switch (kind) {
			case 2:
			ServerListViewModel viewModel = (ServerListViewModel) ((ServerListActivity) target).viewModel;
			viewModel.showDateWarning.setValue(Boolean.FALSE);
			return;
			case 26:
			// The loop walks a copy of the activity list, so it is unaffected if the stack's list
			// changes while activities finish. overridePendingTransition(0, 0) turns off their
			// exit animation.
			for (Activity activity : new ArrayList<>(ActivityStack.getInstance().activities)) {
				activity.finish();
				activity.overridePendingTransition(0, 0);
			}
			// Ends the process, so the return below is never reached.
			System.exit(0);
			return;
			case 27:
			dialog.dismiss();
			((DialogCallback) target).onCancel();
			return;
		}
		dialog.dismiss();
		((PayQRCodeActivity) target).finish();
	}

	@Override
	public void onTokenFailed(String ret) {
		PhoneNumberAuthHelper handler = (PhoneNumberAuthHelper) target;
		handler.getClass();
	}

	@Override
	public void onTokenSuccess(String accessToken) {
		PhoneNumberAuthHelper phoneNumberAuthHelper;
		try {
			// Only that exact code calls accelerateLoginPage, with 5000 as its first argument.
			// Other codes do nothing.
			if ("600024".equals(TokenRet.fromJson(accessToken).getCode())) {
				phoneNumberAuthHelper = (PhoneNumberAuthHelper) target;
				phoneNumberAuthHelper.accelerateLoginPage(5000, new DypnsPreloadListener());
			}
		} catch (Exception e) {
			// Bad JSON or any other exception is logged and swallowed, so the token listener never
			// sees it.
			Log.e("com.calvenia.third.login.dypns.DypnsLoginImpl", e.getLocalizedMessage(), e);
		}
	}

	@Override
	public void onChanged(int positionStart, int itemCount, Object payload) {
		RecyclerView.Adapter adapter = (RecyclerView.Adapter) target;
		adapter.notifyItemRangeChanged(positionStart, itemCount, payload);
	}

	@Override
	public void endStructure(SerialDescriptor descriptor) {
	}

	@Override
	public void onInserted(int positionStart, int itemCount) {
		RecyclerView.Adapter adapter = (RecyclerView.Adapter) target;
		adapter.notifyItemRangeInserted(positionStart, itemCount);
	}

	/**
	 * Same read as decodeInt, for callers that are not kotlinx decoders.
	 */
	public int readInt() {
		return ((Parcel) target).readInt();
	}

	@Override
	public void onMoved(int fromPosition, int toPosition) {
		RecyclerView.Adapter adapter = (RecyclerView.Adapter) target;
		adapter.notifyItemMoved(fromPosition, toPosition);
	}

	@Override
	public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
		// originalTop is kept for the final comparison; newTop changes only when the guard
		// consumes the top inset.
		int originalTop = insets.getSystemWindowInsetTop();
		AppCompatDelegateState delegate = (AppCompatDelegateState) target;
		int newTop = insets.getSystemWindowInsetTop();
		boolean showGuard;
		View actionModeView = delegate.actionModeView;
		// Margins are only managed when actionModeView exists and has margin layout params.
		// Otherwise the guard is hidden and the insets pass through unchanged.
		if (actionModeView != null && actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) delegate.actionModeView.getLayoutParams();
			boolean marginsChanged;
			if (delegate.actionModeView.isShown()) {
				// The two Rects are made once and reused on every insets pass.
				if (delegate.tempRect1 == null) {
					delegate.tempRect1 = new Rect();
					delegate.tempRect2 = new Rect();
				}
				Rect insetsRect = delegate.tempRect1;
				Rect localInsets = delegate.tempRect2;
				insetsRect.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
						insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
				ViewGroup subDecor = delegate.subDecor;
				// API 29 and up call FitSystemWindowsApi29 directly. Older versions fall back to the hidden View
				// method.
				if (Build.VERSION.SDK_INT >= 29) {
					FitSystemWindowsApi29.computeFitSystemWindows(subDecor, insetsRect, localInsets);
				} else {
					// Resolve the hidden computeFitSystemWindows method once.
					if (!FitSystemWindowsMethod.lookedUp) {
						FitSystemWindowsMethod.lookedUp = true;
						try {
							FitSystemWindowsMethod.method = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
							if (!FitSystemWindowsMethod.method.isAccessible()) {
								FitSystemWindowsMethod.method.setAccessible(true);
							}
						} catch (NoSuchMethodException e) {
							Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
						}
					}
					Method computeMethod = FitSystemWindowsMethod.method;
					if (computeMethod != null) {
						try {
							computeMethod.invoke(subDecor, insetsRect, localInsets);
						} catch (Exception e) {
							Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
						}
					}
				}
				// insetsRect, possibly adjusted by the fit call above, supplies actionModeView's
				// new margins. Example: with insets top 63, left 0, right 0 and old margins all 0,
				// the margins become 63, 0, 0 and changed is true.
				int top = insetsRect.top;
				int left = insetsRect.left;
				int right = insetsRect.right;
				WindowInsetsCompat rootWindowInsets = ViewCompat.getRootWindowInsets(delegate.subDecor);
				// With no root insets yet, the guard's side margins fall back to 0.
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
				Context context = delegate.context;
				// The guard view is created hidden, the first time a positive top inset appears.
				// Its height follows actionModeView's top margin and its side margins follow the root insets.
				if (top > 0 && delegate.statusGuard == null) {
					delegate.statusGuard = new View(context);
					delegate.statusGuard.setVisibility(View.GONE);
					// -1 is MATCH_PARENT width, and 51 is Gravity.TOP | Gravity.LEFT (48 | 3). The
					// height is the action mode view's top margin.
					FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51);
					params.leftMargin = rootLeft;
					params.rightMargin = rootRight;
					// Index -1 appends the guard as the last child, so it is drawn above the other
					// children of subDecor.
					delegate.subDecor.addView(delegate.statusGuard, -1, params);
				} else {
					View existingGuard = delegate.statusGuard;
					if (existingGuard != null) {
						ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) existingGuard.getLayoutParams();
						int height = guardParams.height;
						int topMargin = layoutParams.topMargin;
						if (height != topMargin || guardParams.leftMargin != rootLeft || guardParams.rightMargin != rootRight) {
							guardParams.height = topMargin;
							guardParams.leftMargin = rootLeft;
							guardParams.rightMargin = rootRight;
							delegate.statusGuard.setLayoutParams(guardParams);
						}
					}
				}
				View guard = delegate.statusGuard;
				showGuard = guard != null;
				// The colour is set only while the guard is not yet visible, so a visible guard
				// keeps its colour.
				if (showGuard && guard.getVisibility() != View.VISIBLE) {
					// 0x2000 selects the light status bar colour.
					guard.setBackgroundColor((ViewCompat.getWindowSystemUiVisibility(guard) & 0x2000) != 0
							? ContextCompat.getColor(context, R.color.abc_decor_view_status_guard_light)
							: ContextCompat.getColor(context, R.color.abc_decor_view_status_guard));
				}
				// When overlayActionMode is false and a guard exists, the top inset is consumed here
				// so children do not pad for it again.
				if (!delegate.overlayActionMode && showGuard) {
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
			// setLayoutParams only runs when a margin actually changed, which avoids extra layout
			// requests.
			if (marginsChanged) {
				delegate.actionModeView.setLayoutParams(layoutParams);
			}
		} else {
			showGuard = false;
		}
		View guard = delegate.statusGuard;
		if (guard != null) {
			// Applied on every path, so the guard is hidden whenever showGuard ended up false.
			guard.setVisibility(showGuard ? View.VISIBLE : View.GONE);
		}
		// New insets are built only when the top changed. Example: originalTop 63 with newTop 0
		// passes top 0 and keeps left, right and bottom.
		return ViewCompat.onApplyWindowInsets(view,
				originalTop != newTop
				? insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), newTop,
				insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom()) : insets);
	}

	@Override
	public SerializersModule getSerializersModule() {
		// An empty module, so no contextual or polymorphic serializers can be looked up through
		// this decoder.
		return SerializersModuleKt.getEmptySerializersModule();
	}

	// A null is written as the not-null mark alone, so nothing more is read for it.
	@Override
	public Void decodeNull() {
		return null;
	}

	@Override
	public Object decodeSerializableValue(DeserializationStrategy deserializer) {
		// The deserializer calls back into this decoder's read methods, so it consumes parcel
		// values in its own field order.
		return deserializer.deserialize(this);
	}

	@Override
	public Object decodeNullableSerializableValue(DeserializationStrategy deserializer) {
		// Example: a mark byte of 0 returns null and reads nothing more; a mark of 1 reads the
		// value that follows.
		return decodeNotNullMark() ? decodeSerializableValue(deserializer) : decodeNull();
	}

	@Override
	public Object decodeNullableSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previousValue) {
		return decodeNullableSerializableValue(deserializer);
	}

	// Values are read in the order they were written (decodeSequentially), so no element index is
	// ever asked for.
	@Override
	public int decodeElementIndex(SerialDescriptor descriptor) {
		throw new IllegalStateException("Parcel values are read sequentially");
	}

	@Override
	public void teardown() {
	}

	// The envelope convertResponse parses: the data is of the bean class in target, when one is set.
	private Type envelopeType() {
		// Example: target UserBean.class gives HttpResponseBean<UserBean>; a non-Class target
		// gives raw HttpResponseBean.
		return target instanceof Class ? TypeToken.getParameterized(HttpResponseBean.class, (Class) target).getType() : HttpResponseBean.class;
	}

	// A call's body completes the future; an HTTP failure fails it with HttpException.
	private static void completeWith(CompletableFuture future, Response response) {
		if (response.isSuccessful()) {
			// On a successful call with no body, the future completes with null.
			future.complete(response.body());
		} else {
			future.completeExceptionally(new HttpException(response));
		}
	}

	// Reads a field that the library keeps to itself (the owners of the menu callbacks).
	private static Object readField(Object owner, String name) {
		// Walks from the runtime class up through its superclasses. The first class that declares
		// the name wins, and the loop ends when getSuperclass returns null after Object.
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(owner);
			} catch (NoSuchFieldException e) {
				// Declared in a superclass.
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		// Reached only when no class in the chain declares the field.
		throw new IllegalStateException("No field " + name + " in " + owner.getClass().getName());
	}
}
