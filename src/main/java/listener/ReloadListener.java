package listener;

/**
 * Asked to load a screen's content again (a failed load's "tap to retry").
 */
public interface ReloadListener {

    void reload();
}
