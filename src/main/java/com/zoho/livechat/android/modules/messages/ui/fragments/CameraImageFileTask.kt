/*
 * Gets the file behind SalesIQCache.cameraimageuri, choosing how by API level.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import android.os.Build
import com.zoho.livechat.android.utils.ImageUtils
import com.zoho.livechat.android.utils.SalesIQCache
import java.io.File

internal class CameraImageFileTask {
    @Suppress("DEPRECATION")
    fun run(): File? {
        // From API 24 the URI's file name is looked up on disk; earlier, the URI path becomes a
        // File, or null without a path.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ImageUtils.getFileFromDisk(ImageUtils.getFileNameFromUri(SalesIQCache.cameraimageuri))
        } else {
            SalesIQCache.cameraimageuri.path?.let { File(it) }
        }
    }
}
