/*
 * Holds typed references to the views of the siq_item_msg_location layout, a connector view and
 * the location image. inflate creates the root and passes it to bind. bind returns a binding only
 * when both children are found, or throws naming the missing id. The root, cast to
 * ConstraintLayout, is stored as both rootView and siqMsgLocation.
 */
package com.zoho.livechat.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.livechat.android.R;

import androidx.viewbinding.ViewBinding;

public final class SiqItemMsgLocationBinding implements ViewBinding {
    public final View connectorView;
    private final ConstraintLayout rootView;
    public final ImageView siqLocationImage;
    public final ConstraintLayout siqMsgLocation;

    private SiqItemMsgLocationBinding(ConstraintLayout rootView, View connectorView, ImageView siqLocationImage, ConstraintLayout siqMsgLocation) {
        this.rootView = rootView;
        this.connectorView = connectorView;
        this.siqLocationImage = siqLocationImage;
        this.siqMsgLocation = siqMsgLocation;
    }

    /**
     * connector_view is checked before siq_location_image. id is updated between the two lookups,
     * so whichever one returns null is the name in the exception.
     */
    public static SiqItemMsgLocationBinding bind(View view) {
        int id = R.id.connector_view;
        View connectorView = ViewBindings.findChildViewById(view, id);
        if (connectorView != null) {
            id = R.id.siq_location_image;
            ImageView siqLocationImage = ViewBindings.findChildViewById(view, id);
            if (siqLocationImage != null) {
                // The root is used directly instead of being looked up, so getRoot and
                // siqMsgLocation are the same object.
                ConstraintLayout siqMsgLocation = (ConstraintLayout) view;
                return new SiqItemMsgLocationBinding(siqMsgLocation, connectorView, siqLocationImage, siqMsgLocation);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static SiqItemMsgLocationBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent only shapes layout parameters during inflation; attaching it with addView needs a
     * non-null viewGroup.
     */
    public static SiqItemMsgLocationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.siq_item_msg_location, viewGroup, false);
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
