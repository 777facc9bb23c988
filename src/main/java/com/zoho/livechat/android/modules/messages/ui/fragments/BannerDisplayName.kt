/*
 * Looks up a Message.DisplayName for the given string, possibly null.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import com.zoho.livechat.android.modules.messages.domain.entities.Message

fun bannerDisplayName(from: String): Message.DisplayName? = Message.DisplayName.getInstance(from)
