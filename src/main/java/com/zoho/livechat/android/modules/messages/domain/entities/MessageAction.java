package com.zoho.livechat.android.modules.messages.domain.entities;

import D6.a_2;
import D6.b_2;

/**
 * Actions on a message; constant order sets the ordinals.
 */
public enum MessageAction {
    Retry,
    Reply,
    Edit,
    Copy,
    Delete,
    Read;

    /**
     * Built once from values(), in declaration order.
     */
    private static final a_2 $ENTRIES = new b_2(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
