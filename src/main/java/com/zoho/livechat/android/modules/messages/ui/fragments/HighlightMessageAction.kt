/*
 * Callback that highlights the message at a stored position in the fragment when invoked.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

internal class HighlightMessageAction(private val targetMessagePosition: Int, private val fragment: ChatFragment) : () -> Unit {

    override fun invoke() {
        highlightMessage(fragment, targetMessagePosition)
    }
}
