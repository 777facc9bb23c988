/*
 * Shows the lottery result and its rules as one message in a system alert dialog, with an OK
 * button that calls an optional runnable.
 */
package dialogs;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.jsvpn.fast.R;

/**
 * The lottery draw's result (desc) above the lottery rules; confirming runs onDescListener.
 */
public class DescDialog {

    private final Activity activity;
    private final String desc;
    private final String rules;

    public Runnable onDescListener;

    public DescDialog(Activity activity, String desc, String rules) {
        this.activity = activity;
        this.desc = desc;
        this.rules = rules;
    }

    public void show() {
        // A null or empty rules string leaves desc alone; otherwise a blank line separates the two
        // texts.
        String message = TextUtils.isEmpty(rules) ? desc : desc + "\n\n" + rules;
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_home_lottery)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The listener is optional; the alert closes on OK either way.
                    if (onDescListener != null) {
                        onDescListener.run();
                    }
                })
                .show();
    }
}
