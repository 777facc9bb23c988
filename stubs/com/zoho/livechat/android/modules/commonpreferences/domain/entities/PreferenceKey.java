// Stand-in for the chat SDK's preference keys (not served).
package com.zoho.livechat.android.modules.commonpreferences.domain.entities;

public enum PreferenceKey {
    DatabaseEncryptionPassPhrase("siq_db_pass_phrase"),
    WaitingTime("siq_waiting_time");

    public final String key;

    PreferenceKey(String key) {
        this.key = key;
    }
}
