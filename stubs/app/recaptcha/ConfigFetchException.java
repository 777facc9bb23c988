// Stand-in for firebase-auth's internal failure to fetch the reCAPTCHA config (Firebase Auth is
// not served); the reCAPTCHA step lets sign-in go on without a token when this is the cause.
package app.recaptcha;

public class ConfigFetchException extends Exception {

    public ConfigFetchException(String message) {
        super(message);
    }
}
