// Stand-in for Firebase Auth (not served here), a plain stand-in of a sign-in service: only the members the app's code calls, under their real names; a Google credential signs in a user whose ID token is the Google ID token.
package com.google.firebase.auth;

public final class GithubAuthCredential extends AuthCredential {
    public final String token;

    public GithubAuthCredential(String token) {
        this.token = token;
    }

    @Override
    public String getProvider() {
        return "github.com";
    }
}
