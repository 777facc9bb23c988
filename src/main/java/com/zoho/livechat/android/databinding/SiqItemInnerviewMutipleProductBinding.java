package com.zoho.livechat.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of siq_item_innerview_mutiple_product. All nine child fields are required and
 * non-null once built.
 */
public final class SiqItemInnerviewMutipleProductBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout paddingLayer;
    public final RecyclerView siqChatCardActionsList;
    public final LinearLayout siqChatCardDescriptionTextParent;
    public final ImageView siqChatCardImage;
    public final LinearLayout siqChatCardImagesParent;
    public final TextView siqChatCardSubtitleText;
    public final TextView siqChatCardTitleText;
    public final CardView siqChatCardTypeImageLayout;
    public final LinearLayout siqChatCardTypeImageParent;

    private SiqItemInnerviewMutipleProductBinding(LinearLayout rootView, LinearLayout paddingLayer, RecyclerView siqChatCardActionsList, LinearLayout siqChatCardDescriptionTextParent, ImageView siqChatCardImage, LinearLayout siqChatCardImagesParent, TextView siqChatCardSubtitleText, TextView siqChatCardTitleText, CardView siqChatCardTypeImageLayout, LinearLayout siqChatCardTypeImageParent) {
        this.rootView = rootView;
        this.paddingLayer = paddingLayer;
        this.siqChatCardActionsList = siqChatCardActionsList;
        this.siqChatCardDescriptionTextParent = siqChatCardDescriptionTextParent;
        this.siqChatCardImage = siqChatCardImage;
        this.siqChatCardImagesParent = siqChatCardImagesParent;
        this.siqChatCardSubtitleText = siqChatCardSubtitleText;
        this.siqChatCardTitleText = siqChatCardTitleText;
        this.siqChatCardTypeImageLayout = siqChatCardTypeImageLayout;
        this.siqChatCardTypeImageParent = siqChatCardTypeImageParent;
    }

    /**
     * Children are resolved in field order, and the first null stops the chain so no later id is
     * checked. The root is cast to LinearLayout only at construction. A wrong root type therefore
     * surfaces as ClassCastException only when every child is present.
     */
    public static SiqItemInnerviewMutipleProductBinding bind(View view) {
        int id = R.id.paddingLayer;
        LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.siq_chat_card_actions_list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.siq_chat_card_description_text_parent;
                LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, id);
                if (linearLayout2 != null) {
                    id = R.id.siq_chat_card_image;
                    ImageView imageView = ViewBindings.findChildViewById(view, id);
                    if (imageView != null) {
                        id = R.id.siq_chat_card_images_parent;
                        LinearLayout linearLayout3 = ViewBindings.findChildViewById(view, id);
                        if (linearLayout3 != null) {
                            id = R.id.siq_chat_card_subtitle_text;
                            TextView textView = ViewBindings.findChildViewById(view, id);
                            if (textView != null) {
                                id = R.id.siq_chat_card_title_text;
                                TextView textView2 = ViewBindings.findChildViewById(view, id);
                                if (textView2 != null) {
                                    id = R.id.siq_chat_card_type_image_layout;
                                    CardView cardView = ViewBindings.findChildViewById(view, id);
                                    if (cardView != null) {
                                        id = R.id.siq_chat_card_type_image_parent;
                                        LinearLayout linearLayout4 = ViewBindings.findChildViewById(view, id);
                                        if (linearLayout4 != null) {
                                            return new SiqItemInnerviewMutipleProductBinding((LinearLayout) view, linearLayout, recyclerView, linearLayout2, imageView, linearLayout3, textView, textView2, cardView, linearLayout4);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a call returned null, and id still holds that child's id. For example,
        // if the first three children are found and the image is not, the message names
        // siq_chat_card_image.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * With no parent, the root gets no layout parameters from a container and is not attached
     * anywhere.
     */
    public static SiqItemInnerviewMutipleProductBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * If attachToParent is true and viewGroup is null, addView throws NullPointerException after inflation has
     * already happened.
     */
    public static SiqItemInnerviewMutipleProductBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.siq_item_innerview_mutiple_product, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
