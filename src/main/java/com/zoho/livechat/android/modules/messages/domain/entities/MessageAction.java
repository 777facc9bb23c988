/*
 * Enumerates six actions that can apply to a message and exposes them through a cached Kotlin
 * entries list.
 */
package com.zoho.livechat.android.modules.messages.domain.entities;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MessageAction {
    Retry,
    Reply,
    Edit,
    Copy,
    Delete,
    Read;

    private static final EnumEntries<MessageAction> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MessageAction> getEntries() {
        return ENTRIES;
    }
}
