// Stand-in for Firebase (not served here): only the members the app's code calls, under their real names.
package com.google.firebase;

/** A Firebase call failed on the network (a timeout or no connection). */
public class FirebaseNetworkException extends FirebaseException {

    public FirebaseNetworkException(String message) {
        super(message);
    }
}
