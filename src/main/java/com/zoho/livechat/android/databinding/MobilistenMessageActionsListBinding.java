/*
 * Inflates the message actions list layout and exposes its RecyclerView; bind looks the list up
 * among rootView's descendants and refuses a layout that lacks it, so every binding holds a
 * non-null list.
 */
package com.zoho.livechat.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.livechat.android.R;

/**
 * Binding for mobilisten_message_actions_list: the list of actions shown for a long-pressed message.
 */
public final class MobilistenMessageActionsListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView mobilistenMessageActionsRecyclerView;

    private MobilistenMessageActionsListBinding(LinearLayout rootView, RecyclerView mobilistenMessageActionsRecyclerView) {
        this.rootView = rootView;
        this.mobilistenMessageActionsRecyclerView = mobilistenMessageActionsRecyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MobilistenMessageActionsListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MobilistenMessageActionsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so the returned view is the list's own root and not
        // the parent, whatever attachToParent says.
        View root = inflater.inflate(R.layout.mobilisten_message_actions_list, parent, false);
        if (attachToParent) {
            // Calling with attachToParent true and a null parent throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static MobilistenMessageActionsListBinding bind(View rootView) {
        int id = R.id.mobilisten_message_actions_recycler_view;
        RecyclerView mobilistenMessageActionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mobilistenMessageActionsRecyclerView == null) {
            // getResourceName turns the id into its full resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // A root that is not a LinearLayout makes this cast fail.
        return new MobilistenMessageActionsListBinding((LinearLayout) rootView, mobilistenMessageActionsRecyclerView);
    }
}
