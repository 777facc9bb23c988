package insets;

/**
 * A page that an edge-to-edge activity hands its window insets on to.
 */
public interface InsetsConsumer {
}
