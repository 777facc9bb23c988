package controllers;

/**
 * A button that shows a request in progress (e.g. a code countdown) and can be put back.
 */
public interface ResettableView {

    void reset();

    void setEnabled(boolean enabled);
}
