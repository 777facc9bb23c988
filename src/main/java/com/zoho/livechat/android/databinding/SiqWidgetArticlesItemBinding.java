/*
 * Binds the article list item layout: it inflates the layout, looks up the image and name children
 * by ID, and holds them with the root RelativeLayout in one immutable object. Both inflate
 * overloads end in bind, which can also wrap a view inflated elsewhere. bind fails with a
 * NullPointerException that names the first child ID it cannot find.
 */
package com.zoho.livechat.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zoho.livechat.android.R;

import androidx.viewbinding.ViewBinding;

public final class SiqWidgetArticlesItemBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView siqChatCardArticleImage;

    /**
     * This is the same object as rootView, because bind casts the root instead of searching for
     * it.
     */
    @NonNull
    public final RelativeLayout siqChatCardArticleItemParent;

    @NonNull
    public final TextView siqChatCardArticleName;

    private SiqWidgetArticlesItemBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView siqChatCardArticleImage,
            @NonNull RelativeLayout siqChatCardArticleItemParent,
            @NonNull TextView siqChatCardArticleName
    ) {
        this.rootView = rootView;
        this.siqChatCardArticleImage = siqChatCardArticleImage;
        this.siqChatCardArticleItemParent = siqChatCardArticleItemParent;
        this.siqChatCardArticleName = siqChatCardArticleName;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SiqWidgetArticlesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SiqWidgetArticlesItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The layout is always inflated unattached, so the parent supplies layout params without
        // receiving the view. The view is then attached explicitly, which needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.siq_widget_articles_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SiqWidgetArticlesItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so when a lookup returns null and control breaks out of
        // this block, id still holds the missing view's ID. For example, if the image is found but
        // the name is absent, id is left as siq_chat_card_article_name.
        missingId:
        {
            id = R.id.siq_chat_card_article_image;
            ImageView siqChatCardArticleImage = ViewBindings.findChildViewById(rootView, id);
            if (siqChatCardArticleImage != null) {
                RelativeLayout siqChatCardArticleItemParent = (RelativeLayout) rootView;
                id = R.id.siq_chat_card_article_name;
                TextView siqChatCardArticleName = ViewBindings.findChildViewById(rootView, id);
                if (siqChatCardArticleName != null) {
                    return new SiqWidgetArticlesItemBinding((RelativeLayout) rootView, siqChatCardArticleImage, siqChatCardArticleItemParent, siqChatCardArticleName);
                }
            }
            break missingId;
        }
        // getResourceName returns the form package:id/entry, so the message names the missing
        // view.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
