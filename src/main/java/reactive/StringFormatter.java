package reactive;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.util.Locale;

public abstract class StringFormatter {

    public static String format(String format, Object... args) {
        return String.format(Locale.getDefault(), format, args);
    }

    /**
     * True when a touch goes down outside the focused text field.
     */
    public static boolean isTouchOutside(View focused, MotionEvent event) {
        if (!(focused instanceof EditText) || event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        int[] location = new int[2];
        focused.getLocationInWindow(location);
        float x = event.getX();
        float y = event.getY();
        return x < location[0] || x > location[0] + focused.getWidth()
                || y < location[1] || y > location[1] + focused.getHeight();
    }
}
