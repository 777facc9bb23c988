package app.ipc;

import android.os.IInterface;

/** A binder service interface (marker for AbstractStubV1 and BinderProxy). */
public interface ProxyInterface extends IInterface {
}
