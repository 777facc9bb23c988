// Stand-in for Firebase Auth (not served here), a plain stand-in of a sign-in service: only the members the app's code calls, under their real names; sign-in fails as "not available".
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

    /** No Firebase project here: the sign-in fails. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return Tasks.forException(new Exception("Firebase Auth is not available"));
    }
}
