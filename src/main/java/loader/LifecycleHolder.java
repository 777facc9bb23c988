package loader;

import androidx.lifecycle.LifecycleOwner;

/**
 * The screen a load belongs to; the load ends with the screen.
 */
public final class LifecycleHolder {
    public final LifecycleOwner owner;

    public LifecycleHolder(LifecycleOwner owner) {
        this.owner = owner;
    }
}
