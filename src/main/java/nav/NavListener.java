package nav;

/**
 * Receives the back tap of a CommonNavView.
 */
public interface NavListener {

    void onReturn();
}
