package dialogs;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.jsvpn.fast.R;

/**
 * Tells the user the lottery cannot be drawn now (the title says why), with its rules (desc);
 * confirming runs onConfirmListener. type: 1 the lottery is not running (code 108), 0 it has
 * ended (code 109).
 */
public class ConfirmDialog {

    private final Activity activity;
    private final String desc;
    public final int type;

    public Runnable onConfirmListener;

    public ConfirmDialog(Activity activity, String desc, int type) {
        this.activity = activity;
        this.desc = desc;
        this.type = type;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle(type == 1 ? R.string.app_home_lottery_not_during : R.string.app_home_lottery_completed)
                .setMessage(desc)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (onConfirmListener != null) {
                        onConfirmListener.run();
                    }
                })
                .show();
    }
}
