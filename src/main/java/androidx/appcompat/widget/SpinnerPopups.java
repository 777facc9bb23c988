package androidx.appcompat.widget;

/**
 * Reaches AppCompatSpinner's internal popup (package-private in appcompat) for code outside
 * this package.
 */
public final class SpinnerPopups {

    private SpinnerPopups() {
    }

    /** Whether the spinner's popup is showing. */
    public static boolean isShowing(AppCompatSpinner spinner) {
        return spinner.getInternalPopup().isShowing();
    }

    /** Shows the spinner's popup with the given text direction and alignment. */
    public static void show(AppCompatSpinner spinner, int textDirection, int textAlignment) {
        spinner.getInternalPopup().show(textDirection, textAlignment);
    }
}
