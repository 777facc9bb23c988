/*
 * Binds the siq_item_msg_widget_happiness_rating layout's views to typed public fields for the
 * ViewBinding contract. Both inflate overloads funnel into bind, which searches for nineteen
 * required children by id. These are the connector, the happiness image, parent and time text, and
 * an icon, parent and text for each of five levels. bind then casts the root to ConstraintLayout.
 * Only when all searches succeed is the private constructor called, so a binding never has a null
 * field; the first missing view aborts binding with an exception that names it.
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

public final class SiqItemMsgWidgetHappinessRatingBinding implements ViewBinding {
    /**
     * Typed as plain View, so any view class with id connector_view satisfies the lookup; it is
     * still required, like every other field.
     */
    public final View connectorView;
    /**
     * Same instance as siqChatCardTypeRatingHappy; held privately and returned by getRoot.
     */
    private final ConstraintLayout rootView;
    public final ImageView siqChatCardHappinessImage;
    public final LinearLayout siqChatCardHappinessParent;
    public final TextView siqChatCardHappinessTimetextview;
    /**
     * Levels 1 through 5 each contribute three fields, an ImageView, a LinearLayout and a
     * TextView. They are declared in the same icon, parent, text order that bind uses when looking
     * them up.
     */
    public final ImageView siqChatCardLevel1Icon;
    public final LinearLayout siqChatCardLevel1Parent;
    public final TextView siqChatCardLevel1Text;
    public final ImageView siqChatCardLevel2Icon;
    public final LinearLayout siqChatCardLevel2Parent;
    public final TextView siqChatCardLevel2Text;
    public final ImageView siqChatCardLevel3Icon;
    public final LinearLayout siqChatCardLevel3Parent;
    public final TextView siqChatCardLevel3Text;
    public final ImageView siqChatCardLevel4Icon;
    public final LinearLayout siqChatCardLevel4Parent;
    public final TextView siqChatCardLevel4Text;
    public final ImageView siqChatCardLevel5Icon;
    public final LinearLayout siqChatCardLevel5Parent;
    public final TextView siqChatCardLevel5Text;
    /**
     * The root viewed as the rating card. It is public alongside getRoot and is the only field not
     * found by an id search.
     */
    public final ConstraintLayout siqChatCardTypeRatingHappy;

    /**
     * Private, so instances come only from bind. Its twenty-one parameters follow the field order,
     * with the root first and the same root again last.
     */
    private SiqItemMsgWidgetHappinessRatingBinding(ConstraintLayout rootView, View connectorView, ImageView siqChatCardHappinessImage, LinearLayout siqChatCardHappinessParent, TextView siqChatCardHappinessTimetextview, ImageView siqChatCardLevel1Icon, LinearLayout siqChatCardLevel1Parent, TextView siqChatCardLevel1Text, ImageView siqChatCardLevel2Icon, LinearLayout siqChatCardLevel2Parent, TextView siqChatCardLevel2Text, ImageView siqChatCardLevel3Icon, LinearLayout siqChatCardLevel3Parent, TextView siqChatCardLevel3Text, ImageView siqChatCardLevel4Icon, LinearLayout siqChatCardLevel4Parent, TextView siqChatCardLevel4Text, ImageView siqChatCardLevel5Icon, LinearLayout siqChatCardLevel5Parent, TextView siqChatCardLevel5Text, ConstraintLayout siqChatCardTypeRatingHappy) {
        this.rootView = rootView;
        this.connectorView = connectorView;
        this.siqChatCardHappinessImage = siqChatCardHappinessImage;
        this.siqChatCardHappinessParent = siqChatCardHappinessParent;
        this.siqChatCardHappinessTimetextview = siqChatCardHappinessTimetextview;
        this.siqChatCardLevel1Icon = siqChatCardLevel1Icon;
        this.siqChatCardLevel1Parent = siqChatCardLevel1Parent;
        this.siqChatCardLevel1Text = siqChatCardLevel1Text;
        this.siqChatCardLevel2Icon = siqChatCardLevel2Icon;
        this.siqChatCardLevel2Parent = siqChatCardLevel2Parent;
        this.siqChatCardLevel2Text = siqChatCardLevel2Text;
        this.siqChatCardLevel3Icon = siqChatCardLevel3Icon;
        this.siqChatCardLevel3Parent = siqChatCardLevel3Parent;
        this.siqChatCardLevel3Text = siqChatCardLevel3Text;
        this.siqChatCardLevel4Icon = siqChatCardLevel4Icon;
        this.siqChatCardLevel4Parent = siqChatCardLevel4Parent;
        this.siqChatCardLevel4Text = siqChatCardLevel4Text;
        this.siqChatCardLevel5Icon = siqChatCardLevel5Icon;
        this.siqChatCardLevel5Parent = siqChatCardLevel5Parent;
        this.siqChatCardLevel5Text = siqChatCardLevel5Text;
        this.siqChatCardTypeRatingHappy = siqChatCardTypeRatingHappy;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * A null parent leaves the inflated root detached, and the root's XML layout parameters have
     * no container to be resolved against. Use the other overload when they matter.
     */
    public static SiqItemMsgWidgetHappinessRatingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always receives attachToRoot false, so it returns the layout's own root rather
     * than the parent, which bind needs. When attachToParent is true the root is added with
     * addView, so parent must not be null then.
     */
    public static SiqItemMsgWidgetHappinessRatingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.siq_item_msg_widget_happiness_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step sets id to the next resource id, searches for it, and enters the next level of
     * nesting only if the result is non-null. A null result therefore falls straight through to
     * the throw, with id still naming the view that was not found.
     */
    public static SiqItemMsgWidgetHappinessRatingBinding bind(View rootView) {
        int id = R.id.connector_view;
        // findChildViewById searches the root's children and their descendants, not the root
        // itself. If rootView is not a ViewGroup it finds nothing, so binding fails on
        // connector_view before the ConstraintLayout cast is reached.
        View connectorView = ViewBindings.findChildViewById(rootView, id);
        if (connectorView != null) {
            id = R.id.siq_chat_card_happiness_image;
            ImageView siqChatCardHappinessImage = ViewBindings.findChildViewById(rootView, id);
            if (siqChatCardHappinessImage != null) {
                id = R.id.siq_chat_card_happiness_parent;
                LinearLayout siqChatCardHappinessParent = ViewBindings.findChildViewById(rootView, id);
                if (siqChatCardHappinessParent != null) {
                    id = R.id.siq_chat_card_happiness_timetextview;
                    TextView siqChatCardHappinessTimetextview = ViewBindings.findChildViewById(rootView, id);
                    if (siqChatCardHappinessTimetextview != null) {
                        // The five level groups are searched in ascending order and, within each,
                        // icon then parent then text. For example, if only
                        // siq_chat_card_level3_parent were absent, the first eleven searches would
                        // succeed and the twelfth would return null. The message would then name
                        // siq_chat_card_level3_parent, and the views after it, such as the level 3
                        // text and the level 4 and 5 groups, would never be searched.
                        id = R.id.siq_chat_card_level1_icon;
                        ImageView siqChatCardLevel1Icon = ViewBindings.findChildViewById(rootView, id);
                        if (siqChatCardLevel1Icon != null) {
                            id = R.id.siq_chat_card_level1_parent;
                            LinearLayout siqChatCardLevel1Parent = ViewBindings.findChildViewById(rootView, id);
                            if (siqChatCardLevel1Parent != null) {
                                id = R.id.siq_chat_card_level1_text;
                                TextView siqChatCardLevel1Text = ViewBindings.findChildViewById(rootView, id);
                                if (siqChatCardLevel1Text != null) {
                                    id = R.id.siq_chat_card_level2_icon;
                                    ImageView siqChatCardLevel2Icon = ViewBindings.findChildViewById(rootView, id);
                                    if (siqChatCardLevel2Icon != null) {
                                        id = R.id.siq_chat_card_level2_parent;
                                        LinearLayout siqChatCardLevel2Parent = ViewBindings.findChildViewById(rootView, id);
                                        if (siqChatCardLevel2Parent != null) {
                                            id = R.id.siq_chat_card_level2_text;
                                            TextView siqChatCardLevel2Text = ViewBindings.findChildViewById(rootView, id);
                                            if (siqChatCardLevel2Text != null) {
                                                id = R.id.siq_chat_card_level3_icon;
                                                ImageView siqChatCardLevel3Icon = ViewBindings.findChildViewById(rootView, id);
                                                if (siqChatCardLevel3Icon != null) {
                                                    id = R.id.siq_chat_card_level3_parent;
                                                    LinearLayout siqChatCardLevel3Parent = ViewBindings.findChildViewById(rootView, id);
                                                    if (siqChatCardLevel3Parent != null) {
                                                        id = R.id.siq_chat_card_level3_text;
                                                        TextView siqChatCardLevel3Text = ViewBindings.findChildViewById(rootView, id);
                                                        if (siqChatCardLevel3Text != null) {
                                                            id = R.id.siq_chat_card_level4_icon;
                                                            ImageView siqChatCardLevel4Icon = ViewBindings.findChildViewById(rootView, id);
                                                            if (siqChatCardLevel4Icon != null) {
                                                                id = R.id.siq_chat_card_level4_parent;
                                                                LinearLayout siqChatCardLevel4Parent = ViewBindings.findChildViewById(rootView, id);
                                                                if (siqChatCardLevel4Parent != null) {
                                                                    id = R.id.siq_chat_card_level4_text;
                                                                    TextView siqChatCardLevel4Text = ViewBindings.findChildViewById(rootView, id);
                                                                    if (siqChatCardLevel4Text != null) {
                                                                        // Level 5 is the last group; its three views are the
                                                                        // final searches before the root cast.
                                                                        id = R.id.siq_chat_card_level5_icon;
                                                                        ImageView siqChatCardLevel5Icon = ViewBindings.findChildViewById(rootView, id);
                                                                        if (siqChatCardLevel5Icon != null) {
                                                                            id = R.id.siq_chat_card_level5_parent;
                                                                            LinearLayout siqChatCardLevel5Parent = ViewBindings.findChildViewById(rootView, id);
                                                                            if (siqChatCardLevel5Parent != null) {
                                                                                id = R.id.siq_chat_card_level5_text;
                                                                                TextView siqChatCardLevel5Text = ViewBindings.findChildViewById(rootView, id);
                                                                                // If this last text is missing, id already holds
                                                                                // siq_chat_card_level5_text, so that name appears in
                                                                                // the message even though eighteen earlier searches
                                                                                // succeeded.
                                                                                if (siqChatCardLevel5Text != null) {
                                                                                    // Runs only after all nineteen searches pass. The
                                                                                    // cast throws ClassCastException if the layout's top
                                                                                    // view is not a ConstraintLayout, and the same cast
                                                                                    // object fills both the rootView and
                                                                                    // siqChatCardTypeRatingHappy slots.
                                                                                    ConstraintLayout siqChatCardTypeRatingHappy = (ConstraintLayout) rootView;
                                                                                    return new SiqItemMsgWidgetHappinessRatingBinding((ConstraintLayout) rootView, connectorView, siqChatCardHappinessImage, siqChatCardHappinessParent, siqChatCardHappinessTimetextview, siqChatCardLevel1Icon, siqChatCardLevel1Parent, siqChatCardLevel1Text, siqChatCardLevel2Icon, siqChatCardLevel2Parent, siqChatCardLevel2Text, siqChatCardLevel3Icon, siqChatCardLevel3Parent, siqChatCardLevel3Text, siqChatCardLevel4Icon, siqChatCardLevel4Parent, siqChatCardLevel4Text, siqChatCardLevel5Icon, siqChatCardLevel5Parent, siqChatCardLevel5Text, siqChatCardTypeRatingHappy);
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
                }
            }
        }
        // Reached only when a search returned null, since every successful path returns above;
        // getResourceName expands the numeric id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
