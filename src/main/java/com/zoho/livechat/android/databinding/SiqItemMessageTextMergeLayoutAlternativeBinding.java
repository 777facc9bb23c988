/*
 * Binds an alternative message text and its time text, which are inflated straight into an
 * existing parent rather than under a root of their own. inflate adds the layout's views to the
 * given ViewGroup and then binds that ViewGroup, so getRoot returns the caller's parent.
 */
package com.zoho.livechat.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.modules.common.ui.views.MobilistenTextView;

import androidx.viewbinding.ViewBinding;

public final class SiqItemMessageTextMergeLayoutAlternativeBinding implements ViewBinding {
    /**
     * Typed as View because it is whatever view was passed to bind; after inflate, it is the
     * parent ViewGroup.
     */
    private final View rootView;
    public final MobilistenTextView siqMessageAlternativeText;
    public final MobilistenTextView siqMessageAlternativeTimeTextView;

    private SiqItemMessageTextMergeLayoutAlternativeBinding(View rootView, MobilistenTextView siqMessageAlternativeText, MobilistenTextView siqMessageAlternativeTimeTextView) {
        this.rootView = rootView;
        this.siqMessageAlternativeText = siqMessageAlternativeText;
        this.siqMessageAlternativeTimeTextView = siqMessageAlternativeTimeTextView;
    }

    public static SiqItemMessageTextMergeLayoutAlternativeBinding bind(View view) {
        // The two lookups search the views under the given view, so when bind receives the parent,
        // any views the parent already held are searched as well.
        int id = R.id.siq_message_alternative_text;
        MobilistenTextView siqMessageAlternativeText = ViewBindings.findChildViewById(view, id);
        if (siqMessageAlternativeText != null) {
            id = R.id.siq_message_alternative_time_text_view;
            MobilistenTextView siqMessageAlternativeTimeTextView = ViewBindings.findChildViewById(view, id);
            if (siqMessageAlternativeTimeTextView != null) {
                return new SiqItemMessageTextMergeLayoutAlternativeBinding(view, siqMessageAlternativeText, siqMessageAlternativeTimeTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static SiqItemMessageTextMergeLayoutAlternativeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // There is no overload without a parent, because the views need a ViewGroup to be added
        // to; a null parent is rejected before any inflation with a NullPointerException whose
        // message is parent.
        if (viewGroup != null) {
            // With a non-null root, this two-argument inflate call attaches the layout's views to
            // viewGroup after its existing children.
            layoutInflater.inflate(R.layout.siq_item_message_text_merge_layout_alternative, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
