// Stand-in for Firebase Auth (not served here), a plain stand-in of a sign-in service: only the members the app's code calls, under their real names; sign-in fails as "not available".
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
