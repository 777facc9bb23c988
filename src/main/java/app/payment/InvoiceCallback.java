package app.payment;

import java.util.List;

/**
 * Shows the member activity popup for the given items; onClosed must run once it is closed, so
 * that the next queued popup can show.
 */
public interface InvoiceCallback {

    void show(List items, Runnable onClosed);
}
