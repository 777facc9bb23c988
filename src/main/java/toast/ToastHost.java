package toast;

import com.calvenia.uikit.lifecycle.ToastViewModel;

/**
 * A screen that shows the toasts its ViewModel asks for.
 */
public final class ToastHost {
    public final ToastViewModel toastViewModel;

    public ToastHost(ToastViewModel toastViewModel) {
        this.toastViewModel = toastViewModel;
    }
}
