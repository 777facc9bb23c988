package app.menu;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/**
 * appcompat's MenuPresenter.Callback under the name the shrunk code uses: onSubMenuSelected =
 * onOpenSubMenu, onMenuChanged = onCloseMenu.
 */
public interface MenuPresenterCallback extends MenuPresenter.Callback {

    boolean onSubMenuSelected(MenuBuilder menu);

    void onMenuChanged(MenuBuilder menu, boolean allMenusAreClosing);

    @Override
    default boolean onOpenSubMenu(MenuBuilder menu) {
        return onSubMenuSelected(menu);
    }

    @Override
    default void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        onMenuChanged(menu, allMenusAreClosing);
    }
}
