// Stand-in for the reCAPTCHA SDK's com.google.android.recaptcha.RecaptchaAction (not served): the
// action a token is requested for.
package com.google.android.recaptcha;

public final class RecaptchaAction {

    private final String action;

    private RecaptchaAction(String action) {
        this.action = action;
    }

    public static RecaptchaAction custom(String action) {
        return new RecaptchaAction(action);
    }

    public String getAction() {
        return action;
    }
}
