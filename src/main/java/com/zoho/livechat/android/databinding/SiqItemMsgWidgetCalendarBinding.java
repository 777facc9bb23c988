/*
 * Binds the siq_item_msg_widget_calendar layout's views to typed fields. Inflate builds the view
 * tree and hands it to bind, which finds six required children by id, casts the root to
 * ConstraintLayout, and only then constructs the binding. A missing child stops binding with an
 * exception naming it, so no instance ever holds a null field.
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

import com.zoho.livechat.android.R;

import androidx.viewbinding.ViewBinding;

public final class SiqItemMsgWidgetCalendarBinding implements ViewBinding {
    /**
     * Looked up by id like the other children, so the layout must contain connector_view even
     * though it is typed only as a plain View.
     */
    public final View connectorView;
    private final ConstraintLayout rootView;
    public final TextView siqCalendarTimetextview;
    public final LinearLayout siqChatCardButton;
    public final ImageView siqChatCardButtonIcon;
    public final TextView siqChatCardButtonText;
    public final ImageView siqChatCardImage;
    public final ConstraintLayout siqChatCardTypeCalendar;

    private SiqItemMsgWidgetCalendarBinding(ConstraintLayout rootView, View connectorView, TextView siqCalendarTimetextview, LinearLayout siqChatCardButton, ImageView siqChatCardButtonIcon, TextView siqChatCardButtonText, ImageView siqChatCardImage, ConstraintLayout siqChatCardTypeCalendar) {
        this.rootView = rootView;
        this.connectorView = connectorView;
        this.siqCalendarTimetextview = siqCalendarTimetextview;
        this.siqChatCardButton = siqChatCardButton;
        this.siqChatCardButtonIcon = siqChatCardButtonIcon;
        this.siqChatCardButtonText = siqChatCardButtonText;
        this.siqChatCardImage = siqChatCardImage;
        this.siqChatCardTypeCalendar = siqChatCardTypeCalendar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static SiqItemMsgWidgetCalendarBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflated root is unattached, and its XML layout parameters are
        // not resolved against any container.
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets attachToRoot false. Attaching, when asked, is done by addView,
     * which requires parent to be non-null.
     */
    public static SiqItemMsgWidgetCalendarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.siq_item_msg_widget_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id always holds the id most recently searched for, so when a lookup fails the exception
     * reports that one. Lookups stop at the first missing view, in this order: connector, time
     * text, button, button icon, button text, image.
     */
    public static SiqItemMsgWidgetCalendarBinding bind(View rootView) {
        int id = R.id.connector_view;
        View connectorView = ViewBindings.findChildViewById(rootView, id);
        if (connectorView != null) {
            id = R.id.siq_calendar_timetextview;
            TextView siqCalendarTimetextview = ViewBindings.findChildViewById(rootView, id);
            if (siqCalendarTimetextview != null) {
                id = R.id.siq_chat_card_button;
                LinearLayout siqChatCardButton = ViewBindings.findChildViewById(rootView, id);
                if (siqChatCardButton != null) {
                    id = R.id.siq_chat_card_button_icon;
                    ImageView siqChatCardButtonIcon = ViewBindings.findChildViewById(rootView, id);
                    if (siqChatCardButtonIcon != null) {
                        id = R.id.siq_chat_card_button_text;
                        TextView siqChatCardButtonText = ViewBindings.findChildViewById(rootView, id);
                        if (siqChatCardButtonText != null) {
                            id = R.id.siq_chat_card_image;
                            ImageView siqChatCardImage = ViewBindings.findChildViewById(rootView, id);
                            if (siqChatCardImage != null) {
                                // The root doubles as the calendar card field, so both fields
                                // point at one ConstraintLayout. A root of another type fails here
                                // with ClassCastException.
                                ConstraintLayout siqChatCardTypeCalendar = (ConstraintLayout) rootView;
                                return new SiqItemMsgWidgetCalendarBinding((ConstraintLayout) rootView, connectorView, siqCalendarTimetextview, siqChatCardButton, siqChatCardButtonIcon, siqChatCardButtonText, siqChatCardImage, siqChatCardTypeCalendar);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
