// Stand-in for the reCAPTCHA SDK's com.google.android.recaptcha.RecaptchaTasksClient (not served):
// gives a token for an action.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;

public interface RecaptchaTasksClient {

    Task<String> executeTask(RecaptchaAction action);
}
