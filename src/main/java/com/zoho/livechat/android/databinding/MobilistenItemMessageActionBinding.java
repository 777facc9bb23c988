/*
 * Inflates the message action row layout, finds its single required text view and wraps both in a
 * binding object; inflate always ends in bind, which fails at once if the view is absent.
 */
package com.zoho.livechat.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.modules.common.ui.views.MobilistenTextView;

/**
 * Binding for mobilisten_item_message_action: one row (Reply, Edit, Copy, Delete) of the message actions list.
 */
public final class MobilistenItemMessageActionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MobilistenTextView siqMessageActionText;

    private MobilistenItemMessageActionBinding(LinearLayout rootView, MobilistenTextView siqMessageActionText) {
        this.rootView = rootView;
        this.siqMessageActionText = siqMessageActionText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MobilistenItemMessageActionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MobilistenItemMessageActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view by hand keeps root as the inflated row; attaching
        // inside inflate would return the parent instead.
        View root = inflater.inflate(R.layout.mobilisten_item_message_action, parent, false);
        if (attachToParent) {
            // parent must be non-null here; the one-argument inflate passes null with false, so it
            // never reaches this line.
            parent.addView(root);
        }
        return bind(root);
    }

    public static MobilistenItemMessageActionBinding bind(View rootView) {
        int id = R.id.siq_message_action_text;
        MobilistenTextView siqMessageActionText = ViewBindings.findChildViewById(rootView, id);
        if (siqMessageActionText == null) {
            // A layout without the id throws a NullPointerException naming the missing resource.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root must be a LinearLayout, else the cast throws.
        return new MobilistenItemMessageActionBinding((LinearLayout) rootView, siqMessageActionText);
    }
}
