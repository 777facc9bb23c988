/*
 * Binds a message text and its time text, which are inflated directly into a caller-supplied
 * parent. inflate attaches the layout's views to that parent and binds the parent itself, so
 * getRoot returns the caller's ViewGroup rather than a view of this layout.
 */
package com.zoho.livechat.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.modules.common.ui.views.MobilistenTextView;

import androidx.viewbinding.ViewBinding;

public final class SiqItemMessageTextMergeLayoutBinding implements ViewBinding {
    /**
     * Holds the view bind was given; after inflate, this is the parent ViewGroup.
     */
    private final View rootView;
    public final MobilistenTextView siqMessageText;
    public final MobilistenTextView siqMessageTimeTextView;

    private SiqItemMessageTextMergeLayoutBinding(View rootView, MobilistenTextView siqMessageText, MobilistenTextView siqMessageTimeTextView) {
        this.rootView = rootView;
        this.siqMessageText = siqMessageText;
        this.siqMessageTimeTextView = siqMessageTimeTextView;
    }

    public static SiqItemMessageTextMergeLayoutBinding bind(View view) {
        // If the message text is absent, the second lookup is skipped and the error names
        // siq_message_text; if only the time view is absent, the error names
        // siq_message_time_text_view.
        int id = R.id.siq_message_text;
        MobilistenTextView siqMessageText = ViewBindings.findChildViewById(view, id);
        if (siqMessageText != null) {
            id = R.id.siq_message_time_text_view;
            MobilistenTextView siqMessageTimeTextView = ViewBindings.findChildViewById(view, id);
            if (siqMessageTimeTextView != null) {
                return new SiqItemMessageTextMergeLayoutBinding(view, siqMessageText, siqMessageTimeTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static SiqItemMessageTextMergeLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            // Attaches the inflated views to viewGroup, which is why viewGroup, and not a view
            // returned by inflate, is passed to bind.
            layoutInflater.inflate(R.layout.siq_item_message_text_merge_layout, viewGroup);
            return bind(viewGroup);
        }
        // A null parent fails here before any inflation is attempted.
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
