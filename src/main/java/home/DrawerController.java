package home;

import com.calvenia.vpn.ui.main.MainActivity;

/**
 * What HomeFragment holds to open the main screen's drawer: the MainActivity whose drawerLayout
 * it opens (HomeListener is the one MainActivity hands it).
 */
public abstract class DrawerController {

    public final MainActivity host;

    protected DrawerController(MainActivity host) {
        this.host = host;
    }
}
