package com.zoho.livechat.android.modules.messages.ui.fragments;

import com.zoho.livechat.android.api.GetFormConfiguration;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.ui.adapters.AttachmentDialogAdapter;

/**
 * Serves two callbacks, and the constructor used decides what target holds. Only call onComplete
 * on an instance built with a chat, and onItemClick on one built with the adapter, or the cast
 * throws.
 */
public final class ChatFragmentFormListener
implements GetFormConfiguration.OnCompleteListener,
AttachmentDialogAdapter.DialogClickListener {
    public final ChatFragment fragment;
    public final Object target;

    public ChatFragmentFormListener(ChatFragment chatFragment, SalesIQChat salesIQChat) {
        this.fragment = chatFragment;
        this.target = salesIQChat;
    }

    public ChatFragmentFormListener(AttachmentDialogAdapter attachmentDialogAdapter, ChatFragment chatFragment) {
        this.target = attachmentDialogAdapter;
        this.fragment = chatFragment;
    }

    @Override
    public void onComplete() {
        ChatFragment chatFragment = this.fragment;
        ChatFragment$startNewConversation$1.startConversationIfFormReady((SalesIQChat) this.target, chatFragment);
    }

    @Override
    public void onItemClick(int n) {
        ChatFragment.onAttachmentOptionClick((AttachmentDialogAdapter) this.target, this.fragment, n);
    }
}
