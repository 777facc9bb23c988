package refreshconstant;

/**
 * SmartRefreshLayout's SpinnerStyle constants under the names the shrunk code uses.
 */
public final class SpinnerStyle {

    public static final com.scwang.smart.refresh.layout.constant.SpinnerStyle TRANSLATE =
            com.scwang.smart.refresh.layout.constant.SpinnerStyle.Translate;
    public static final com.scwang.smart.refresh.layout.constant.SpinnerStyle FIXED_BEHIND =
            com.scwang.smart.refresh.layout.constant.SpinnerStyle.FixedBehind;

    private SpinnerStyle() {
    }
}
