/*
 * Acts as a no-argument function object that calls LiveChatUtil.getAnnonID() again on every
 * invocation instead of caching it.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import com.zoho.livechat.android.utils.LiveChatUtil

/**
 * Provides the visitor's WMS ID.
 */
internal object VisitorWmsIdProvider: () -> String {
    override fun invoke(): String {
        return LiveChatUtil.getAnnonID()
    }
}
