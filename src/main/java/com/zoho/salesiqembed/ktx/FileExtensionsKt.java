/*
 * Renames a file inside its own parent directory and returns File.renameTo's success flag.
 */
package com.zoho.salesiqembed.ktx;

import java.io.File;

public final class FileExtensionsKt {

    public static final boolean rename(File file, String newName) {
        File newFile = new File(file.getParent(), newName);
        return file.renameTo(newFile);
    }
}
