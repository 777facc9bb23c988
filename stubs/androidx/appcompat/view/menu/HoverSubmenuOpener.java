// Stand-in for the Runnable that appcompat's package-private CascadingMenuPopup posts when the
// pointer enters a menu item: not reachable from outside its package. It does what appcompat's
// does: close the submenu shown after the hovered menu, then open the hovered item's own submenu.
package androidx.appcompat.view.menu;

import android.view.Menu;
import android.view.MenuItem;

import popup.PopupEntry;

public final class HoverSubmenuOpener implements Runnable {

    private final PopupEntry next;
    private final MenuItem item;
    private final MenuBuilder menu;

    /** owner is the hover listener that posts it; next is the popup shown after menu, or null. */
    public HoverSubmenuOpener(Object owner, PopupEntry next, MenuItem item, MenuBuilder menu) {
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (next != null && next.menu != null) {
            next.menu.close(false);
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item, Menu.FLAG_PERFORM_NO_CLOSE);
        }
    }
}
