// Stand-in for AndroidAutoSize (me.jessyan.autosize), which is not served: only the call the app
// makes. It scales the display density so that the screen's short side is 360 dp wide, the
// width the layouts are designed for.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {

    private static final float DEFAULT_DESIGN_WIDTH_DP = 360f;

    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float density = Math.min(metrics.widthPixels, metrics.heightPixels) / DEFAULT_DESIGN_WIDTH_DP;
        if (density > 0 && density != metrics.density) {
            metrics.scaledDensity = metrics.scaledDensity * density / metrics.density;
            metrics.density = density;
            metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        }
    }
}
