/*
 * Binds the image card item layout: it inflates the layout, finds its image, progress bar, card
 * container and inner parent by ID, and keeps them with the root LinearLayout. Both inflate
 * overloads route to bind, which can also wrap a view inflated elsewhere. The lookups run in a
 * fixed order, and the first missing one stops binding with a NullPointerException that names that
 * ID.
 */
package com.zoho.livechat.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zoho.livechat.android.R;

import androidx.viewbinding.ViewBinding;

public final class SiqWidgetImagesItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView siqChatCardImage;

    @NonNull
    public final ProgressBar siqChatCardImageProgressBar;

    /**
     * Holds the root view itself rather than a separate child, because bind assigns it by casting
     * rootView.
     */
    @NonNull
    public final LinearLayout siqChatCardTypeImage;

    @NonNull
    public final CardView siqChatCardTypeImageLayout;

    @NonNull
    public final LinearLayout siqChatCardTypeImageParent;

    private SiqWidgetImagesItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView siqChatCardImage,
            @NonNull ProgressBar siqChatCardImageProgressBar,
            @NonNull LinearLayout siqChatCardTypeImage,
            @NonNull CardView siqChatCardTypeImageLayout,
            @NonNull LinearLayout siqChatCardTypeImageParent
    ) {
        this.rootView = rootView;
        this.siqChatCardImage = siqChatCardImage;
        this.siqChatCardImageProgressBar = siqChatCardImageProgressBar;
        this.siqChatCardTypeImage = siqChatCardTypeImage;
        this.siqChatCardTypeImageLayout = siqChatCardTypeImageLayout;
        this.siqChatCardTypeImageParent = siqChatCardTypeImageParent;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SiqWidgetImagesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SiqWidgetImagesItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The layout is inflated unattached so the parent's layout params still apply. When
        // attachToParent is true, the view is added by hand, and parent must then be non-null.
        View root = inflater.inflate(R.layout.siq_widget_images_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SiqWidgetImagesItemBinding bind(@NonNull View rootView) {
        int id;
        // The null checks are nested in the order image, progress bar, card, parent. id is
        // reassigned before each lookup so that after the break it names the first absent view.
        // For example, a missing card leaves id as siq_chat_card_type_image_layout even though the
        // first two views were found.
        missingId:
        {
            id = R.id.siq_chat_card_image;
            ImageView siqChatCardImage = ViewBindings.findChildViewById(rootView, id);
            if (siqChatCardImage != null) {
                id = R.id.siq_chat_card_image_progressBar;
                ProgressBar siqChatCardImageProgressBar = ViewBindings.findChildViewById(rootView, id);
                if (siqChatCardImageProgressBar != null) {
                    // If the root is not a LinearLayout, this cast throws ClassCastException, not
                    // the missing-view exception.
                    LinearLayout siqChatCardTypeImage = (LinearLayout) rootView;
                    id = R.id.siq_chat_card_type_image_layout;
                    CardView siqChatCardTypeImageLayout = ViewBindings.findChildViewById(rootView, id);
                    if (siqChatCardTypeImageLayout != null) {
                        id = R.id.siq_chat_card_type_image_parent;
                        LinearLayout siqChatCardTypeImageParent = ViewBindings.findChildViewById(rootView, id);
                        if (siqChatCardTypeImageParent != null) {
                            return new SiqWidgetImagesItemBinding((LinearLayout) rootView, siqChatCardImage, siqChatCardImageProgressBar, siqChatCardTypeImage, siqChatCardTypeImageLayout, siqChatCardTypeImageParent);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        // The message ends with the resource name from getResourceName, in the form
        // package:id/entry.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
