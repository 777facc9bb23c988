package app.init;

/**
 * Whether the support-chat SDK finished its start: null while it runs, then true or false.
 */
public final class InitState {

    public static InitState instance;

    public volatile Boolean initialized;
}
