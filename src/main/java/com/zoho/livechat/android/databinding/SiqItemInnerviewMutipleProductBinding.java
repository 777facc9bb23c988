/*
 * Binds the views of a product card item: a padding layer, a title and a subtitle, a description
 * area, an image inside a CardView with its parents, and a RecyclerView for the card's actions.
 * inflate builds the layout and passes its root to bind. bind checks nine child IDs in a fixed
 * order and builds the binding only after all are found, so a binding either holds all nine views
 * or is never created.
 */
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

public final class SiqItemInnerviewMutipleProductBinding implements ViewBinding {
    /**
     * The root LinearLayout, which is not looked up by ID like the child fields but taken from the
     * view passed to bind.
     */
    private final LinearLayout rootView;
    public final LinearLayout paddingLayer;
    /**
     * Only the RecyclerView itself is bound here; nothing in this class sets its adapter or layout
     * manager.
     */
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

    public static SiqItemInnerviewMutipleProductBinding bind(View view) {
        // The nine lookups run strictly in the order below and stop at the first null; id tracks
        // the lookup in progress, so with paddingLayer and the actions list present but the
        // description parent absent, the error names siq_chat_card_description_text_parent.
        int id = R.id.paddingLayer;
        LinearLayout paddingLayer = ViewBindings.findChildViewById(view, id);
        if (paddingLayer != null) {
            id = R.id.siq_chat_card_actions_list;
            RecyclerView siqChatCardActionsList = ViewBindings.findChildViewById(view, id);
            if (siqChatCardActionsList != null) {
                id = R.id.siq_chat_card_description_text_parent;
                LinearLayout siqChatCardDescriptionTextParent = ViewBindings.findChildViewById(view, id);
                if (siqChatCardDescriptionTextParent != null) {
                    id = R.id.siq_chat_card_image;
                    ImageView siqChatCardImage = ViewBindings.findChildViewById(view, id);
                    if (siqChatCardImage != null) {
                        id = R.id.siq_chat_card_images_parent;
                        LinearLayout siqChatCardImagesParent = ViewBindings.findChildViewById(view, id);
                        if (siqChatCardImagesParent != null) {
                            id = R.id.siq_chat_card_subtitle_text;
                            TextView siqChatCardSubtitleText = ViewBindings.findChildViewById(view, id);
                            if (siqChatCardSubtitleText != null) {
                                id = R.id.siq_chat_card_title_text;
                                TextView siqChatCardTitleText = ViewBindings.findChildViewById(view, id);
                                if (siqChatCardTitleText != null) {
                                    id = R.id.siq_chat_card_type_image_layout;
                                    CardView siqChatCardTypeImageLayout = ViewBindings.findChildViewById(view, id);
                                    if (siqChatCardTypeImageLayout != null) {
                                        id = R.id.siq_chat_card_type_image_parent;
                                        LinearLayout siqChatCardTypeImageParent = ViewBindings.findChildViewById(view, id);
                                        if (siqChatCardTypeImageParent != null) {
                                            // The root is cast only here, after every child was
                                            // found, so a root that is not a LinearLayout throws
                                            // ClassCastException only when all children exist;
                                            // with a child missing, the NullPointerException below
                                            // is thrown first.
                                            return new SiqItemInnerviewMutipleProductBinding((LinearLayout) view, paddingLayer, siqChatCardActionsList, siqChatCardDescriptionTextParent, siqChatCardImage, siqChatCardImagesParent, siqChatCardSubtitleText, siqChatCardTitleText, siqChatCardTypeImageLayout, siqChatCardTypeImageParent);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every break in the null-check chain falls through to this single throw, and the message
        // uses the resource name of id rather than its number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static SiqItemInnerviewMutipleProductBinding inflate(LayoutInflater layoutInflater) {
        // Inflating without a parent leaves the root without parent-derived layout parameters
        // until the caller adds it somewhere.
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
        // Children are resolved against the inflated root, not against viewGroup, so views already
        // held by the parent are never picked up by these lookups.
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
