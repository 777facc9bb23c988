package attrs;

import com.jsvpn.fast.R;

/**
 * The app's view attribute sets. COMMON_NAV_VIEW: 0 show the back icon (boolean, default true),
 * 1 style (0 dark, 1 white), 2 title.
 */
public final class Styleables {

    public static final int[] COMMON_NAV_VIEW = R.styleable.CommonNavView;

    private Styleables() {
    }
}
