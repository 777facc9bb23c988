package app.countdown;

/**
 * A running countdown, in whole seconds.
 */
public interface Countdown {

    /** The seconds still left, counting down to 0. */
    int getCurrentSecond();
}
