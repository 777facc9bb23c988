/*
 * Binds the views of the siq_item_message_text_with_reply layout to typed fields so callers reach
 * them without repeated lookups. Either inflate overload builds the layout and hands its root to
 * bind, and bind also works on a view inflated elsewhere. bind looks up each required child by ID
 * and throws if one is absent. The root is cast to ConstraintLayout and serves both as getRoot()
 * and as siqMsgTextLayout.
 */
package com.zoho.livechat.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.livechat.android.R;

import androidx.viewbinding.ViewBinding;

public final class SiqItemMessageTextWithReplyBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View connectorView;

    /**
     * Same object as rootView, because bind passes the cast root for both constructor arguments.
     */
    @NonNull
    public final ConstraintLayout siqMsgTextLayout;

    @NonNull
    public final ImageView siqSystemGeneratedIndicationIcon;

    private SiqItemMessageTextWithReplyBinding(@NonNull ConstraintLayout rootView, @NonNull View connectorView, @NonNull ConstraintLayout siqMsgTextLayout, @NonNull ImageView siqSystemGeneratedIndicationIcon) {
        this.rootView = rootView;
        this.connectorView = connectorView;
        this.siqMsgTextLayout = siqMsgTextLayout;
        this.siqSystemGeneratedIndicationIcon = siqSystemGeneratedIndicationIcon;
    }

    @NonNull
    public static SiqItemMessageTextWithReplyBinding bind(@NonNull View rootView) {
        // id always holds the ID of the latest lookup, so when a lookup returns null the exception
        // at the end names that view.
        int id = R.id.connector_view;
        View connectorView = ViewBindings.findChildViewById(rootView, id);
        if (connectorView != null) {
            ConstraintLayout siqMsgTextLayout = (ConstraintLayout) rootView;
            id = R.id.siq_system_generated_indication_icon;
            ImageView siqSystemGeneratedIndicationIcon = ViewBindings.findChildViewById(rootView, id);
            if (siqSystemGeneratedIndicationIcon != null) {
                return new SiqItemMessageTextWithReplyBinding(siqMsgTextLayout, connectorView, siqMsgTextLayout, siqSystemGeneratedIndicationIcon);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static SiqItemMessageTextWithReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SiqItemMessageTextWithReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params from it, while false keeps it from
        // attaching; attaching is done below, so bind always gets the layout's own root. When
        // attachToParent is true, parent must not be null, since addView is called on it.
        View root = inflater.inflate(R.layout.siq_item_message_text_with_reply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
