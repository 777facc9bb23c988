// Stand-in for Firebase (not served here): only the members the app's code calls, under their real names.
package com.google.firebase.platforminfo;

import java.util.Set;

/** The user agent: "name/version" of every library, separated by spaces. */
public final class DefaultUserAgentPublisher implements UserAgentPublisher {
    private final Set<LibraryVersion> versions;
    private final GlobalLibraryVersionRegistrar registrar;

    public DefaultUserAgentPublisher(Set<LibraryVersion> versions, GlobalLibraryVersionRegistrar registrar) {
        this.versions = versions;
        this.registrar = registrar;
    }

    @Override
    public String getUserAgent() {
        StringBuilder sb = new StringBuilder();
        for (LibraryVersion v : versions) {
            append(sb, v);
        }
        for (LibraryVersion v : registrar.getRegisteredVersions()) {
            append(sb, v);
        }
        return sb.toString();
    }

    private static void append(StringBuilder sb, LibraryVersion v) {
        if (sb.length() > 0) {
            sb.append(" ");
        }
        sb.append(v.getLibraryName()).append("/").append(v.getVersion());
    }
}
