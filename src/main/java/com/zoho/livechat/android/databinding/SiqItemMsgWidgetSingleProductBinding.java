/*
 * Gives typed access to the views of the single-product message card: two connector views, a
 * scrolling indicator and its parent, two RecyclerViews, several containers, the title text and a
 * spacer. inflate builds the tree from the layout resource and passes its root to bind. bind
 * verifies twelve children in a fixed order and uses the root as the card view. Any missing child
 * stops construction with an exception naming that id, so a layout change that drops or renames
 * one of these ids breaks every caller at bind time.
 */
package com.zoho.livechat.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.commons.PagerScrollingIndicator;
import com.zoho.livechat.android.R;

import androidx.viewbinding.ViewBinding;

public final class SiqItemMsgWidgetSingleProductBinding implements ViewBinding {
    /**
     * This field and siqChatCardTypeSingleProduct refer to one object, because bind passes the
     * cast root for both.
     */
    private final ConstraintLayout rootView;
    public final View connectorView;
    public final View connectorViewAlternative;
    public final PagerScrollingIndicator scrollingIndicator;
    public final LinearLayout scrollingIndicatorParent;
    public final RecyclerView siqChatCardActionsList;
    public final ConstraintLayout siqChatCardDescriptionTextParent;
    public final RecyclerView siqChatCardImagesList;
    public final FrameLayout siqChatCardImagesListLayout;
    public final LinearLayout siqChatCardImagesListParent;
    public final ConstraintLayout siqChatCardTextParent;
    public final TextView siqChatCardTitleText;
    public final ConstraintLayout siqChatCardTypeSingleProduct;
    public final View spacer;

    /**
     * The constructor is private and is called only from the innermost branch of bind, after all
     * twelve lookups have returned non-null views. Its parameters follow the order of the fields,
     * and the root is repeated as siqChatCardTypeSingleProduct.
     */
    private SiqItemMsgWidgetSingleProductBinding(ConstraintLayout rootView, View connectorView, View connectorViewAlternative, PagerScrollingIndicator scrollingIndicator, LinearLayout scrollingIndicatorParent, RecyclerView siqChatCardActionsList, ConstraintLayout siqChatCardDescriptionTextParent, RecyclerView siqChatCardImagesList, FrameLayout siqChatCardImagesListLayout, LinearLayout siqChatCardImagesListParent, ConstraintLayout siqChatCardTextParent, TextView siqChatCardTitleText, ConstraintLayout siqChatCardTypeSingleProduct, View spacer) {
        this.rootView = rootView;
        this.connectorView = connectorView;
        this.connectorViewAlternative = connectorViewAlternative;
        this.scrollingIndicator = scrollingIndicator;
        this.scrollingIndicatorParent = scrollingIndicatorParent;
        this.siqChatCardActionsList = siqChatCardActionsList;
        this.siqChatCardDescriptionTextParent = siqChatCardDescriptionTextParent;
        this.siqChatCardImagesList = siqChatCardImagesList;
        this.siqChatCardImagesListLayout = siqChatCardImagesListLayout;
        this.siqChatCardImagesListParent = siqChatCardImagesListParent;
        this.siqChatCardTextParent = siqChatCardTextParent;
        this.siqChatCardTitleText = siqChatCardTitleText;
        this.siqChatCardTypeSingleProduct = siqChatCardTypeSingleProduct;
        this.spacer = spacer;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each level of nesting is one required child, and id is reassigned just before that child's
     * lookup. Because of this, id at the throw names the deepest lookup reached. For example, if
     * every view through siq_chat_card_images_list_layout resolves but
     * siq_chat_card_images_list_parent does not, the message names
     * siq_chat_card_images_list_parent, and the remaining four ids are never searched.
     */
    public static SiqItemMsgWidgetSingleProductBinding bind(View rootView) {
        int id = R.id.connector_view;
        View connectorView = ViewBindings.findChildViewById(rootView, id);
        if (connectorView != null) {
            id = R.id.connector_view_alternative;
            View connectorViewAlternative = ViewBindings.findChildViewById(rootView, id);
            if (connectorViewAlternative != null) {
                // The scrolling indicator must be found as a PagerScrollingIndicator. The generic
                // lookup returns it with that type without an explicit cast.
                id = R.id.scrollingIndicator;
                PagerScrollingIndicator scrollingIndicator = ViewBindings.findChildViewById(rootView, id);
                if (scrollingIndicator != null) {
                    id = R.id.scrollingIndicatorParent;
                    LinearLayout scrollingIndicatorParent = ViewBindings.findChildViewById(rootView, id);
                    if (scrollingIndicatorParent != null) {
                        // Both RecyclerViews, the actions list here and the images list below, are
                        // required, so a layout that leaves either one out cannot be bound.
                        id = R.id.siq_chat_card_actions_list;
                        RecyclerView siqChatCardActionsList = ViewBindings.findChildViewById(rootView, id);
                        if (siqChatCardActionsList != null) {
                            id = R.id.siq_chat_card_description_text_parent;
                            ConstraintLayout siqChatCardDescriptionTextParent = ViewBindings.findChildViewById(rootView, id);
                            if (siqChatCardDescriptionTextParent != null) {
                                id = R.id.siq_chat_card_images_list;
                                RecyclerView siqChatCardImagesList = ViewBindings.findChildViewById(rootView, id);
                                if (siqChatCardImagesList != null) {
                                    id = R.id.siq_chat_card_images_list_layout;
                                    FrameLayout siqChatCardImagesListLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (siqChatCardImagesListLayout != null) {
                                        id = R.id.siq_chat_card_images_list_parent;
                                        LinearLayout siqChatCardImagesListParent = ViewBindings.findChildViewById(rootView, id);
                                        if (siqChatCardImagesListParent != null) {
                                            id = R.id.siq_chat_card_text_parent;
                                            ConstraintLayout siqChatCardTextParent = ViewBindings.findChildViewById(rootView, id);
                                            if (siqChatCardTextParent != null) {
                                                id = R.id.siq_chat_card_title_text;
                                                TextView siqChatCardTitleText = ViewBindings.findChildViewById(rootView, id);
                                                if (siqChatCardTitleText != null) {
                                                    // The card view is the root rather than a child, so
                                                    // no lookup or id change happens here. The cast
                                                    // throws ClassCastException if the inflated root is
                                                    // not a ConstraintLayout.
                                                    ConstraintLayout siqChatCardTypeSingleProduct = (ConstraintLayout) rootView;

                                                    // The spacer is the last required view. Reaching
                                                    // this point means the eleven earlier lookups all
                                                    // succeeded.
                                                    id = R.id.spacer;
                                                    View spacer = ViewBindings.findChildViewById(rootView, id);
                                                    if (spacer != null) {
                                                        return new SiqItemMsgWidgetSingleProductBinding((ConstraintLayout) rootView, connectorView, connectorViewAlternative, scrollingIndicator, scrollingIndicatorParent, siqChatCardActionsList, siqChatCardDescriptionTextParent, siqChatCardImagesList, siqChatCardImagesListLayout, siqChatCardImagesListParent, siqChatCardTextParent, siqChatCardTitleText, siqChatCardTypeSingleProduct, spacer);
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
        // Falls through from whichever null check failed. getResourceName maps id to its resource
        // name for the NullPointerException text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Delegates with a null parent and no attachment, so the root carries no parent-generated
     * layout params.
     */
    public static SiqItemMsgWidgetSingleProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, which lets the parent supply layout params without adding
     * the view. It is attached afterwards by addView when attachToParent is true, then bound. A
     * null parent with attachToParent true fails at addView.
     */
    public static SiqItemMsgWidgetSingleProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.siq_item_msg_widget_single_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
