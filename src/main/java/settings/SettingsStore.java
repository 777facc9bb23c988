package settings;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.github.kr328.clash.service.model.AccessControlMode;

import app.holders.Holder;
import app.prefs.PrefsHolder;
import app.reflect.PropertyRef;

/**
 * The VPN service's stored settings (SharedPreferences "service"). modeField is the access-control
 * mode, stored by its name; AcceptAll when none is stored.
 */
public final class SettingsStore {

    public static final PropertyRef[] PROPERTIES = {
            new PropertyRef("bypassPrivateNetwork"),
            new PropertyRef("accessControlMode"),
            new PropertyRef("accessControlPackages")
    };

    public final PrefsHolder modeField;
    /** The apps the access-control mode applies to (a string set of package names). */
    public final PrefsHolder packagesField;

    public SettingsStore(Context context) {
        Holder store = new Holder(context.getApplicationContext().getSharedPreferences("service", Context.MODE_PRIVATE));
        this.modeField = new PrefsHolder(store, "access_control_mode");
        this.packagesField = new PrefsHolder(store, "access_control_packages");
    }

    /** The stored access-control apps; empty when none are stored. */
    public Set<String> getPackages() {
        SharedPreferences preferences = (SharedPreferences) ((Holder) packagesField.store).value;
        return new HashSet<>(preferences.getStringSet((String) packagesField.key, Collections.emptySet()));
    }

    public AccessControlMode getAccessControlMode() {
        SharedPreferences preferences = (SharedPreferences) ((Holder) modeField.store).value;
        String name = preferences.getString((String) modeField.key, null);
        if (name != null) {
            for (AccessControlMode mode : AccessControlMode.values()) {
                if (mode.name().equals(name)) {
                    return mode;
                }
            }
        }
        return AccessControlMode.AcceptAll;
    }
}
