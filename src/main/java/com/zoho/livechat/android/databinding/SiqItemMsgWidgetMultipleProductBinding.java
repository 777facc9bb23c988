/*
 * Binds the views of the multiple-product message layout to typed fields so that callers reach
 * them without repeated id lookups. The inflate overloads build the view tree from the layout
 * resource and hand its root to bind. bind checks each required child in turn and builds the
 * object only when all are present. A missing child aborts with an exception that names its id.
 */
package com.zoho.livechat.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.livechat.android.R;

import androidx.viewbinding.ViewBinding;

public final class SiqItemMsgWidgetMultipleProductBinding implements ViewBinding {
    /**
     * This is the same view object as siqChatCardTypeMultipleProductParent, since bind passes the
     * cast root for both, and it is exposed through getRoot.
     */
    private final ConstraintLayout rootView;
    public final View connectorView;
    public final ConstraintLayout siqChatCardTypeMultipleProductParent;
    public final ConstraintLayout siqWidgetMultipleProductFlexParent;

    private SiqItemMsgWidgetMultipleProductBinding(ConstraintLayout rootView, View connectorView, ConstraintLayout siqChatCardTypeMultipleProductParent, ConstraintLayout siqWidgetMultipleProductFlexParent) {
        this.rootView = rootView;
        this.connectorView = connectorView;
        this.siqChatCardTypeMultipleProductParent = siqChatCardTypeMultipleProductParent;
        this.siqWidgetMultipleProductFlexParent = siqWidgetMultipleProductFlexParent;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each required id is written into id before its lookup, so a failed check leaves id holding
     * the view that was not found. For example, if connector_view is present but the flex parent
     * is absent, the message names siq_widget_multipleProduct_flex_parent.
     */
    public static SiqItemMsgWidgetMultipleProductBinding bind(View rootView) {
        int id = R.id.connector_view;
        View connectorView = ViewBindings.findChildViewById(rootView, id);
        if (connectorView != null) {
            // The root itself serves as this field, so no lookup is done and id is left unchanged.
            // A root that is not a ConstraintLayout fails here with ClassCastException.
            ConstraintLayout siqChatCardTypeMultipleProductParent = (ConstraintLayout) rootView;

            id = R.id.siq_widget_multipleProduct_flex_parent;
            ConstraintLayout siqWidgetMultipleProductFlexParent = ViewBindings.findChildViewById(rootView, id);
            if (siqWidgetMultipleProductFlexParent != null) {
                return new SiqItemMsgWidgetMultipleProductBinding((ConstraintLayout) rootView, connectorView, siqChatCardTypeMultipleProductParent, siqWidgetMultipleProductFlexParent);
            }
        }
        // This is reached only when a lookup returned null. getResourceName turns the numeric id
        // into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SiqItemMsgWidgetMultipleProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so the parent only supplies layout params. Attachment,
     * when asked for, is done by addView before binding. Passing a null parent with attachToParent
     * true fails at addView.
     */
    public static SiqItemMsgWidgetMultipleProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.siq_item_msg_widget_multiple_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
