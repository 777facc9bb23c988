/*
 * Shows the file-upload-size-exceeded dialog, passing false as its only argument.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

internal fun ChatFragment.showFileUploadSizeExceeded() {
    showFileUploadSizeExceededDialog(false)
}
