package views;

import android.graphics.Outline;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.EditText;

public final class ViewUtil {

    private ViewUtil() {
    }

    /**
     * Whether the text field takes typed input (its input type is not TYPE_NULL).
     */
    public static boolean isEditable(EditText editText) {
        return editText.getInputType() != InputType.TYPE_NULL;
    }

    /**
     * Gives a spacer view the height of a system bar inset.
     */
    public static void applyInset(int inset, View view) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = inset;
        view.setLayoutParams(params);
    }

    /**
     * Clips view to a rounded rectangle with corners of radiusDp dp.
     */
    public static void applyCornerRadius(View view, float radiusDp) {
        float radius = radiusDp * view.getResources().getDisplayMetrics().density;
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

    /**
     * Sets the top margin of view to marginDp dp.
     */
    public static void setMarginTop(View view, int marginDp) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = Math.round(marginDp * view.getResources().getDisplayMetrics().density);
        view.setLayoutParams(params);
    }

    /**
     * Sets the layout width of view (px, or MATCH_PARENT / WRAP_CONTENT).
     */
    public static void setWidth(int width, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
    }

    /**
     * Sets the layout height of view (px, or MATCH_PARENT / WRAP_CONTENT).
     */
    public static void setHeight(int height, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * Sets the text size of view in dp.
     */
    public static void setTextSize(android.widget.TextView view, float sizeDp) {
        view.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, sizeDp);
    }

    /**
     * Sets the start margin of view (px).
     */
    public static void setStartMargin(int margin, View view) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMarginStart(margin);
        view.setLayoutParams(params);
    }

    /**
     * Moves view offsetDp dp in from its start edge (its start margin).
     */
    public static void applyOffset(View view, float offsetDp) {
        setStartMargin(Math.round(offsetDp * view.getResources().getDisplayMetrics().density), view);
    }

    /**
     * Sets the layout height of view to heightDp dp.
     */
    public static void setHeightDp(View view, float heightDp) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = Math.round(heightDp * view.getResources().getDisplayMetrics().density);
        view.setLayoutParams(params);
    }
}
