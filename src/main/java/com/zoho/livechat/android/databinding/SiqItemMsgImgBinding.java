/*
 * Holds typed references to the views of the siq_item_msg_img layout: the attachment image and its
 * blur view, scrims, spacers, attachment detail row, time, status and edited label. inflate builds
 * the tree and passes the root to bind. bind checks fourteen children one after another and builds
 * the binding only when none is missing; the first absent id ends the search and is named in a
 * NullPointerException. The root is cast to ConstraintLayout and stored both as rootView and as
 * siqMsgImgView, so getRoot and that field return the same object.
 */
package com.zoho.livechat.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.modules.common.ui.views.MobilistenTextView;

import androidx.viewbinding.ViewBinding;

public final class SiqItemMsgImgBinding implements ViewBinding {
    public final View bottomSpacerViewCard;
    public final View connectorView;
    public final View gradientScrimView;
    public final View scrimView;
    public final RelativeLayout siqAttachmentDetailParent;
    public final MobilistenTextView siqAttachmentDetailText;
    public final ImageView siqAttachmentIcon;
    public final MobilistenTextView siqImageMessageEdited;
    public final ImageView siqImageStatusIcon;
    public final ConstraintLayout siqImageStatusParent;
    public final MobilistenTextView siqImageTimeView;
    /**
     * The image view that shows the attachment picture, separate from the plain View
     * siqMsgAttImgBlur laid over it in the same layout.
     */
    public final ImageView siqMsgAttImg;
    public final View siqMsgAttImgBlur;
    /**
     * Not looked up by id: bind fills it with the root view itself.
     */
    public final ConstraintLayout siqMsgImgView;
    private final ConstraintLayout rootView;
    public final View topSpacerViewCard;

    private SiqItemMsgImgBinding(ConstraintLayout rootView, View bottomSpacerViewCard, View connectorView, View gradientScrimView, View scrimView, RelativeLayout siqAttachmentDetailParent, MobilistenTextView siqAttachmentDetailText, ImageView siqAttachmentIcon, MobilistenTextView siqImageMessageEdited, ImageView siqImageStatusIcon, ConstraintLayout siqImageStatusParent, MobilistenTextView siqImageTimeView, ImageView siqMsgAttImg, View siqMsgAttImgBlur, ConstraintLayout siqMsgImgView, View topSpacerViewCard) {
        this.rootView = rootView;
        this.bottomSpacerViewCard = bottomSpacerViewCard;
        this.connectorView = connectorView;
        this.gradientScrimView = gradientScrimView;
        this.scrimView = scrimView;
        this.siqAttachmentDetailParent = siqAttachmentDetailParent;
        this.siqAttachmentDetailText = siqAttachmentDetailText;
        this.siqAttachmentIcon = siqAttachmentIcon;
        this.siqImageMessageEdited = siqImageMessageEdited;
        this.siqImageStatusIcon = siqImageStatusIcon;
        this.siqImageStatusParent = siqImageStatusParent;
        this.siqImageTimeView = siqImageTimeView;
        this.siqMsgAttImg = siqMsgAttImg;
        this.siqMsgAttImgBlur = siqMsgAttImgBlur;
        this.siqMsgImgView = siqMsgImgView;
        this.topSpacerViewCard = topSpacerViewCard;
    }

    /**
     * Each step sets id before the lookup so the exception can name what failed. The nesting makes
     * every later lookup depend on all earlier ones. For example, if scrim_view and
     * top_spacer_view_card are both absent, only scrim_view is reported, because the search stops
     * at the first gap.
     */
    public static SiqItemMsgImgBinding bind(View view) {
        View connectorView;
        int id = R.id.bottom_spacer_view_card;
        View bottomSpacerViewCard = ViewBindings.findChildViewById(view, id);
        // The connector lookup is inside the condition, with id assigned first, so a missing
        // connector_view is the name reported. The && also skips that lookup when
        // bottom_spacer_view_card is absent, leaving id at the spacer's name.
        if (bottomSpacerViewCard != null && (connectorView = ViewBindings.findChildViewById(view, (id = R.id.connector_view))) != null) {
            id = R.id.gradient_scrim_view;
            View gradientScrimView = ViewBindings.findChildViewById(view, id);
            if (gradientScrimView != null) {
                id = R.id.scrim_view;
                View scrimView = ViewBindings.findChildViewById(view, id);
                if (scrimView != null) {
                    id = R.id.siq_attachment_detail_parent;
                    RelativeLayout siqAttachmentDetailParent = ViewBindings.findChildViewById(view, id);
                    if (siqAttachmentDetailParent != null) {
                        id = R.id.siq_attachment_detail_text;
                        MobilistenTextView siqAttachmentDetailText = ViewBindings.findChildViewById(view, id);
                        if (siqAttachmentDetailText != null) {
                            id = R.id.siq_attachment_icon;
                            ImageView siqAttachmentIcon = ViewBindings.findChildViewById(view, id);
                            if (siqAttachmentIcon != null) {
                                id = R.id.siq_image_message_edited;
                                MobilistenTextView siqImageMessageEdited = ViewBindings.findChildViewById(view, id);
                                if (siqImageMessageEdited != null) {
                                    id = R.id.siq_image_status_icon;
                                    ImageView siqImageStatusIcon = ViewBindings.findChildViewById(view, id);
                                    if (siqImageStatusIcon != null) {
                                        id = R.id.siq_image_status_parent;
                                        ConstraintLayout siqImageStatusParent = ViewBindings.findChildViewById(view, id);
                                        if (siqImageStatusParent != null) {
                                            id = R.id.siq_image_timeView;
                                            MobilistenTextView siqImageTimeView = ViewBindings.findChildViewById(view, id);
                                            if (siqImageTimeView != null) {
                                                id = R.id.siq_msg_att_img;
                                                ImageView siqMsgAttImg = ViewBindings.findChildViewById(view, id);
                                                if (siqMsgAttImg != null) {
                                                    id = R.id.siq_msg_att_img_blur;
                                                    View siqMsgAttImgBlur = ViewBindings.findChildViewById(view, id);
                                                    if (siqMsgAttImgBlur != null) {
                                                        // The cast happens before the last lookup, so a root
                                                        // that is not a ConstraintLayout throws
                                                        // ClassCastException before top_spacer_view_card is
                                                        // checked.
                                                        ConstraintLayout siqMsgImgView = (ConstraintLayout) view;
                                                        id = R.id.top_spacer_view_card;
                                                        View topSpacerViewCard = ViewBindings.findChildViewById(view, id);
                                                        if (topSpacerViewCard != null) {
                                                            // siqMsgImgView is passed twice: once as rootView
                                                            // and once for its own field.
                                                            return new SiqItemMsgImgBinding(siqMsgImgView, bottomSpacerViewCard, connectorView, gradientScrimView, scrimView, siqAttachmentDetailParent, siqAttachmentDetailText, siqAttachmentIcon, siqImageMessageEdited, siqImageStatusIcon, siqImageStatusParent, siqImageTimeView, siqMsgAttImg, siqMsgAttImgBlur, siqMsgImgView, topSpacerViewCard);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the integer id into its
        // package:type/entry form, so a missing blur view yields a message ending in the
        // siq_msg_att_img_blur entry.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static SiqItemMsgImgBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With viewGroup non-null, inflation uses it only for layout parameters; the root is attached
     * by addView when attachToParent is true, and that path needs a non-null viewGroup.
     */
    public static SiqItemMsgImgBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.siq_item_msg_img, viewGroup, false);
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
