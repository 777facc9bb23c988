package com.zoho.livechat.android.modules.messages.ui.ktx;

import D6.EnumEntries;
import D6.EnumEntriesList;

/**
 * Declaration order is the on-screen order, because the adapter shows values() by index.
 */
enum Action {
    Reply,
    Edit,
    Copy,
    Delete;

    private static final EnumEntries<Action> entries;

    static {
        entries = new EnumEntriesList(values());
    }

    public static EnumEntries<Action> getEntries() {
        return entries;
    }
}
