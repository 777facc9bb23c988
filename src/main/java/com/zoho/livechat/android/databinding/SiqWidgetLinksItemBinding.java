/*
 * Binds the link list item layout, pairing the root LinearLayout with four children looked up by
 * ID: a divider, an icon, an inner LinearLayout parent and the link text. Both inflate overloads
 * end in bind, which can also wrap a view inflated elsewhere. bind throws a NullPointerException
 * naming the first child it cannot find.
 */
package com.zoho.livechat.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zoho.livechat.android.R;

import androidx.viewbinding.ViewBinding;

public final class SiqWidgetLinksItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as a plain View, so the divider can be any view class in the layout.
     */
    @NonNull
    public final View siqChatCardLinkDivider;

    @NonNull
    public final ImageView siqChatCardLinkImage;

    /**
     * Found by its own ID among the children, so it is looked up separately from rootView rather
     * than cast from it.
     */
    @NonNull
    public final LinearLayout siqChatCardLinkParent;

    @NonNull
    public final TextView siqChatCardLinkText;

    private SiqWidgetLinksItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull View siqChatCardLinkDivider,
            @NonNull ImageView siqChatCardLinkImage,
            @NonNull LinearLayout siqChatCardLinkParent,
            @NonNull TextView siqChatCardLinkText
    ) {
        this.rootView = rootView;
        this.siqChatCardLinkDivider = siqChatCardLinkDivider;
        this.siqChatCardLinkImage = siqChatCardLinkImage;
        this.siqChatCardLinkParent = siqChatCardLinkParent;
        this.siqChatCardLinkText = siqChatCardLinkText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SiqWidgetLinksItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SiqWidgetLinksItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The layout is inflated detached so the parent only supplies layout params. With
        // attachToParent true, the view is added explicitly, which requires a non-null parent.
        View root = inflater.inflate(R.layout.siq_widget_links_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SiqWidgetLinksItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id, and a null result falls through to the break, so
        // id names the first missing view. For example, if the divider and image are present but
        // the parent is absent, id is left as siq_chat_card_link_parent.
        missingId:
        {
            id = R.id.siq_chat_card_link_divider;
            View siqChatCardLinkDivider = ViewBindings.findChildViewById(rootView, id);
            if (siqChatCardLinkDivider != null) {
                id = R.id.siq_chat_card_link_image;
                ImageView siqChatCardLinkImage = ViewBindings.findChildViewById(rootView, id);
                if (siqChatCardLinkImage != null) {
                    id = R.id.siq_chat_card_link_parent;
                    LinearLayout siqChatCardLinkParent = ViewBindings.findChildViewById(rootView, id);
                    if (siqChatCardLinkParent != null) {
                        id = R.id.siq_chat_card_link_text;
                        TextView siqChatCardLinkText = ViewBindings.findChildViewById(rootView, id);
                        if (siqChatCardLinkText != null) {
                            return new SiqWidgetLinksItemBinding((LinearLayout) rootView, siqChatCardLinkDivider, siqChatCardLinkImage, siqChatCardLinkParent, siqChatCardLinkText);
                        }
                    }
                }
            }
            break missingId;
        }
        // The message ends with the resource name, in the form package:id/entry.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
