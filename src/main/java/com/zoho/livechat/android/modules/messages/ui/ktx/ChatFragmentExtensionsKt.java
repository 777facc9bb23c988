/*
 * Builds a standalone view that lists the message actions. It inflates the actions-list layout
 * without a parent, gives its RecyclerView a vertical LinearLayoutManager and a new
 * ActionsAdapter, and returns the binding's root for the caller to place.
 */
package com.zoho.livechat.android.modules.messages.ui.ktx;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zoho.livechat.android.databinding.MobilistenMessageActionsListBinding;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.modules.messages.domain.entities.Message;

public final class ChatFragmentExtensionsKt {

    public static final View getMessageActionsListView(Context context, SalesIQChat chat, Message message) {

        final MobilistenMessageActionsListBinding binding = MobilistenMessageActionsListBinding.inflate(LayoutInflater.from(context));

        final ActionsAdapter adapter = new ActionsAdapter();

        // Without a layout manager the RecyclerView lays out no rows, so this must be set for the
        // list to appear.
        binding.mobilistenMessageActionsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.mobilistenMessageActionsRecyclerView.setAdapter(adapter);

        return binding.getRoot();
    }
}
