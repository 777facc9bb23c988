package home;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.calvenia.vpn.ui.main.MainActivity;

/**
 * Drawer listener of MainActivity: once the drawer has closed, the drawer actions queued by
 * HomeListener run.
 */
public final class DrawerCallback implements DrawerLayout.DrawerListener {

    public final MainActivity host;

    public DrawerCallback(MainActivity host) {
        this.host = host;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        host.flushPendingCallbacks();
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
