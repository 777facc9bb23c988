package app.core;

import navigation.Navigator;

/**
 * Runs the link actions a dialog asks the user to confirm (e.g. opening the official website
 * when the support chat is not available).
 */
public final class PendingActionManager {

    private static final PendingActionManager INSTANCE = new PendingActionManager();

    private PendingActionManager() {
    }

    public static PendingActionManager getInstance() {
        return INSTANCE;
    }

    /** Opens url (a web address) outside the app. */
    public void execute(String url) {
        Navigator.getInstance().openUrl(url);
    }

    /**
     * Drops the actions waiting for a confirmation. The app queues none (each dialog carries its
     * own link), so there is nothing to drop.
     */
    public void clear() {
    }
}
