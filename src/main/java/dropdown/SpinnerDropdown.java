package dropdown;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * The dropdown list of a spinner view, shown below it as wide as its content area
 * (LayoutListener kind 5 keeps it there while the spinner is on screen).
 */
public class SpinnerDropdown extends ListPopupWindow {

    public final View spinnerView;
    /** Scratch rect for the spinner's visible part. */
    public final Rect visibleRect = new Rect();

    public SpinnerDropdown(Context context, View spinnerView) {
        super(context);
        this.spinnerView = spinnerView;
        setAnchorView(spinnerView);
    }

    /** Makes the list as wide as the spinner without its horizontal padding. */
    public void computeContentWidth() {
        setContentWidth(Math.max(0, spinnerView.getWidth() - spinnerView.getPaddingLeft() - spinnerView.getPaddingRight()));
    }
}
