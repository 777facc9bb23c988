/*
 * Supplies the file sharing setting as a no-argument Boolean function, read on each call.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import com.zoho.livechat.android.utils.LiveChatUtil

internal object FileSharingEnabledProvider : () -> Boolean {
    override fun invoke(): Boolean = LiveChatUtil.isFileSharingEnabled()
}
