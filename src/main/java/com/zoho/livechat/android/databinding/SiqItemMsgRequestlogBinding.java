/*
 * Holds typed references to the views of the siq_item_msg_requestlog layout, a connector view and
 * a log button text. inflate builds the tree and bind checks both children in order. bind returns
 * a binding only when both exist and otherwise throws, naming the first missing id. The root, cast
 * to ConstraintLayout, serves as both rootView and siqMsgLog.
 */
package com.zoho.livechat.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.livechat.android.R;

import androidx.viewbinding.ViewBinding;

public final class SiqItemMsgRequestlogBinding implements ViewBinding {
    public final View connectorView;
    private final ConstraintLayout rootView;
    public final TextView siqLogButton;
    public final ConstraintLayout siqMsgLog;

    private SiqItemMsgRequestlogBinding(ConstraintLayout rootView, View connectorView, TextView siqLogButton, ConstraintLayout siqMsgLog) {
        this.rootView = rootView;
        this.connectorView = connectorView;
        this.siqLogButton = siqLogButton;
        this.siqMsgLog = siqMsgLog;
    }

    /**
     * connector_view is checked first; if it is missing, siq_log_button is never looked up and the
     * message names connector_view.
     */
    public static SiqItemMsgRequestlogBinding bind(View view) {
        int id = R.id.connector_view;
        View connectorView = ViewBindings.findChildViewById(view, id);
        if (connectorView != null) {
            id = R.id.siq_log_button;
            TextView siqLogButton = ViewBindings.findChildViewById(view, id);
            if (siqLogButton != null) {
                // The root takes no lookup; a root of another type throws ClassCastException here.
                ConstraintLayout siqMsgLog = (ConstraintLayout) view;
                return new SiqItemMsgRequestlogBinding(siqMsgLog, connectorView, siqLogButton, siqMsgLog);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static SiqItemMsgRequestlogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The root is added with addView only when attachToParent is true, and then viewGroup must not
     * be null.
     */
    public static SiqItemMsgRequestlogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.siq_item_msg_requestlog, viewGroup, false);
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
