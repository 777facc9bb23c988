// Stand-in for the Google ID token library (com.google.android.libraries.identity.googleid, not served here): only the members the app's code calls.
package com.google.android.libraries.identity.googleid;

/** A Google ID token credential whose data cannot be read. */
public class GoogleIdTokenParsingException extends Exception {
    public GoogleIdTokenParsingException(Throwable cause) {
        super(cause);
    }
}
