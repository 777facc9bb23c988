/*
 * Binds a bot file-upload message item laid out in a ConstraintLayout: a connector view, a
 * background image, an icon, and an upload button made of a plain View, a text view and a
 * ConstraintLayout Group. inflate builds the layout and passes the root to bind. bind resolves six
 * children by ID in order and then uses the root itself both as the binding's root and as the
 * layout parent field.
 */
package com.zoho.livechat.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.modules.common.ui.views.MobilistenTextView;

import androidx.viewbinding.ViewBinding;

public final class SiqItemMessageBotFileUploadBinding implements ViewBinding {
    /**
     * Same object as siqBotFileUploadLayoutParent, because bind passes the cast root for both
     * parameters.
     */
    private final ConstraintLayout rootView;
    public final View connectorView;
    public final ImageView siqBotFileUploadBackgroundImage;
    /**
     * A ConstraintLayout Group applies its visibility and elevation to the views it references, so
     * changing this field changes those views together.
     */
    public final Group siqBotFileUploadButtonGroup;
    public final MobilistenTextView siqBotFileUploadButtonText;
    /**
     * Typed only as View, so this field offers no widget-specific methods.
     */
    public final View siqBotFileUploadButtonView;
    public final ImageView siqBotFileUploadIconImageView;
    public final ConstraintLayout siqBotFileUploadLayoutParent;

    private SiqItemMessageBotFileUploadBinding(ConstraintLayout rootView, View connectorView, ImageView siqBotFileUploadBackgroundImage, Group siqBotFileUploadButtonGroup, MobilistenTextView siqBotFileUploadButtonText, View siqBotFileUploadButtonView, ImageView siqBotFileUploadIconImageView, ConstraintLayout siqBotFileUploadLayoutParent) {
        this.rootView = rootView;
        this.connectorView = connectorView;
        this.siqBotFileUploadBackgroundImage = siqBotFileUploadBackgroundImage;
        this.siqBotFileUploadButtonGroup = siqBotFileUploadButtonGroup;
        this.siqBotFileUploadButtonText = siqBotFileUploadButtonText;
        this.siqBotFileUploadButtonView = siqBotFileUploadButtonView;
        this.siqBotFileUploadIconImageView = siqBotFileUploadIconImageView;
        this.siqBotFileUploadLayoutParent = siqBotFileUploadLayoutParent;
    }

    public static SiqItemMessageBotFileUploadBinding bind(View view) {
        // The lookups follow a fixed order and id always holds the ID being looked up; with the
        // connector present but the background image absent, the message names
        // siq_bot_file_upload_background_image.
        int id = R.id.connector_view;
        View connectorView = ViewBindings.findChildViewById(view, id);
        if (connectorView != null) {
            id = R.id.siq_bot_file_upload_background_image;
            ImageView siqBotFileUploadBackgroundImage = ViewBindings.findChildViewById(view, id);
            if (siqBotFileUploadBackgroundImage != null) {
                id = R.id.siq_bot_file_upload_button_group;
                Group siqBotFileUploadButtonGroup = ViewBindings.findChildViewById(view, id);
                if (siqBotFileUploadButtonGroup != null) {
                    id = R.id.siq_bot_file_upload_button_text;
                    MobilistenTextView siqBotFileUploadButtonText = ViewBindings.findChildViewById(view, id);
                    if (siqBotFileUploadButtonText != null) {
                        id = R.id.siq_bot_file_upload_button_view;
                        View siqBotFileUploadButtonView = ViewBindings.findChildViewById(view, id);
                        if (siqBotFileUploadButtonView != null) {
                            id = R.id.siq_bot_file_upload_icon_image_view;
                            ImageView siqBotFileUploadIconImageView = ViewBindings.findChildViewById(view, id);
                            if (siqBotFileUploadIconImageView != null) {
                                // The root is cast only after all six children were found, and it
                                // fills both the rootView and siqBotFileUploadLayoutParent
                                // arguments; a root that is not a ConstraintLayout throws
                                // ClassCastException here.
                                ConstraintLayout siqBotFileUploadLayoutParent = (ConstraintLayout) view;
                                return new SiqItemMessageBotFileUploadBinding(siqBotFileUploadLayoutParent, connectorView, siqBotFileUploadBackgroundImage, siqBotFileUploadButtonGroup, siqBotFileUploadButtonText, siqBotFileUploadButtonView, siqBotFileUploadIconImageView, siqBotFileUploadLayoutParent);
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; later children are never looked up, and the resource
        // name of id goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static SiqItemMessageBotFileUploadBinding inflate(LayoutInflater layoutInflater) {
        // Without a parent, the root gets no parent-derived layout parameters until it is added
        // somewhere.
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated unattached and then added, so it still takes layout parameters from
     * viewGroup. With attachToParent true, viewGroup must be non-null.
     */
    public static SiqItemMessageBotFileUploadBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.siq_item_message_bot_file_upload, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // bind runs after the optional addView, so a missing child is reported only after the view
        // is already inside viewGroup.
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
