package app.dialogs;

import com.github.kr328.clash.service.model.AccessControlMode;

/**
 * A row of the access-control mode dialog.
 */
public final class OptionItem {

    public final AccessControlMode mode;

    public OptionItem(AccessControlMode mode) {
        this.mode = mode;
    }
}
