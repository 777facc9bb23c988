package home;

import androidx.core.util.Consumer;

import app.home.callbacks.ActionConsumer;

import com.calvenia.vpn.ui.main.HomeFragment;

/**
 * The home screen's lottery entry, run once the user is logged in, under the name the shrunk code
 * uses: it hands each value to an ActionConsumer of the same kind for the fragment.
 */
public final class HomeLotteryCallback implements Consumer<Boolean> {

    private final ActionConsumer consumer;

    public HomeLotteryCallback(HomeFragment fragment, int kind) {
        this.consumer = new ActionConsumer(fragment, kind);
    }

    @Override
    public void accept(Boolean value) {
        consumer.accept(value);
    }
}
