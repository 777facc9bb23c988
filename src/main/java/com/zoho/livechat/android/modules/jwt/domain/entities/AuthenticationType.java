/*
 * Lists the three kinds of authentication a repository call can be made for, with a cached entries
 * view.
 */
package com.zoho.livechat.android.modules.jwt.domain.entities;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AuthenticationType {
    Initialisation,
    Renewal,
    ApiCallValidation;

    private static final EnumEntries<AuthenticationType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AuthenticationType> getEntries() {
        return ENTRIES;
    }
}
