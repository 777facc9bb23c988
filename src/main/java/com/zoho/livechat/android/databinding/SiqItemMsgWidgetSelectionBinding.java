/*
 * Wraps the selection message card layout, giving direct fields for its connector, button, button
 * text, image, flexbox of options and time text. Callers inflate the layout or pass an existing
 * root to bind. bind resolves six children one after another, then uses the root as the card view.
 * Construction succeeds only when every lookup returned a view; otherwise bind throws with the
 * name of the missing id.
 */
package com.zoho.livechat.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.zoho.livechat.android.R;

import androidx.viewbinding.ViewBinding;

public final class SiqItemMsgWidgetSelectionBinding implements ViewBinding {
    /**
     * This field holds the same view as siqChatCardTypeSelection; the two differ only in
     * visibility.
     */
    private final ConstraintLayout rootView;
    public final View connectorView;
    public final LinearLayout siqChatCardButton;
    public final TextView siqChatCardButtonText;
    public final ImageView siqChatCardImage;
    public final FlexboxLayout siqChatCardOptions;
    public final ConstraintLayout siqChatCardTypeSelection;
    public final TextView siqSelectionWidgetTimetextview;

    /**
     * The constructor is private, with bind as its single caller, so every argument is a non-null
     * view taken from the same root.
     */
    private SiqItemMsgWidgetSelectionBinding(ConstraintLayout rootView, View connectorView, LinearLayout siqChatCardButton, TextView siqChatCardButtonText, ImageView siqChatCardImage, FlexboxLayout siqChatCardOptions, ConstraintLayout siqChatCardTypeSelection, TextView siqSelectionWidgetTimetextview) {
        this.rootView = rootView;
        this.connectorView = connectorView;
        this.siqChatCardButton = siqChatCardButton;
        this.siqChatCardButtonText = siqChatCardButtonText;
        this.siqChatCardImage = siqChatCardImage;
        this.siqChatCardOptions = siqChatCardOptions;
        this.siqChatCardTypeSelection = siqChatCardTypeSelection;
        this.siqSelectionWidgetTimetextview = siqSelectionWidgetTimetextview;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The lookup order matters for error reporting. id is reassigned just before each search, so
     * the exception names the first required view that is missing. For example, a layout with
     * connector_view but no siq_chat_card_button reports siq_chat_card_button, and the later ids
     * are never looked up.
     */
    public static SiqItemMsgWidgetSelectionBinding bind(View rootView) {
        int id = R.id.connector_view;
        View connectorView = ViewBindings.findChildViewById(rootView, id);
        if (connectorView != null) {
            id = R.id.siq_chat_card_button;
            LinearLayout siqChatCardButton = ViewBindings.findChildViewById(rootView, id);
            if (siqChatCardButton != null) {
                id = R.id.siq_chat_card_button_text;
                TextView siqChatCardButtonText = ViewBindings.findChildViewById(rootView, id);
                if (siqChatCardButtonText != null) {
                    id = R.id.siq_chat_card_image;
                    ImageView siqChatCardImage = ViewBindings.findChildViewById(rootView, id);
                    if (siqChatCardImage != null) {
                        id = R.id.siq_chat_card_options;
                        FlexboxLayout siqChatCardOptions = ViewBindings.findChildViewById(rootView, id);
                        if (siqChatCardOptions != null) {
                            // No search is needed for the card view because it is the root. id
                            // therefore keeps the options id until the time text lookup replaces
                            // it, and a non-ConstraintLayout root throws ClassCastException here.
                            ConstraintLayout siqChatCardTypeSelection = (ConstraintLayout) rootView;

                            id = R.id.siq_selection_widget_timetextview;
                            TextView siqSelectionWidgetTimetextview = ViewBindings.findChildViewById(rootView, id);
                            if (siqSelectionWidgetTimetextview != null) {
                                return new SiqItemMsgWidgetSelectionBinding((ConstraintLayout) rootView, connectorView, siqChatCardButton, siqChatCardButtonText, siqChatCardImage, siqChatCardOptions, siqChatCardTypeSelection, siqSelectionWidgetTimetextview);
                            }
                        }
                    }
                }
            }
        }
        // Control falls through here when any null check fails. getResourceName converts the id to
        // its resource name, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * This overload delegates with a null parent and no attachment.
     */
    public static SiqItemMsgWidgetSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated against the parent with attachToRoot false. addView then attaches it
     * when attachToParent is true, and bind runs on the new root in both cases. A null parent
     * combined with attachToParent true throws at addView.
     */
    public static SiqItemMsgWidgetSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.siq_item_msg_widget_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
