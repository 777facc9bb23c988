// Stand-in for androidx.credentials (not served here), a plain stand-in of a sign-in service: only the members the app's code calls, under their real names; no credential is ever offered.
package androidx.credentials;

import android.content.Context;
import android.os.CancellationSignal;

import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;

import java.util.concurrent.Executor;

public interface CredentialManager {

    static CredentialManager create(Context context) {
        return new CredentialManager() {
        };
    }

    /** No credential provider here: the callback gets NoCredentialException. */
    default void getCredentialAsync(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
                                    Executor executor, CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        executor.execute(() -> {
            if (cancellationSignal == null || !cancellationSignal.isCanceled()) {
                callback.onError(new NoCredentialException("No credentials available"));
            }
        });
    }
}
