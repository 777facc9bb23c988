package com.calvenia.uikit.lifecycle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * A ViewModel that can ask its screen to show a toast: the screen observes toastState.data and
 * resets it to null once shown.
 */
public class ToastViewModel extends ViewModel {
    public final ToastState toastState = new ToastState();

    public static final class ToastState {
        public final MutableLiveData<String> data = new MutableLiveData<>();
    }
}
