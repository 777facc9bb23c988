/*
 * Holds typed references to the views of the siq_item_msg_feedback layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each required child by id and returns a binding only when all three are
 * present; otherwise it throws, naming the first id it could not find. The root is treated as a
 * ConstraintLayout and is exposed through both getRoot and siqMsgFeedbackLayoutParent.
 */
package com.zoho.livechat.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.livechat.android.R;

import androidx.viewbinding.ViewBinding;

public final class SiqItemMsgFeedbackBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View connectorView;
    public final TextView siqFeedbackButtonText;
    public final CardView siqFeedbackCardView;
    /**
     * Same object as rootView, because bind passes the cast root for both constructor arguments.
     */
    public final ConstraintLayout siqMsgFeedbackLayoutParent;

    private SiqItemMsgFeedbackBinding(ConstraintLayout rootView, View connectorView, TextView siqFeedbackButtonText, CardView siqFeedbackCardView, ConstraintLayout siqMsgFeedbackLayoutParent) {
        this.rootView = rootView;
        this.connectorView = connectorView;
        this.siqFeedbackButtonText = siqFeedbackButtonText;
        this.siqFeedbackCardView = siqFeedbackCardView;
        this.siqMsgFeedbackLayoutParent = siqMsgFeedbackLayoutParent;
    }

    /**
     * Lookups run in the order connector_view, siq_feedback_button_text, siq_feedback_card_view,
     * and id holds the one last tried. If the button text is missing, the message names
     * siq_feedback_button_text and the card view is never checked.
     */
    public static SiqItemMsgFeedbackBinding bind(View view) {
        int id = R.id.connector_view;
        View connectorView = ViewBindings.findChildViewById(view, id);
        if (connectorView != null) {
            id = R.id.siq_feedback_button_text;
            TextView siqFeedbackButtonText = ViewBindings.findChildViewById(view, id);
            if (siqFeedbackButtonText != null) {
                id = R.id.siq_feedback_card_view;
                CardView siqFeedbackCardView = ViewBindings.findChildViewById(view, id);
                if (siqFeedbackCardView != null) {
                    // The root itself is not searched for; it is cast, so a root that is not a
                    // ConstraintLayout throws ClassCastException here.
                    ConstraintLayout siqMsgFeedbackLayoutParent = (ConstraintLayout) view;
                    return new SiqItemMsgFeedbackBinding(siqMsgFeedbackLayoutParent, connectorView, siqFeedbackButtonText, siqFeedbackCardView, siqMsgFeedbackLayoutParent);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static SiqItemMsgFeedbackBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent only supplies layout parameters during inflation; the root is added with addView
     * afterwards when attachToParent is true, which then needs a non-null viewGroup.
     */
    public static SiqItemMsgFeedbackBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.siq_item_msg_feedback, viewGroup, false);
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
