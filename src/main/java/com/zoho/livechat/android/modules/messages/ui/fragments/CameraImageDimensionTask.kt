/*
 * Runs ImageUtils.checkImageDimension on the image and writes the returned file and its length
 * back through the caller's Ref holders.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import com.zoho.livechat.android.utils.ImageUtils
import java.io.File
import kotlin.jvm.internal.Ref

internal class CameraImageDimensionTask(private val file: Ref.ObjectRef<File?>, private val imageFile: File, private val fileName: String?, private val messageTime: Long, private val size: Ref.LongRef) {
    fun run() {
        file.element = ImageUtils.checkImageDimension(imageFile, ImageUtils.getFileName(fileName, messageTime))
        // A null returned file gives size 0.
        size.element = file.element?.length() ?: 0
    }
}
