package panel;

import android.view.View;

/**
 * A panel whose content view is capped at 300dp high once laid out, shorter content wrapping
 * itself (LayoutListener's default kind).
 */
public class ContentPanel {

    public final View contentView;

    public ContentPanel(View contentView) {
        this.contentView = contentView;
    }
}
