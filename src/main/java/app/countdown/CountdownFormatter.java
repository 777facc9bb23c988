package app.countdown;

/**
 * The text a countdown shows while it runs.
 */
public interface CountdownFormatter {

    String format(Countdown countdown);
}
