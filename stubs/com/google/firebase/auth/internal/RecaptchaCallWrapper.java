// Stand-in for firebase-auth's internal reCAPTCHA call wrapper (Firebase Auth is not served): an
// auth backend call that is sent with a reCAPTCHA token.
package com.google.firebase.auth.internal;

import com.google.android.gms.tasks.Task;

public abstract class RecaptchaCallWrapper<T> {

    /** Runs the wrapped call with recaptchaToken ("NO_RECAPTCHA" when none could be had). */
    public abstract Task<T> callWithRecaptchaToken(String recaptchaToken);
}
