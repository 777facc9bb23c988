package app.home.callbacks;

import com.calvenia.vpn.ui.main.HomeFragment;

import events.HomeEventListener;

/**
 * Keeps the home banner's spacing in step with the notice bar above it.
 */
public final class HomeCallback implements HomeEventListener {
    public final HomeFragment fragment;

    public HomeCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        fragment.updateBanner();
    }
}
