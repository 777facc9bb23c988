package app.ipc;

import android.os.IInterface;

/** A binder callback interface (marker for AbstractCallbackStub). */
public interface CallbackInterface extends IInterface {
}
