/*
 * Holds typed references to the views of the siq_item_msg_info layout: an info message text, a
 * time label with a line view, and the group that contains them. inflate produces the root and
 * bind checks four children in order. bind returns a binding only if all four are found, and
 * otherwise throws, naming the first missing id. The root is kept only as rootView, cast to
 * ConstraintLayout when the binding is built.
 */
package com.zoho.livechat.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.modules.common.ui.views.MobilistenTextView;

import androidx.viewbinding.ViewBinding;

public final class SiqItemMsgInfoBinding implements ViewBinding {
    /**
     * A ConstraintLayout Group, a helper whose visibility changes apply to the views it references
     * in the layout, not a container of them.
     */
    public final Group timeGroup;
    private final ConstraintLayout rootView;
    public final MobilistenTextView siqInfoMsg;
    public final View siqTimeMiddleLayoutLineView;
    public final MobilistenTextView siqTimeMiddleLayoutTextview;

    private SiqItemMsgInfoBinding(ConstraintLayout rootView, MobilistenTextView siqInfoMsg, View siqTimeMiddleLayoutLineView, MobilistenTextView siqTimeMiddleLayoutTextview, Group timeGroup) {
        this.rootView = rootView;
        this.siqInfoMsg = siqInfoMsg;
        this.siqTimeMiddleLayoutLineView = siqTimeMiddleLayoutLineView;
        this.siqTimeMiddleLayoutTextview = siqTimeMiddleLayoutTextview;
        this.timeGroup = timeGroup;
    }

    /**
     * The order is siq_info_msg, line view, time text, then time_group; id tracks the current step
     * so the error message names the failing view.
     */
    public static SiqItemMsgInfoBinding bind(View view) {
        int id = R.id.siq_info_msg;
        MobilistenTextView siqInfoMsg = ViewBindings.findChildViewById(view, id);
        if (siqInfoMsg != null) {
            id = R.id.siq_time_middle_layout_lineView;
            View siqTimeMiddleLayoutLineView = ViewBindings.findChildViewById(view, id);
            if (siqTimeMiddleLayoutLineView != null) {
                id = R.id.siq_time_middle_layout_textview;
                MobilistenTextView siqTimeMiddleLayoutTextview = ViewBindings.findChildViewById(view, id);
                if (siqTimeMiddleLayoutTextview != null) {
                    id = R.id.time_group;
                    Group timeGroup = ViewBindings.findChildViewById(view, id);
                    if (timeGroup != null) {
                        // The cast happens only after all lookups succeed, so a missing child is
                        // reported before a root of the wrong type.
                        return new SiqItemMsgInfoBinding((ConstraintLayout) view, siqInfoMsg, siqTimeMiddleLayoutLineView, siqTimeMiddleLayoutTextview, timeGroup);
                    }
                }
            }
        }
        // Uses the id last assigned. If siq_info_msg is missing, no other lookup runs and that
        // name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static SiqItemMsgInfoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, the root is attached by addView after inflation, which requires
     * a non-null viewGroup.
     */
    public static SiqItemMsgInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.siq_item_msg_info, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
