package panels;

import android.text.Editable;
import android.text.TextWatcher;

import login.RegisterPanel;

/**
 * Watches the phone (kind 0) and the code (kind 1) input of the code-only login form; every edit
 * recomputes its login button.
 */
public final class CodeInputWatcher implements TextWatcher {

    public final RegisterPanel host;
    public final int kind;

    public CodeInputWatcher(RegisterPanel host, int kind) {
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
        host.updateCodeButton();
    }
}
