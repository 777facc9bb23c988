package page;

import androidx.core.graphics.Insets;

import insets.InsetsConsumer;

/**
 * A page inside an edge-to-edge activity that pads its own views by the insets it is given.
 */
public interface BasePage extends InsetsConsumer {

    int getTopInsetViewId();

    int getBottomInsetViewId();

    void applyInsets(Insets insets);
}
