/*
 * Binds the views of the siq_item_msg_att layout, a file attachment message row, to public final
 * fields. Either inflate overload creates the layout and passes its root to bind. bind looks up
 * each child by ID in a fixed order and returns a binding only when every one is present.
 * Otherwise it throws a NullPointerException naming the first ID not found. The root
 * ConstraintLayout is stored twice, as rootView for getRoot() and as siqMsgAttView.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.modules.common.ui.views.MobilistenTextView;
import com.zoho.livechat.android.ui.customviews.CircularProgressView;

import androidx.viewbinding.ViewBinding;

public final class SiqItemMsgAttBinding implements ViewBinding {

    /**
     * Returned by getRoot(); this is the same object as siqMsgAttView.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View connectorView;

    @NonNull
    public final ImageView siqAttActionIcon;

    @NonNull
    public final RelativeLayout siqAttDownloadButton;

    @NonNull
    public final RelativeLayout siqAttDownloadParent;

    /**
     * Typed as plain View, so bind needs no cast for it and only checks that it exists.
     */
    @NonNull
    public final View siqAttFileDotSeparator;

    @NonNull
    public final TextView siqAttFileExt;

    @NonNull
    public final ImageView siqAttIcon;

    @NonNull
    public final RelativeLayout siqAttIconParent;

    @NonNull
    public final TextView siqAttName;

    @NonNull
    public final CircularProgressView siqAttProgressbar;

    @NonNull
    public final TextView siqAttSize;

    @NonNull
    public final AppCompatImageView siqAttStatusIcon;

    @NonNull
    public final ConstraintLayout siqAttStatusLayout;

    @NonNull
    public final MobilistenTextView siqAttTimeView;

    @NonNull
    public final MobilistenTextView siqAttachmentMessageEditedText;

    @NonNull
    public final View siqFileBackgroundView;

    @NonNull
    public final LinearLayout siqFileDetailsLayout;

    /**
     * Not looked up by ID: bind casts the root itself into this field.
     */
    @NonNull
    public final ConstraintLayout siqMsgAttView;

    @NonNull
    public final View topSpacerViewCard;

    private SiqItemMsgAttBinding(@NonNull ConstraintLayout rootView, @NonNull View connectorView, @NonNull ImageView siqAttActionIcon, @NonNull RelativeLayout siqAttDownloadButton, @NonNull RelativeLayout siqAttDownloadParent, @NonNull View siqAttFileDotSeparator, @NonNull TextView siqAttFileExt, @NonNull ImageView siqAttIcon, @NonNull RelativeLayout siqAttIconParent, @NonNull TextView siqAttName, @NonNull CircularProgressView siqAttProgressbar, @NonNull TextView siqAttSize, @NonNull AppCompatImageView siqAttStatusIcon, @NonNull ConstraintLayout siqAttStatusLayout, @NonNull MobilistenTextView siqAttTimeView, @NonNull MobilistenTextView siqAttachmentMessageEditedText, @NonNull View siqFileBackgroundView, @NonNull LinearLayout siqFileDetailsLayout, @NonNull ConstraintLayout siqMsgAttView, @NonNull View topSpacerViewCard) {
        this.rootView = rootView;
        this.connectorView = connectorView;
        this.siqAttActionIcon = siqAttActionIcon;
        this.siqAttDownloadButton = siqAttDownloadButton;
        this.siqAttDownloadParent = siqAttDownloadParent;
        this.siqAttFileDotSeparator = siqAttFileDotSeparator;
        this.siqAttFileExt = siqAttFileExt;
        this.siqAttIcon = siqAttIcon;
        this.siqAttIconParent = siqAttIconParent;
        this.siqAttName = siqAttName;
        this.siqAttProgressbar = siqAttProgressbar;
        this.siqAttSize = siqAttSize;
        this.siqAttStatusIcon = siqAttStatusIcon;
        this.siqAttStatusLayout = siqAttStatusLayout;
        this.siqAttTimeView = siqAttTimeView;
        this.siqAttachmentMessageEditedText = siqAttachmentMessageEditedText;
        this.siqFileBackgroundView = siqFileBackgroundView;
        this.siqFileDetailsLayout = siqFileDetailsLayout;
        this.siqMsgAttView = siqMsgAttView;
        this.topSpacerViewCard = topSpacerViewCard;
    }

    @NonNull
    public static SiqItemMsgAttBinding bind(@NonNull View rootView) {
        // These two are declared ahead of the nesting because they are assigned inside if
        // conditions below rather than in their own statements.
        View siqAttFileDotSeparator;
        View siqFileBackgroundView;
        // id tracks the latest ID searched for; every branch that fails falls through to the
        // single throw at the end, which relies on id to say which view was missing.
        int id = R.id.connector_view;
        View connectorView = ViewBindings.findChildViewById(rootView, id);
        if (connectorView != null) {
            id = R.id.siq_att_action_icon;
            ImageView siqAttActionIcon = ViewBindings.findChildViewById(rootView, id);
            if (siqAttActionIcon != null) {
                id = R.id.siq_att_download_button;
                RelativeLayout siqAttDownloadButton = ViewBindings.findChildViewById(rootView, id);
                if (siqAttDownloadButton != null) {
                    id = R.id.siq_att_download_parent;
                    RelativeLayout siqAttDownloadParent = ViewBindings.findChildViewById(rootView, id);
                    // Two checks share this condition, and the inner assignment to id happens
                    // before the dot separator lookup. So if the download parent is missing, id is
                    // still R.id.siq_att_download_parent; if only the separator is missing, id is
                    // R.id.siq_att_file_dot_separator. Either way the message is correct.
                    if (siqAttDownloadParent != null && (siqAttFileDotSeparator = ViewBindings.findChildViewById(rootView, (id = R.id.siq_att_file_dot_separator))) != null) {
                        id = R.id.siq_att_file_ext;
                        TextView siqAttFileExt = ViewBindings.findChildViewById(rootView, id);
                        if (siqAttFileExt != null) {
                            id = R.id.siq_att_icon;
                            ImageView siqAttIcon = ViewBindings.findChildViewById(rootView, id);
                            if (siqAttIcon != null) {
                                id = R.id.siq_att_icon_parent;
                                RelativeLayout siqAttIconParent = ViewBindings.findChildViewById(rootView, id);
                                if (siqAttIconParent != null) {
                                    id = R.id.siq_att_name;
                                    TextView siqAttName = ViewBindings.findChildViewById(rootView, id);
                                    if (siqAttName != null) {
                                        id = R.id.siq_att_progressbar;
                                        CircularProgressView siqAttProgressbar = ViewBindings.findChildViewById(rootView, id);
                                        if (siqAttProgressbar != null) {
                                            id = R.id.siq_att_size;
                                            TextView siqAttSize = ViewBindings.findChildViewById(rootView, id);
                                            if (siqAttSize != null) {
                                                id = R.id.siq_att_status_icon;
                                                AppCompatImageView siqAttStatusIcon = ViewBindings.findChildViewById(rootView, id);
                                                if (siqAttStatusIcon != null) {
                                                    id = R.id.siq_att_status_layout;
                                                    ConstraintLayout siqAttStatusLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (siqAttStatusLayout != null) {
                                                        id = R.id.siq_att_timeView;
                                                        MobilistenTextView siqAttTimeView = ViewBindings.findChildViewById(rootView, id);
                                                        if (siqAttTimeView != null) {
                                                            id = R.id.siq_attachment_message_edited_text;
                                                            MobilistenTextView siqAttachmentMessageEditedText = ViewBindings.findChildViewById(rootView, id);
                                                            // Like the earlier combined condition: id becomes
                                                            // R.id.siq_file_background_view only if the edited
                                                            // text was found, so the error names whichever of
                                                            // the two was checked last.
                                                            if (siqAttachmentMessageEditedText != null && (siqFileBackgroundView = ViewBindings.findChildViewById(rootView, (id = R.id.siq_file_background_view))) != null) {
                                                                id = R.id.siq_file_details_layout;
                                                                LinearLayout siqFileDetailsLayout = ViewBindings.findChildViewById(rootView, id);
                                                                if (siqFileDetailsLayout != null) {
                                                                    // The cast requires the layout's root to be a
                                                                    // ConstraintLayout and only runs once all earlier
                                                                    // lookups have succeeded.
                                                                    ConstraintLayout siqMsgAttView = (ConstraintLayout) rootView;
                                                                    id = R.id.top_spacer_view_card;
                                                                    View topSpacerViewCard = ViewBindings.findChildViewById(rootView, id);
                                                                    if (topSpacerViewCard != null) {
                                                                        // siqMsgAttView is passed twice, first as rootView
                                                                        // and again in its own slot near the end, so both
                                                                        // fields point at the inflated root.
                                                                        return new SiqItemMsgAttBinding(siqMsgAttView, connectorView, siqAttActionIcon, siqAttDownloadButton, siqAttDownloadParent, siqAttFileDotSeparator, siqAttFileExt, siqAttIcon, siqAttIconParent, siqAttName, siqAttProgressbar, siqAttSize, siqAttStatusIcon, siqAttStatusLayout, siqAttTimeView, siqAttachmentMessageEditedText, siqFileBackgroundView, siqFileDetailsLayout, siqMsgAttView, topSpacerViewCard);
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
                }
            }
        }
        // For example, if every view exists except siq_att_size, id was last set to
        // R.id.siq_att_size and the message ends with that resource's full name; getResourceName
        // needs the ID to exist in the app's resources, which holds for any R.id constant.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static SiqItemMsgAttBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached row with no parent, leaving layout params to whoever adds it later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SiqItemMsgAttBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can create matching layout params; false stops it
        // from attaching, so bind receives the layout's own root rather than parent.
        View root = inflater.inflate(R.layout.siq_item_msg_att, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and then parent must be non-null or addView
            // throws.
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
