package app.widget;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/**
 * An action menu's presenter state: the menu it shows and the callback its popup menus report to.
 */
public class MenuHolder {

    public MenuBuilder menu;
    public MenuPresenter.Callback callback;
}
