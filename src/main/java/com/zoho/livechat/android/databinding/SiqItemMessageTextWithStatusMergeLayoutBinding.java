/*
 * Binds the children of siq_item_message_text_with_status_merge_layout, which are added straight
 * into a caller-supplied parent rather than under a root of their own. inflate inflates the layout
 * into parent, which attaches the views, and then binds parent itself. As a result, rootView and
 * getRoot() return that parent, not a view created from this layout. bind checks the children in a
 * fixed order (end barrier, edited label, status icon, message text, time) and stops at the first
 * one absent.
 */
package com.zoho.livechat.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.modules.common.ui.views.MobilistenTextView;

import androidx.viewbinding.ViewBinding;

public final class SiqItemMessageTextWithStatusMergeLayoutBinding implements ViewBinding {

    /**
     * The container the layout's views were added to, not a view from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final View endBarrier;

    @NonNull
    public final MobilistenTextView siqMessageEdited;

    @NonNull
    public final ImageView siqMessageStatusIcon;

    @NonNull
    public final MobilistenTextView siqMessageText;

    @NonNull
    public final MobilistenTextView siqMessageTimeTextView;

    private SiqItemMessageTextWithStatusMergeLayoutBinding(@NonNull View rootView, @NonNull View endBarrier, @NonNull MobilistenTextView siqMessageEdited, @NonNull ImageView siqMessageStatusIcon, @NonNull MobilistenTextView siqMessageText, @NonNull MobilistenTextView siqMessageTimeTextView) {
        this.rootView = rootView;
        this.endBarrier = endBarrier;
        this.siqMessageEdited = siqMessageEdited;
        this.siqMessageStatusIcon = siqMessageStatusIcon;
        this.siqMessageText = siqMessageText;
        this.siqMessageTimeTextView = siqMessageTimeTextView;
    }

    @NonNull
    public static SiqItemMessageTextWithStatusMergeLayoutBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so the thrown message names the view not found; if only
        // siq_message_text is absent, the first three checks pass and id is R.id.siq_message_text
        // at the throw.
        int id = R.id.end_barrier;
        View endBarrier = ViewBindings.findChildViewById(rootView, id);
        if (endBarrier != null) {
            id = R.id.siq_message_edited;
            MobilistenTextView siqMessageEdited = ViewBindings.findChildViewById(rootView, id);
            if (siqMessageEdited != null) {
                id = R.id.siq_message_status_icon;
                ImageView siqMessageStatusIcon = ViewBindings.findChildViewById(rootView, id);
                if (siqMessageStatusIcon != null) {
                    id = R.id.siq_message_text;
                    MobilistenTextView siqMessageText = ViewBindings.findChildViewById(rootView, id);
                    if (siqMessageText != null) {
                        id = R.id.siq_message_time_text_view;
                        MobilistenTextView siqMessageTimeTextView = ViewBindings.findChildViewById(rootView, id);
                        if (siqMessageTimeTextView != null) {
                            return new SiqItemMessageTextWithStatusMergeLayoutBinding(rootView, endBarrier, siqMessageEdited, siqMessageStatusIcon, siqMessageText, siqMessageTimeTextView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static SiqItemMessageTextWithStatusMergeLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent is required even though it is annotated @NonNull; a null parent throws a
        // NullPointerException with message "parent" before anything is inflated.
        if (parent != null) {
            // The two-argument inflate attaches the inflated views to parent, so no addView call
            // follows.
            inflater.inflate(R.layout.siq_item_message_text_with_status_merge_layout, parent);
            // bind receives parent, so every lookup searches among the views just added to it.
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
