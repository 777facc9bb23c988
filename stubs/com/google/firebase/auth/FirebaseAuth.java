// Stand-in for Firebase Auth (not served here), a plain stand-in of a sign-in service: only the members the app's code calls, under their real names; a Google credential signs in a user whose ID token is the Google ID token.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

public final class FirebaseAuth {
    private final FirebaseApp app;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseAuth getInstance() {
        return new FirebaseAuth(FirebaseApp.getInstance());
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        return new FirebaseAuth(app);
    }

    public FirebaseUser getCurrentUser() {
        return null;
    }

    /** A Google credential with an ID token signs in; any other fails. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (!(credential instanceof GoogleAuthCredential) || ((GoogleAuthCredential) credential).idToken == null) {
            return Tasks.forException(new Exception("Firebase Auth is not available"));
        }
        String idToken = ((GoogleAuthCredential) credential).idToken;
        FirebaseUser user = new FirebaseUser() {
            @Override
            public String getUid() {
                return "google:" + idToken;
            }

            @Override
            public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
                return Tasks.forResult(new GetTokenResult(idToken));
            }
        };
        return Tasks.forResult(() -> user);
    }
}
