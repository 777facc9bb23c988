/*
 * Signs the app out of Google sign-in. It clears the saved sign-in state held by the TypedDelegate
 * singleton, asks each registered GoogleApiClient to sign out, and then reports the sign-out to
 * GoogleApiManager.
 */
package app.auth2;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.logging.Logger;

import java.util.Set;

public abstract class SignOutHelper {
	public static final Logger logger = new Logger("GoogleSignInCommon");

	/**
	 * Clears the stored sign-in preferences first, then calls maybeSignOut() on every registered client.
	 */
	public static void signOut(Context context) {
		// getInstance builds the kind-0 singleton on first use, so this works even when nothing
		// created it earlier.
		TypedDelegate.getInstance(context).clearPrefs();

		Set set = GoogleApiClient.getAllClients();
		synchronized (set) {
		}
		for (GoogleApiClient client : (Set<GoogleApiClient>) set) {
			client.maybeSignOut();
		}
		GoogleApiManager.reportSignOut();
	}
}
