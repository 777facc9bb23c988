// Stand-in for Firebase Auth (not served here), a plain stand-in of a sign-in service: the refresh
// task of firebase-auth's internal token refresher (obfuscated in the library), with only the member
// that app.smartrefresh.adapter.MultiTypeWrapper uses.
package com.google.firebase.auth.internal;

public final class TokenRefreshTask {

    public final TokenRefresher refresher;

    public TokenRefreshTask(TokenRefresher refresher) {
        this.refresher = refresher;
    }
}
