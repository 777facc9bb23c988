package popup;

import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * A menu shown as one popup window (LayoutListener kind 3 keeps it on its anchor).
 */
public class SinglePopup {

    public final ListPopupWindow window;
    /** The view the popup was shown against, or null before it is shown. */
    public View shownAnchor;

    public SinglePopup(ListPopupWindow window) {
        this.window = window;
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void dismiss() {
        window.dismiss();
    }
}
