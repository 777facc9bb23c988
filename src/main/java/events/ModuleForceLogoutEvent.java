package events;

/**
 * The server ended the session (ret 100, token expired): AuthRepository logs out.
 */
public final class ModuleForceLogoutEvent {
}
