package navigation;

/**
 * The app's navigation (Navigator) under the name the shrunk code uses.
 */
public final class NavigationManager {

    private NavigationManager() {
    }

    public static Navigator getInstance() {
        return Navigator.getInstance();
    }
}
