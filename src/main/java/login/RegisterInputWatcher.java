/*
 * Text watcher for RegisterPanel inputs. After each edit it recomputes whether the register button
 * is enabled. Every branch of every switch does the same thing, so kind does not change the
 * behavior. The before and on callbacks do nothing.
 */
package login;

import android.text.Editable;
import android.text.TextWatcher;

public final class RegisterInputWatcher implements TextWatcher {

    /**
     * Any value works the same, since each branch behaves alike.
     */
    public final int kind;
    public final RegisterPanel host;


    public RegisterInputWatcher(RegisterPanel host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    private final void beforeAccountChanged(int start, int count, int after, CharSequence text) {}

    private final void onAccountChanged(int start, int count, int after, CharSequence text) {}

    private final void beforePasswordChanged(int start, int count, int after, CharSequence text) {}

    private final void onPasswordChanged(int start, int count, int after, CharSequence text) {}


    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        switch (kind) {
            case 0:
                return;
            default:
                return;
        }
    }


    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        switch (kind) {
            case 0:
                return;
            default:
                return;
        }
    }


    @Override
    public final void afterTextChanged(Editable editable) {
        switch (kind) {
            case 0:
                host.updateRegisterButton();
                return;
            default:
                host.updateRegisterButton();
                return;
        }
    }
}
