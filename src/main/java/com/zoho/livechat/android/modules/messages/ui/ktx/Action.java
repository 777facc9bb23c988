/*
 * Lists the four message actions. Their declaration order sets the row order in ActionsAdapter,
 * and entries is cached once from values().
 */
package com.zoho.livechat.android.modules.messages.ui.ktx;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum Action {
    Reply,
    Edit,
    Copy,
    Delete;

    private static final EnumEntries<Action> entries;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }

    public static EnumEntries<Action> getEntries() {
        return entries;
    }
}
