/*
 * Supplies the voice message setting as a no-argument Boolean function, read on each call.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import com.zoho.livechat.android.utils.LiveChatUtil

internal object VoiceMessageEnabledProvider : () -> Boolean {
    override fun invoke(): Boolean = LiveChatUtil.isVoiceMessageEnabled()
}
