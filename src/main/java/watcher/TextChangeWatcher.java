package watcher;

import android.text.Editable;
import android.text.TextWatcher;

import com.calvenia.vpn.ui.RegisterByThirdActivity;

/**
 * Recomputes a screen's submit button after each edit of a watched field, picked by kind.
 * 2: RegisterByThirdActivity's invite code.
 */
public final class TextChangeWatcher implements TextWatcher {

    public final Object host;
    public final int kind;

    public TextChangeWatcher(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (kind) {
            case 2:
                ((RegisterByThirdActivity) host).updateRegisterButton();
                return;
            default:
                // Kinds without a button rule only watch.
        }
    }
}
