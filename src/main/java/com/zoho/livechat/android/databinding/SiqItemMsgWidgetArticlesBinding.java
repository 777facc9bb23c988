/*
 * Inflates or wraps the siq_item_msg_widget_articles layout and exposes its views as typed public
 * fields under the androidx ViewBinding contract. Both inflate overloads end in bind, which looks
 * up each required child by resource id, throws if any is missing, and casts the root to
 * ConstraintLayout. Only after every lookup succeeds does bind call the private constructor, so
 * callers get either a fully populated binding or an exception, never one with null fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;

import androidx.viewbinding.ViewBinding;

public final class SiqItemMsgWidgetArticlesBinding implements ViewBinding {
    /**
     * Same object as siqChatCardTypeArticles. It is kept private and exposed only through getRoot,
     * so the ViewBinding contract returns the layout's top view.
     */
    private final ConstraintLayout rootView;
    public final TextView siqArticleWidgetTimetextview;
    public final RecyclerView siqChatCardArticlesList;
    public final LinearLayout siqChatCardArticlesListParent;
    public final LinearLayout siqChatCardArticlesParent;
    public final TextView siqChatCardArticlesTitle;
    public final TextView siqChatCardDescription;
    public final ImageView siqChatCardImage;
    public final RecyclerView siqChatCardLinksActionlist;
    public final LinearLayout siqChatCardLinksActionlistParent;
    public final TextView siqChatCardText;
    public final ConstraintLayout siqChatCardTypeArticles;

    /**
     * Private, so an instance can only be built by bind, which has already checked every argument
     * for null.
     */
    private SiqItemMsgWidgetArticlesBinding(ConstraintLayout rootView, TextView siqArticleWidgetTimetextview, RecyclerView siqChatCardArticlesList, LinearLayout siqChatCardArticlesListParent, LinearLayout siqChatCardArticlesParent, TextView siqChatCardArticlesTitle, TextView siqChatCardDescription, ImageView siqChatCardImage, RecyclerView siqChatCardLinksActionlist, LinearLayout siqChatCardLinksActionlistParent, TextView siqChatCardText, ConstraintLayout siqChatCardTypeArticles) {
        this.rootView = rootView;
        this.siqArticleWidgetTimetextview = siqArticleWidgetTimetextview;
        this.siqChatCardArticlesList = siqChatCardArticlesList;
        this.siqChatCardArticlesListParent = siqChatCardArticlesListParent;
        this.siqChatCardArticlesParent = siqChatCardArticlesParent;
        this.siqChatCardArticlesTitle = siqChatCardArticlesTitle;
        this.siqChatCardDescription = siqChatCardDescription;
        this.siqChatCardImage = siqChatCardImage;
        this.siqChatCardLinksActionlist = siqChatCardLinksActionlist;
        this.siqChatCardLinksActionlistParent = siqChatCardLinksActionlistParent;
        this.siqChatCardText = siqChatCardText;
        this.siqChatCardTypeArticles = siqChatCardTypeArticles;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout parameters have no container to be
     * resolved against, and the result is left unattached. Callers that need those parameters
     * should use the three-argument overload.
     */
    public static SiqItemMsgWidgetArticlesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent to the inflater lets it build layout parameters of the parent's type while
     * attachToRoot stays false, and the explicit addView does the attaching. Parent must be
     * non-null when attachToParent is true, since addView is called on it directly.
     */
    public static SiqItemMsgWidgetArticlesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.siq_item_msg_widget_articles, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup reassigns id before searching, so when a search returns null the variable still
     * holds that view's id and the thrown message names it. The checks run in a fixed order and
     * stop at the first miss: if siq_chat_card_articles_list and siq_chat_card_image were both
     * absent, only the list's name would be reported.
     */
    public static SiqItemMsgWidgetArticlesBinding bind(View rootView) {
        int id = R.id.siq_article_widget_timetextview;
        TextView siqArticleWidgetTimetextview = ViewBindings.findChildViewById(rootView, id);
        if (siqArticleWidgetTimetextview != null) {
            id = R.id.siq_chat_card_articles_list;
            RecyclerView siqChatCardArticlesList = ViewBindings.findChildViewById(rootView, id);
            if (siqChatCardArticlesList != null) {
                id = R.id.siq_chat_card_articles_list_parent;
                LinearLayout siqChatCardArticlesListParent = ViewBindings.findChildViewById(rootView, id);
                if (siqChatCardArticlesListParent != null) {
                    id = R.id.siq_chat_card_articles_parent;
                    LinearLayout siqChatCardArticlesParent = ViewBindings.findChildViewById(rootView, id);
                    if (siqChatCardArticlesParent != null) {
                        id = R.id.siq_chat_card_articles_title;
                        TextView siqChatCardArticlesTitle = ViewBindings.findChildViewById(rootView, id);
                        if (siqChatCardArticlesTitle != null) {
                            id = R.id.siq_chat_card_description;
                            TextView siqChatCardDescription = ViewBindings.findChildViewById(rootView, id);
                            if (siqChatCardDescription != null) {
                                id = R.id.siq_chat_card_image;
                                ImageView siqChatCardImage = ViewBindings.findChildViewById(rootView, id);
                                if (siqChatCardImage != null) {
                                    id = R.id.siq_chat_card_links_actionlist;
                                    RecyclerView siqChatCardLinksActionlist = ViewBindings.findChildViewById(rootView, id);
                                    if (siqChatCardLinksActionlist != null) {
                                        id = R.id.siq_chat_card_links_actionlist_parent;
                                        LinearLayout siqChatCardLinksActionlistParent = ViewBindings.findChildViewById(rootView, id);
                                        if (siqChatCardLinksActionlistParent != null) {
                                            id = R.id.siq_chat_card_text;
                                            TextView siqChatCardText = ViewBindings.findChildViewById(rootView, id);
                                            if (siqChatCardText != null) {
                                                // The root itself is taken as the articles card
                                                // container. This cast and the one in the
                                                // constructor call throw ClassCastException if the
                                                // layout's top view is not a ConstraintLayout.
                                                ConstraintLayout siqChatCardTypeArticles = (ConstraintLayout) rootView;
                                                return new SiqItemMsgWidgetArticlesBinding((ConstraintLayout) rootView, siqArticleWidgetTimetextview, siqChatCardArticlesList, siqChatCardArticlesListParent, siqChatCardArticlesParent, siqChatCardArticlesTitle, siqChatCardDescription, siqChatCardImage, siqChatCardLinksActionlist, siqChatCardLinksActionlistParent, siqChatCardText, siqChatCardTypeArticles);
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
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its package:type/name string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
