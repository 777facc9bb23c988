// Stand-in for androidx.credentials (not served here), a plain stand-in of a sign-in service: only the members the app's code calls, under their real names; no credential is ever offered.
package androidx.credentials;

public interface CredentialManagerCallback<R, E extends Throwable> {
    void onResult(R result);

    void onError(E e);
}
