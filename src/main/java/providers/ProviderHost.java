package providers;

/**
 * The login screen as the third-party sign-ins see it.
 */
public interface ProviderHost {

    /** The user is signed in; registered tells whether a new account was made on the way. */
    void finishLogin(boolean registered);
}
