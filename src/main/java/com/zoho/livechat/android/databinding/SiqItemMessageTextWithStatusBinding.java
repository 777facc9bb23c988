/*
 * Holds typed references to the views of the siq_item_message_text_with_status layout, whose root
 * ConstraintLayout is also exposed as siqMsgTextLayout. inflate builds the layout and passes its
 * root to bind. bind checks that connector_view and siq_system_generated_indication_icon exist
 * under the root and throws a NullPointerException naming the first one absent. An instance keeps
 * nothing but these final references.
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

public final class SiqItemMessageTextWithStatusBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View connectorView;

    @NonNull
    public final ConstraintLayout siqMsgTextLayout;

    @NonNull
    public final ImageView siqSystemGeneratedIndicationIcon;

    private SiqItemMessageTextWithStatusBinding(@NonNull ConstraintLayout rootView, @NonNull View connectorView, @NonNull ConstraintLayout siqMsgTextLayout, @NonNull ImageView siqSystemGeneratedIndicationIcon) {
        this.rootView = rootView;
        this.connectorView = connectorView;
        this.siqMsgTextLayout = siqMsgTextLayout;
        this.siqSystemGeneratedIndicationIcon = siqSystemGeneratedIndicationIcon;
    }

    @NonNull
    public static SiqItemMessageTextWithStatusBinding bind(@NonNull View rootView) {
        int id = R.id.connector_view;
        View connectorView = ViewBindings.findChildViewById(rootView, id);
        if (connectorView != null) {
            // The cast requires the layout's root to be a ConstraintLayout; it only runs after
            // connector_view is found, so a missing connector surfaces as the NullPointerException
            // rather than a cast failure.
            ConstraintLayout siqMsgTextLayout = (ConstraintLayout) rootView;
            id = R.id.siq_system_generated_indication_icon;
            ImageView siqSystemGeneratedIndicationIcon = ViewBindings.findChildViewById(rootView, id);
            if (siqSystemGeneratedIndicationIcon != null) {
                return new SiqItemMessageTextWithStatusBinding(siqMsgTextLayout, connectorView, siqMsgTextLayout, siqSystemGeneratedIndicationIcon);
            }
        }
        // Reached only when a lookup fails; for example, a missing icon leaves id at
        // R.id.siq_system_generated_indication_icon, and the message ends with that resource's
        // full name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static SiqItemMessageTextWithStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SiqItemMessageTextWithStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.siq_item_message_text_with_status, parent, false);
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
