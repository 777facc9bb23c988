/*
 * Routes one click to one of three static handlers, chosen by the kind given at construction. This
 * lets one class serve a bottom-sheet operation row, a feedback dialog view and a widget slider
 * view. The three untyped fields are cast to the handler's parameter types only when the click
 * arrives. The objects given to the constructor must therefore match the kind, or the click throws
 * ClassCastException.
 */
package com.zoho.livechat.android.modules.messages.ui.bottomsheets;

import android.app.Dialog;
import android.view.View;

import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.modules.messages.domain.entities.Message;
import com.zoho.livechat.android.ui.FeedbackDialogViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesWidgetSliderViewHolder;
import com.zoho.livechat.android.ui.listener.MessagesWidgetListener;

public final class MessageBottomSheetClickListener implements View.OnClickListener {
    /**
     * Selects the handler. Kinds 0 and 1 have their own cases, and every other value, negatives
     * included, falls through to the slider handler.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object extra;

    public MessageBottomSheetClickListener(Object owner, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // Every branch passes the clicked view on as its last argument.
        switch (this.kind) {
            case 0 -> {
                MessageActionsBottomSheet.MessageOperationsAdapter.MessageOperationViewHolder.onOperationClick((MessageActionsBottomSheet) this.owner,
                        (MessageActionsBottomSheet.MessageOperationsAdapter) this.payload,
                        (MessageActionsBottomSheet.MessageOperationsAdapter.MessageOperationViewHolder) this.extra, view);
            }
            // For kind 1, owner must be a FeedbackDialogViewHolder, payload a SalesIQChat and
            // extra the Dialog.
            case 1 -> {
                FeedbackDialogViewHolder.onFeedbackViewClick((FeedbackDialogViewHolder) this.owner, (SalesIQChat) this.payload, (Dialog) this.extra, view);
            }
            default -> {
                MessagesWidgetSliderViewHolder.onSliderViewClick((MessagesWidgetSliderViewHolder) this.owner, (MessagesWidgetListener) this.payload, (Message.Type) this.extra, view);
            }
        }
    }
}
