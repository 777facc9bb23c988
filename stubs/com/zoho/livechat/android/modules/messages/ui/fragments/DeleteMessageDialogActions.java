// Stand-in for a part of the chat SDK's chat screen (not served) that the app's listener classes
// call; it runs the body that the SDK's Kotlin file named below holds.
package com.zoho.livechat.android.modules.messages.ui.fragments;

import android.content.DialogInterface;

import com.zoho.livechat.android.modules.messages.domain.entities.Message;
import com.zoho.livechat.android.modules.messages.ui.bottomsheets.MessageActionsBottomSheet;

/**
 * MessageActionSelectionHandler.kt: the buttons of the delete dialog. Its body there is a lambda;
 * this is the same deletion for the Java listeners.
 */
public final class DeleteMessageDialogActions {
    private DeleteMessageDialogActions() {
    }

    /** Failed messages of a conversation go locally, sent ones on the server, the rest locally. */
    public static void deleteMessageConfirmed(MessageActionsBottomSheet.MessageOperationData data, ChatFragment fragment, DialogInterface dialog, int which) {
        dialog.dismiss();
        Message m = data.getMessage();
        if (m == null) return;
        if (m.getConversationId() != null && m.getStatus() != Message.Status.Failure) {
            fragment.chatViewModel.deleteMessageFromRemote(m.getConversationId(), m.getUniqueID());
        } else {
            fragment.chatViewModel.deleteMessage(m.getChatId(), m.getId(), m.getConversationId() != null);
        }
    }

    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
