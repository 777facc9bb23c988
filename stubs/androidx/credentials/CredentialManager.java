// Stand-in for androidx.credentials (not served here), a plain stand-in of a sign-in service: only the members the app's code calls, under their real names.
// The device's Google account is the one named by the system properties credentials.google.id and
// credentials.google.id_token; with none set, no credential is offered.
package androidx.credentials;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;

import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;

import java.util.concurrent.Executor;

public interface CredentialManager {

    static CredentialManager create(Context context) {
        return new CredentialManager() {
        };
    }

    /** The device's Google account as a Google ID token credential, or NoCredentialException. */
    default void getCredentialAsync(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
                                    Executor executor, CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        executor.execute(() -> {
            if (cancellationSignal != null && cancellationSignal.isCanceled()) {
                return;
            }
            String idToken = System.getProperty("credentials.google.id_token");
            if (idToken == null) {
                callback.onError(new NoCredentialException("No credentials available"));
                return;
            }
            Bundle data = new Bundle();
            data.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID", System.getProperty("credentials.google.id", ""));
            data.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN", idToken);
            callback.onResult(new GetCredentialResponse(new CustomCredential(
                    "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL", data)));
        });
    }
}
