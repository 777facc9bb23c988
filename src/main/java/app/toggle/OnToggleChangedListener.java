package app.toggle;

import com.calvenia.uikit.view.IosLikeToggleButton;

import connection.ToggleListener;

/**
 * connection.ToggleListener under the name the settings toggle's handler uses: onToggled =
 * onToggleChanged.
 */
public interface OnToggleChangedListener extends ToggleListener {

    void onToggled(IosLikeToggleButton button, boolean isRight);

    @Override
    default void onToggleChanged(IosLikeToggleButton view, boolean isRight) {
        onToggled(view, isRight);
    }
}
