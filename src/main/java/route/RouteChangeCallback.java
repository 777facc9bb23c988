package route;

import app.auth.EventBusHolder;
import app.dialog.DialogListener;
import dialog.AlertDialogBuilder;

/**
 * The confirm button of the home route dialog: switches to route (0 out, 1 in), which posts
 * RouteChangedEvent. Cancel just closes the dialog.
 */
public final class RouteChangeCallback implements DialogListener {

    public final int route;

    public RouteChangeCallback(int route) {
        this.route = route;
    }

    @Override
    public void onDialogButton(AlertDialogBuilder dialog) {
        dialog.dismiss();
        EventBusHolder.setRoute(route);
    }

    @Override
    public void onDialogCancel(AlertDialogBuilder dialog) {
        dialog.dismiss();
    }
}
