package popup;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ListPopupWindow;

/**
 * One shown popup of a CascadingPopup.
 */
public class PopupEntry {

    public final ListPopupWindow window;
    /** The menu shown in window. */
    public MenuBuilder menu;

    public PopupEntry(ListPopupWindow window) {
        this.window = window;
    }
}
