package navigation;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.calvenia.vpn.ui.main.MainActivity;

/**
 * Back handling of a screen, picked by kind. Kind 1 (MainActivity): back closes the open drawer;
 * with the drawer closed it ends the screen. Any other kind ends its activity.
 */
public final class BackPressedCallback extends OnBackPressedCallback {

    public final Object host;
    public final int kind;

    public BackPressedCallback(Object host, int kind) {
        super(true);
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        if (kind == 1) {
            MainActivity activity = (MainActivity) host;
            DrawerLayout drawerLayout = activity.drawerLayout;
            if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
                return;
            }
            activity.finish();
            return;
        }
        ((Activity) host).finish();
    }
}
