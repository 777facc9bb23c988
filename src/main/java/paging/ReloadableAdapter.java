package paging;

/**
 * A list adapter that redraws its items after a load.
 */
public interface ReloadableAdapter {

    void reload();
}
