/*
 * Builds a message display name from a plain name for the connected banner.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import com.zoho.livechat.android.modules.messages.domain.entities.Message

internal suspend fun getConnectedBannerDisplayName(name: String): Message.DisplayName {
    return Message.DisplayName.getInstance(name)
}
