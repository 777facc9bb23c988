/*
 * Text watcher for LoginPanel inputs. After each edit it asks the panel to recompute whether the
 * login button is enabled. kind only picks a switch branch; each branch of each switch behaves the
 * same, so any kind gives the same behavior. beforeTextChanged and onTextChanged do nothing; all
 * work happens once the text has changed.
 */
package login;

import android.text.Editable;
import android.text.TextWatcher;

public final class LoginInputWatcher implements TextWatcher {

    /**
     * Any value works the same, since every branch of every switch below does the same thing.
     */
    public final int kind;
    public final LoginPanel host;


    /**
     * The watcher holds host, so it should be removed from its field with the panel.
     */
    public LoginInputWatcher(LoginPanel host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    private final void beforeAccountChanged(int start, int count, int after, CharSequence text) {}

    private final void onAccountChanged(int start, int count, int after, CharSequence text) {}

    private final void beforePasswordChanged(int start, int count, int after, CharSequence text) {}

    private final void onPasswordChanged(int start, int count, int after, CharSequence text) {}

    private final void beforePhoneChanged(int start, int count, int after, CharSequence text) {}

    private final void onPhoneChanged(int start, int count, int after, CharSequence text) {}

    private final void beforeCodeChanged(int start, int count, int after, CharSequence text) {}

    private final void onCodeChanged(int start, int count, int after, CharSequence text) {}


    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        switch (kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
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
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }


    @Override
    public final void afterTextChanged(Editable editable) {
        switch (kind) {
            case 0:
                host.updateLoginButton();
                return;
            case 1:
                host.updateLoginButton();
                return;
            case 2:
                host.updateLoginButton();
                return;
            default:
                host.updateLoginButton();
                return;
        }
    }
}
