/*
 * Binds a text message item whose ConstraintLayout root is exposed both through getRoot and as
 * siqMsgTextLayout. Its one required child, the connector view, is looked up by ID.
 */
package com.zoho.livechat.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.livechat.android.R;

import androidx.viewbinding.ViewBinding;

public final class SiqItemMessageTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View connectorView;
    public final ConstraintLayout siqMsgTextLayout;

    private SiqItemMessageTextBinding(ConstraintLayout rootView, View connectorView, ConstraintLayout siqMsgTextLayout) {
        this.rootView = rootView;
        this.connectorView = connectorView;
        this.siqMsgTextLayout = siqMsgTextLayout;
    }

    public static SiqItemMessageTextBinding bind(View view) {
        // With only one lookup, the ID is used directly, and no id variable is needed to name the
        // missing view.
        View connectorView = ViewBindings.findChildViewById(view, R.id.connector_view);
        if (connectorView != null) {
            ConstraintLayout siqMsgTextLayout = (ConstraintLayout) view;
            // The same cast root is passed twice, so rootView and siqMsgTextLayout are one object;
            // a root that is not a ConstraintLayout throws ClassCastException here.
            return new SiqItemMessageTextBinding(siqMsgTextLayout, connectorView, siqMsgTextLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.connector_view)));
    }

    public static SiqItemMessageTextBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SiqItemMessageTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated without attaching and added afterwards, so viewGroup still supplies
        // layout parameters; with attachToParent true, a null viewGroup makes addView throw.
        View view = layoutInflater.inflate(R.layout.siq_item_message_text, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
