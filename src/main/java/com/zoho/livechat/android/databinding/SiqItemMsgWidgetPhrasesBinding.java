/*
 * Holds typed references to the views of the phrases message card, built from its layout resource.
 * inflate creates the view tree and delegates to bind. bind looks up the connector, image, content
 * layout and flexbox children in a fixed order before calling the private constructor. If any of
 * them is missing, no binding is produced and an exception names the first id that was not found.
 */
package com.zoho.livechat.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.zoho.livechat.android.R;

import androidx.viewbinding.ViewBinding;

public final class SiqItemMsgWidgetPhrasesBinding implements ViewBinding {
    /**
     * This field points at the same object as siqChatCardTypePhrases, because bind supplies the
     * cast root for both parameters.
     */
    private final ConstraintLayout rootView;
    public final View connectorView;
    public final ImageView siqChatCardImage;
    public final ConstraintLayout siqChatCardTypePhrases;
    public final ConstraintLayout siqPhrasesCardContentLayout;
    public final FlexboxLayout siqPhrasesFlowlayout;

    /**
     * The constructor is private and only bind calls it, so every field it stores has already been
     * checked for null.
     */
    private SiqItemMsgWidgetPhrasesBinding(ConstraintLayout rootView, View connectorView, ImageView siqChatCardImage, ConstraintLayout siqChatCardTypePhrases, ConstraintLayout siqPhrasesCardContentLayout, FlexboxLayout siqPhrasesFlowlayout) {
        this.rootView = rootView;
        this.connectorView = connectorView;
        this.siqChatCardImage = siqChatCardImage;
        this.siqChatCardTypePhrases = siqChatCardTypePhrases;
        this.siqPhrasesCardContentLayout = siqPhrasesCardContentLayout;
        this.siqPhrasesFlowlayout = siqPhrasesFlowlayout;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Four children are required, and the nesting stops at the first null. For example, if
     * connector_view and siq_chat_card_image resolve but siq_phrases_card_content_layout does not,
     * id still holds the content-layout id and the flexbox is never searched.
     */
    public static SiqItemMsgWidgetPhrasesBinding bind(View rootView) {
        int id = R.id.connector_view;
        View connectorView = ViewBindings.findChildViewById(rootView, id);
        if (connectorView != null) {
            id = R.id.siq_chat_card_image;
            ImageView siqChatCardImage = ViewBindings.findChildViewById(rootView, id);
            if (siqChatCardImage != null) {
                // The card type field is the root itself, so id is not updated here. The cast
                // throws ClassCastException when the inflated root is not a ConstraintLayout.
                ConstraintLayout siqChatCardTypePhrases = (ConstraintLayout) rootView;

                id = R.id.siq_phrases_card_content_layout;
                ConstraintLayout siqPhrasesCardContentLayout = ViewBindings.findChildViewById(rootView, id);
                if (siqPhrasesCardContentLayout != null) {
                    id = R.id.siq_phrases_flowlayout;
                    FlexboxLayout siqPhrasesFlowlayout = ViewBindings.findChildViewById(rootView, id);
                    if (siqPhrasesFlowlayout != null) {
                        return new SiqItemMsgWidgetPhrasesBinding((ConstraintLayout) rootView, connectorView, siqChatCardImage, siqChatCardTypePhrases, siqPhrasesCardContentLayout, siqPhrasesFlowlayout);
                    }
                }
            }
        }
        // id holds whichever lookup failed last, and its resource name is built into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container until it is
     * added somewhere.
     */
    public static SiqItemMsgWidgetPhrasesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to inflate only for layout params, with attachToRoot false. It is then
     * added explicitly when attachToParent is true, which requires a non-null parent.
     */
    public static SiqItemMsgWidgetPhrasesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.siq_item_msg_widget_phrases, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
