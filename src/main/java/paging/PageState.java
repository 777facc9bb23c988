package paging;

/**
 * The loading state of a paged list screen.
 */
public interface PageState {

    /** Ends the load in progress (refresh or load-more). */
    void reset();

    /** Hides the loading indicator. */
    void hide();
}
