// Stand-in for Firebase (not served here): only the members the app's code calls, under their real names.
package com.google.firebase.platforminfo;

/** A library name and its version. */
public final class LibraryVersion {
    private final String libraryName;
    private final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }

    public String getLibraryName() {
        return libraryName;
    }

    public String getVersion() {
        return version;
    }
}
