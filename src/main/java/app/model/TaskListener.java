package app.model;

import androidx.profileinstaller.ProfileInstaller;

import java.io.Serializable;

/**
 * ProfileInstaller.DiagnosticsCallback's result half under the name the shrunk code uses:
 * onInstallResult = onResultReceived (the extra is null or a Throwable).
 */
public interface TaskListener extends ProfileInstaller.DiagnosticsCallback {

    void onInstallResult(int code, Serializable data);

    @Override
    default void onResultReceived(int code, Object data) {
        onInstallResult(code, (Serializable) data);
    }
}
