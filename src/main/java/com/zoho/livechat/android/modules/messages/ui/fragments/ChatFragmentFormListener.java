/*
 * Serves two listener roles for a ChatFragment, and the constructor used fixes the role. Built
 * with a chat, it listens for form-configuration completion; built with an adapter, it listens for
 * attachment option clicks.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments;

import com.zoho.livechat.android.api.GetFormConfiguration;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.ui.adapters.AttachmentDialogAdapter;

public final class ChatFragmentFormListener
implements GetFormConfiguration.OnCompleteListener,
AttachmentDialogAdapter.DialogClickListener {
    public final ChatFragment fragment;
    /**
     * This field holds either the chat or the adapter. Each callback casts it, so calling the
     * callback of the other role throws ClassCastException.
     */
    public final Object target;

    public ChatFragmentFormListener(ChatFragment fragment, SalesIQChat chat) {
        this.fragment = fragment;
        this.target = chat;
    }

    public ChatFragmentFormListener(AttachmentDialogAdapter adapter, ChatFragment fragment) {
        this.target = adapter;
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        StartNewConversationTask.Companion.startConversationIfFormReady((SalesIQChat) this.target, this.fragment);
    }

    @Override
    public void onItemClick(int position) {
        // The clicked position is forwarded untouched, and the handler maps it to an attachment
        // option.
        ChatFragment.onAttachmentOptionClick((AttachmentDialogAdapter) this.target, this.fragment, position);
    }
}
