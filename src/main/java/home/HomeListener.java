package home;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.calvenia.vpn.ui.main.MainActivity;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * The main screen's drawer: HomeFragment opens it through host, and MainActivity.createLoader
 * uses it to run a drawer action once the drawer is closed. Subscribing queues the emitter on
 * host.pendingCallbacks and closes the drawer; the emitter gets TRUE when the drawer has closed
 * (DrawerCallback) or the views are released. With the drawer already closed it gets TRUE at once.
 */
public final class HomeListener extends DrawerController implements SingleOnSubscribe<Boolean> {

    public HomeListener(MainActivity host) {
        super(host);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void subscribe(SingleEmitter<Boolean> emitter) {
        host.pendingCallbacks.add(emitter);
        // A disposed subscriber is not kept waiting in the queue.
        emitter.setCancellable(() -> host.pendingCallbacks.remove(emitter));
        DrawerLayout drawerLayout = host.drawerLayout;
        if (drawerLayout != null && drawerLayout.isDrawerVisible(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // No close will be reported for a drawer that is not showing.
            host.flushPendingCallbacks();
        }
    }
}
