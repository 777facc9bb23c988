package com.calvenia.uikit.lifecycle;

import androidx.lifecycle.C;
import androidx.lifecycle.X_2;

/**
 * A ViewModel that can ask its screen to show a toast: the screen observes toastState.data and
 * resets it to null once shown.
 */
public class ToastViewModel extends X_2 {
    public final ToastState toastState = new ToastState();

    public static final class ToastState {
        public final C<String> data = new C<>();
        /** The same live data as data (the server list screen names it so). */
        public final C<String> liveData = data;
    }
}
