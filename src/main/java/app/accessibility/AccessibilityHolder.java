package app.accessibility;

import android.view.View;
import android.widget.AutoCompleteTextView;

/**
 * A drop-down field: its text input and the icon next to it, which is hidden from accessibility
 * services while touch exploration is on (the field itself then opens the list).
 */
public final class AccessibilityHolder {

    public AutoCompleteTextView inputView;
    public View targetView;
}
