package com.zoho.livechat.android.modules.jwt.domain.entities;

import D6.a_2;
import D6.b_2;

/**
 * Declaration order sets ordinals; append new kinds rather than reordering them.
 */
public enum AuthenticationType {
    Initialisation,
    Renewal,
    ApiCallValidation;

    /**
     * Built once from values(), so it keeps the declaration order.
     */
    private static final a_2 $ENTRIES = new b_2(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
