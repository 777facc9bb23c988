package app.home.callbacks;

import com.calvenia.vpn.ui.main.HomeFragment;

import events.HomeEventListener;

/**
 * Holds the home fragment and declares no methods of its own.
 */
public final class HomeCallback implements HomeEventListener {
    public final HomeFragment fragment;

    public HomeCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
