package install;

/**
 * Where the bundled VPN core files (assets app/install) are copied: &lt;filesDir&gt;/app/install, set
 * on first use.
 */
public final class InstallLocation {

    public static String installDir;

    private InstallLocation() {
    }
}
