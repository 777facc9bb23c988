/*
 * Binds a location suggestion row whose root LinearLayout holds a header with its text, an image
 * inside its own layout, and a place block with a title and an address. inflate creates the row
 * from its layout and hands the root to bind, which resolves seven children by ID and casts the
 * root last. bind is public, so a view inflated elsewhere from the same layout can be bound
 * without inflating again.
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

import com.zoho.livechat.android.R;

import androidx.viewbinding.ViewBinding;

public final class SiqItemLocationSuggestionBinding implements ViewBinding {
    /**
     * Root of the row; it is the view passed to bind, cast to LinearLayout, and getRoot returns
     * it.
     */
    private final LinearLayout rootView;
    public final RelativeLayout siqLocationSugHeader;
    public final TextView siqLocationSugHeaderText;
    public final ImageView siqLocationSugImage;
    public final RelativeLayout siqLocationSugImageLayout;
    public final TextView siqLocationSugPlaceAddress;
    public final LinearLayout siqLocationSugPlaceLayout;
    public final TextView siqLocationSugPlaceTitle;

    private SiqItemLocationSuggestionBinding(LinearLayout rootView, RelativeLayout siqLocationSugHeader, TextView siqLocationSugHeaderText, ImageView siqLocationSugImage, RelativeLayout siqLocationSugImageLayout, TextView siqLocationSugPlaceAddress, LinearLayout siqLocationSugPlaceLayout, TextView siqLocationSugPlaceTitle) {
        this.rootView = rootView;
        this.siqLocationSugHeader = siqLocationSugHeader;
        this.siqLocationSugHeaderText = siqLocationSugHeaderText;
        this.siqLocationSugImage = siqLocationSugImage;
        this.siqLocationSugImageLayout = siqLocationSugImageLayout;
        this.siqLocationSugPlaceAddress = siqLocationSugPlaceAddress;
        this.siqLocationSugPlaceLayout = siqLocationSugPlaceLayout;
        this.siqLocationSugPlaceTitle = siqLocationSugPlaceTitle;
    }

    public static SiqItemLocationSuggestionBinding bind(View view) {
        // Each step sets id before its lookup and proceeds only when the view is found; with the
        // header and its text found but the image missing, the thrown message names
        // siq_location_sug_image.
        int id = R.id.siq_location_sug_header;
        RelativeLayout siqLocationSugHeader = ViewBindings.findChildViewById(view, id);
        if (siqLocationSugHeader != null) {
            id = R.id.siq_location_sug_header_text;
            TextView siqLocationSugHeaderText = ViewBindings.findChildViewById(view, id);
            if (siqLocationSugHeaderText != null) {
                id = R.id.siq_location_sug_image;
                ImageView siqLocationSugImage = ViewBindings.findChildViewById(view, id);
                if (siqLocationSugImage != null) {
                    id = R.id.siq_location_sug_image_layout;
                    RelativeLayout siqLocationSugImageLayout = ViewBindings.findChildViewById(view, id);
                    if (siqLocationSugImageLayout != null) {
                        id = R.id.siq_location_sug_place_address;
                        TextView siqLocationSugPlaceAddress = ViewBindings.findChildViewById(view, id);
                        if (siqLocationSugPlaceAddress != null) {
                            id = R.id.siq_location_sug_place_layout;
                            LinearLayout siqLocationSugPlaceLayout = ViewBindings.findChildViewById(view, id);
                            if (siqLocationSugPlaceLayout != null) {
                                id = R.id.siq_location_sug_place_title;
                                TextView siqLocationSugPlaceTitle = ViewBindings.findChildViewById(view, id);
                                if (siqLocationSugPlaceTitle != null) {
                                    // Reached only with all seven children non-null; the cast of
                                    // view comes after them, so a root of the wrong type is
                                    // reported only when no child is missing.
                                    return new SiqItemLocationSuggestionBinding((LinearLayout) view, siqLocationSugHeader, siqLocationSugHeaderText, siqLocationSugImage, siqLocationSugImageLayout, siqLocationSugPlaceAddress, siqLocationSugPlaceLayout, siqLocationSugPlaceTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is built from the ID of the first missing child, and the lookups after it
        // are never attempted.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static SiqItemLocationSuggestionBinding inflate(LayoutInflater layoutInflater) {
        // Same as the three-argument form with no parent and no attachment.
        return inflate(layoutInflater, null, false);
    }

    /**
     * attach is passed as false and addView is done here. With attachToParent true, the view is appended as the
     * last child of viewGroup, which must then be non-null.
     */
    public static SiqItemLocationSuggestionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.siq_item_location_suggestion, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // Binding happens after the optional addView, so a failure here leaves the row already
        // inside viewGroup.
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
