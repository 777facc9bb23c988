// Stand-in for Firebase (not served here): only the members the app's code calls, under their real names.
package com.google.firebase.platforminfo;

public interface UserAgentPublisher {
    String getUserAgent();
}
