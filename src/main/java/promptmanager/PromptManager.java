package promptmanager;

import dialog.AlertDialogBuilder;

/**
 * Keeps the prompt dialog on screen (MultiTypeWrapper kind 20 leaves its cancel to this).
 */
public final class PromptManager {

    private static final PromptManager INSTANCE = new PromptManager();

    /** The prompt dialog shown, or null. */
    public AlertDialogBuilder dialog;

    private PromptManager() {
    }

    public static PromptManager getInstance() {
        return INSTANCE;
    }

    /** Closes the prompt dialog; its prompt stays pending. */
    public void handleCancel() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
