package app.auth2;

import android.content.Context;

import com.google.android.gms.common.api.p_2;

import java.util.Set;

public abstract class SignOutHelper {
	public static final u3.a_2 logger = new u3.a_2("GoogleSignInCommon");

	/**
	 * Clears the stored sign-in preferences first, then calls k() on every registered client.
	 */
	public static void signOut(Context context) {
		TypedDelegate.getInstance(context).clearPrefs();

		Set set = p_2.a;
		synchronized (set) {
		}
		for (p_2 client : (Set<p_2>) set) {
			client.k();
		}
		com.google.android.gms.common.api.internal.i_2.a();
	}
}
