package app.model;

import androidx.profileinstaller.ProfileInstaller;

/**
 * ProfileInstaller.DiagnosticsCallback's diagnostic half under the name the shrunk code uses:
 * every diagnostic goes to onProfileCompressed.
 */
public interface Initializer extends ProfileInstaller.DiagnosticsCallback {

    void onProfileCompressed();

    @Override
    default void onDiagnosticReceived(int code, Object data) {
        onProfileCompressed();
    }
}
