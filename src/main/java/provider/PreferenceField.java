package provider;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * ViewModelProvider under the name the shrunk code uses.
 */
public class PreferenceField extends ViewModelProvider {

    public PreferenceField(ViewModelStoreOwner owner) {
        super(owner);
    }
}
