package com.zoho.livechat.android.modules.messages.ui.fragments

import com.zoho.livechat.android.utils.ImageUtils
import java.io.File
import java.io.InputStream
import kotlin.jvm.internal.Ref

internal suspend fun ChatFragment.shareConfirmation(
    file: Ref.ObjectRef<File?>,
    inputStream: InputStream,
    fileName: String,
    messageTime: Ref.LongRef
) {
    // The result is returned through the ref, and the cache file name is built from fileName and
    // messageTime.
    file.element = ImageUtils.writeFileToCacheDirectory(inputStream, ImageUtils.getFileName(fileName, messageTime.element))
}
