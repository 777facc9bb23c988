package menu;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;

import popup.PopupEntry;

/**
 * A menu popup whose submenus open as further popups beside it (LayoutListener kind 2 keeps the
 * shown ones on their anchor).
 */
public class CascadingPopup {

    /** The popups shown, the outermost menu first. */
    public final ArrayList<PopupEntry> showingEntries = new ArrayList<>();
    /** The view the popup was shown against, or null before it is shown. */
    public View shownAnchor;
    /** Runs the delayed submenu opening when the pointer rests on an item. */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public boolean isShowing() {
        return !showingEntries.isEmpty() && showingEntries.get(0).window.isShowing();
    }

    /** Closes every shown popup, the innermost first. */
    public void dismiss() {
        for (int i = showingEntries.size() - 1; i >= 0; i--) {
            PopupEntry entry = showingEntries.get(i);
            if (entry.window.isShowing()) {
                entry.window.dismiss();
            }
        }
        showingEntries.clear();
    }
}
