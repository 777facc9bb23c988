package panels;

/**
 * The login screen as the panels see it: a panel reports a finished login here.
 */
public interface LoginHost {

    /**
     * The user is signed in; registered tells whether a new account was made on the way (register
     * screen or a first sign-in without a password).
     */
    void finishLogin(boolean registered);
}
