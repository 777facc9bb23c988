package connection;

import com.calvenia.uikit.view.IosLikeToggleButton;

/**
 * Told when an IosLikeToggleButton is moved by the user; isRight is the side it moved to.
 */
public interface ToggleListener {

    void onToggleChanged(IosLikeToggleButton view, boolean isRight);
}
