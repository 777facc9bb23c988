/*
 * Creates a new, separate ChatFragment.MessageScrollDataHelper on every call instead of sharing
 * one instance.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

internal object MessageScrollDataHelperProvider : () -> ChatFragment.MessageScrollDataHelper {
    override fun invoke(): ChatFragment.MessageScrollDataHelper {
        return ChatFragment.MessageScrollDataHelper()
    }
}
