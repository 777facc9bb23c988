// Stand-in for a class of the chat SDK's chat screen (not served), named as the SDK's listener
// classes call it; it runs the body that the SDK's Kotlin file named below holds.
package com.zoho.livechat.android.modules.messages.ui.fragments;

import android.content.DialogInterface;

/** OnReceiveHandler.kt: the translation consent dialog's buttons. */
public final class ChatFragment$mobilistenBroadcastReceiver$1$onReceive$1 {
    private ChatFragment$mobilistenBroadcastReceiver$1$onReceive$1() {
    }

    public static void acceptTranslateConsent(ChatFragment fragment, String lang, DialogInterface dialog, int which) {
        OnReceiveHandler.Companion.acceptTranslateConsent(fragment, lang, dialog, which);
    }

    public static void declineTranslateConsent(ChatFragment fragment, String lang, DialogInterface dialog, int which) {
        OnReceiveHandler.Companion.declineTranslateConsent(fragment, lang, dialog, which);
    }
}
