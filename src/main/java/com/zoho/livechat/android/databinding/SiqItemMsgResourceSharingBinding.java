/*
 * Holds typed references to the views of the siq_item_msg_resource_sharing layout: creator name
 * and icon, resource title and type, their layout, a status layout, a time text and a top spacer.
 * Either inflate overload builds the tree and passes its root to bind. bind looks up eight
 * children in a fixed order and builds the binding only if every one is found. Otherwise it throws
 * a NullPointerException naming the first missing id. The root, cast to ConstraintLayout, is
 * stored as rootView and as resourceviewParent.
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

public final class SiqItemMsgResourceSharingBinding implements ViewBinding {
    public final TextView creatorName;
    public final ImageView creatorProfileIcon;
    private final ConstraintLayout rootView;
    public final TextView resourceTitle;
    public final TextView resourceType;
    public final LinearLayout resourceviewLayout;
    /**
     * The root itself, not a looked-up child; it holds the same reference as rootView.
     */
    public final ConstraintLayout resourceviewParent;
    public final LinearLayout siqResourceSharingStatusLayout;
    public final TextView siqResourceSharingTimetextview;
    public final View topSpacerViewCard;

    private SiqItemMsgResourceSharingBinding(ConstraintLayout rootView, TextView creatorName, ImageView creatorProfileIcon, TextView resourceTitle, TextView resourceType, LinearLayout resourceviewLayout, ConstraintLayout resourceviewParent, LinearLayout siqResourceSharingStatusLayout, TextView siqResourceSharingTimetextview, View topSpacerViewCard) {
        this.rootView = rootView;
        this.creatorName = creatorName;
        this.creatorProfileIcon = creatorProfileIcon;
        this.resourceTitle = resourceTitle;
        this.resourceType = resourceType;
        this.resourceviewLayout = resourceviewLayout;
        this.resourceviewParent = resourceviewParent;
        this.siqResourceSharingStatusLayout = siqResourceSharingStatusLayout;
        this.siqResourceSharingTimetextview = siqResourceSharingTimetextview;
        this.topSpacerViewCard = topSpacerViewCard;
    }

    /**
     * The order is creator_name, creator_profile_icon, resource_title, resource_type,
     * resourceview_layout, then status layout, time text and top spacer. Each step assigns id
     * first, so if both resource_type and the time text are missing, resource_type is reported and
     * the later lookups never run.
     */
    public static SiqItemMsgResourceSharingBinding bind(View view) {
        int id = R.id.creator_name;
        TextView creatorName = ViewBindings.findChildViewById(view, id);
        if (creatorName != null) {
            id = R.id.creator_profile_icon;
            ImageView creatorProfileIcon = ViewBindings.findChildViewById(view, id);
            if (creatorProfileIcon != null) {
                id = R.id.resource_title;
                TextView resourceTitle = ViewBindings.findChildViewById(view, id);
                if (resourceTitle != null) {
                    id = R.id.resource_type;
                    TextView resourceType = ViewBindings.findChildViewById(view, id);
                    if (resourceType != null) {
                        id = R.id.resourceview_layout;
                        LinearLayout resourceviewLayout = ViewBindings.findChildViewById(view, id);
                        if (resourceviewLayout != null) {
                            // The cast sits in the middle of the lookups, so a root that is not a
                            // ConstraintLayout throws ClassCastException even when a later child
                            // such as top_spacer_view_card would be missing too.
                            ConstraintLayout resourceviewParent = (ConstraintLayout) view;
                            id = R.id.siq_resource_sharing_status_layout;
                            LinearLayout siqResourceSharingStatusLayout = ViewBindings.findChildViewById(view, id);
                            if (siqResourceSharingStatusLayout != null) {
                                id = R.id.siq_resource_sharing_timetextview;
                                TextView siqResourceSharingTimetextview = ViewBindings.findChildViewById(view, id);
                                if (siqResourceSharingTimetextview != null) {
                                    id = R.id.top_spacer_view_card;
                                    View topSpacerViewCard = ViewBindings.findChildViewById(view, id);
                                    if (topSpacerViewCard != null) {
                                        // resourceviewParent is passed twice, filling both
                                        // rootView and its own field.
                                        return new SiqItemMsgResourceSharingBinding(resourceviewParent, creatorName, creatorProfileIcon, resourceTitle, resourceType, resourceviewLayout, resourceviewParent, siqResourceSharingStatusLayout, siqResourceSharingTimetextview, topSpacerViewCard);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. getResourceName converts the numeric id into its
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static SiqItemMsgResourceSharingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * inflate with viewGroup null, as the single-argument overload does, gives no parent layout
     * parameters. With attachToParent true, viewGroup must be non-null for addView.
     */
    public static SiqItemMsgResourceSharingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.siq_item_msg_resource_sharing, viewGroup, false);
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
