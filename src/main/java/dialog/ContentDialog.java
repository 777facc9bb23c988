package dialog;

import android.content.Context;
import android.view.View;

import app.base.BaseDialog;

/**
 * A dialog whose content view is capped at 300dp high once laid out (LayoutListener kind 8).
 */
public class ContentDialog extends BaseDialog {

    public View contentView;

    public ContentDialog(Context context) {
        super(context);
    }
}
