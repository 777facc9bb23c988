/*
 * Binds the siq_item_msg_widget_dropdown layout to typed public fields under the ViewBinding
 * contract. Inflation feeds bind, which searches for seven required children by id in a fixed
 * order, casts the root to ConstraintLayout, and builds the binding only when every search
 * succeeds. Otherwise it throws, naming the first missing view.
 */
package com.zoho.livechat.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.livechat.android.R;

import androidx.viewbinding.ViewBinding;

public final class SiqItemMsgWidgetDropdownBinding implements ViewBinding {
    public final View connectorView;
    private final ConstraintLayout rootView;
    public final ImageView siqChatCardDropdownButton;
    public final RelativeLayout siqChatCardDropdownButtonParent;
    /**
     * Typed as TextView, so any TextView or subclass carrying this id in the layout satisfies the
     * lookup.
     */
    public final TextView siqChatCardDropdownEdittext;
    public final LinearLayout siqChatCardDropdownParent;
    public final ImageView siqChatCardImage;
    public final ConstraintLayout siqChatCardTypeDropdown;
    public final TextView siqDropdownTimetextview;

    private SiqItemMsgWidgetDropdownBinding(ConstraintLayout rootView, View connectorView, ImageView siqChatCardDropdownButton, RelativeLayout siqChatCardDropdownButtonParent, TextView siqChatCardDropdownEdittext, LinearLayout siqChatCardDropdownParent, ImageView siqChatCardImage, ConstraintLayout siqChatCardTypeDropdown, TextView siqDropdownTimetextview) {
        this.rootView = rootView;
        this.connectorView = connectorView;
        this.siqChatCardDropdownButton = siqChatCardDropdownButton;
        this.siqChatCardDropdownButtonParent = siqChatCardDropdownButtonParent;
        this.siqChatCardDropdownEdittext = siqChatCardDropdownEdittext;
        this.siqChatCardDropdownParent = siqChatCardDropdownParent;
        this.siqChatCardImage = siqChatCardImage;
        this.siqChatCardTypeDropdown = siqChatCardTypeDropdown;
        this.siqDropdownTimetextview = siqDropdownTimetextview;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static SiqItemMsgWidgetDropdownBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root stays detached and its XML layout parameters are not
        // applied against a container.
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is fixed at false so inflate always returns the layout's own root for bind
     * rather than the parent. A true attachToParent then adds it by hand and needs a non-null
     * parent.
     */
    public static SiqItemMsgWidgetDropdownBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.siq_item_msg_widget_dropdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The shared id variable is updated before each search, so the exception message names
     * whichever required view was missing first.
     */
    public static SiqItemMsgWidgetDropdownBinding bind(View rootView) {
        int id = R.id.connector_view;
        View connectorView = ViewBindings.findChildViewById(rootView, id);
        if (connectorView != null) {
            id = R.id.siq_chat_card_dropdown_button;
            ImageView siqChatCardDropdownButton = ViewBindings.findChildViewById(rootView, id);
            if (siqChatCardDropdownButton != null) {
                id = R.id.siq_chat_card_dropdown_button_parent;
                RelativeLayout siqChatCardDropdownButtonParent = ViewBindings.findChildViewById(rootView, id);
                if (siqChatCardDropdownButtonParent != null) {
                    id = R.id.siq_chat_card_dropdown_edittext;
                    TextView siqChatCardDropdownEdittext = ViewBindings.findChildViewById(rootView, id);
                    if (siqChatCardDropdownEdittext != null) {
                        id = R.id.siq_chat_card_dropdown_parent;
                        LinearLayout siqChatCardDropdownParent = ViewBindings.findChildViewById(rootView, id);
                        if (siqChatCardDropdownParent != null) {
                            id = R.id.siq_chat_card_image;
                            ImageView siqChatCardImage = ViewBindings.findChildViewById(rootView, id);
                            if (siqChatCardImage != null) {
                                // Unlike the other bindings here, the root is cast before the last
                                // lookup. A root that is not a ConstraintLayout therefore fails
                                // with ClassCastException even when siq_dropdown_timetextview is
                                // also missing.
                                ConstraintLayout siqChatCardTypeDropdown = (ConstraintLayout) rootView;
                                // Searched last, after the root cast; if it is absent, the message
                                // names siq_dropdown_timetextview.
                                id = R.id.siq_dropdown_timetextview;
                                TextView siqDropdownTimetextview = ViewBindings.findChildViewById(rootView, id);
                                if (siqDropdownTimetextview != null) {
                                    return new SiqItemMsgWidgetDropdownBinding((ConstraintLayout) rootView, connectorView, siqChatCardDropdownButton, siqChatCardDropdownButtonParent, siqChatCardDropdownEdittext, siqChatCardDropdownParent, siqChatCardImage, siqChatCardTypeDropdown, siqDropdownTimetextview);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a search returned null; getResourceName converts the numeric id into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
