/*
 * Holds typed references to the views of the phone-number form item: a label with a mandatory
 * marker, an EditText inside two parent containers, and an error TextView. The inflate methods
 * create the layout and hand its root to bind, which looks up each child by ID and fails on the
 * first one missing. bind is public, so a view inflated elsewhere from the same layout can be
 * bound without inflating again.
 */
package com.zoho.livechat.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zoho.livechat.android.R;

import androidx.viewbinding.ViewBinding;

public final class SiqItemFormPhoneBinding implements ViewBinding {
    /**
     * Same object as siqFormPhone, because bind passes the cast root for both parameters, so
     * getRoot and siqFormPhone return one RelativeLayout.
     */
    private final RelativeLayout rootView;
    public final RelativeLayout siqFormPhone;
    public final TextView siqPhoneInputError;
    public final FrameLayout siqPhoneInputParent;
    public final TextView siqPhoneLabel;
    public final TextView siqPhoneLabelMandatory;
    public final EditText siqPhoneText;
    public final LinearLayout siqPhoneTextParent;

    private SiqItemFormPhoneBinding(RelativeLayout rootView, RelativeLayout siqFormPhone, TextView siqPhoneInputError, FrameLayout siqPhoneInputParent, TextView siqPhoneLabel, TextView siqPhoneLabelMandatory, EditText siqPhoneText, LinearLayout siqPhoneTextParent) {
        this.rootView = rootView;
        this.siqFormPhone = siqFormPhone;
        this.siqPhoneInputError = siqPhoneInputError;
        this.siqPhoneInputParent = siqPhoneInputParent;
        this.siqPhoneLabel = siqPhoneLabel;
        this.siqPhoneLabelMandatory = siqPhoneLabelMandatory;
        this.siqPhoneText = siqPhoneText;
        this.siqPhoneTextParent = siqPhoneTextParent;
    }

    public static SiqItemFormPhoneBinding bind(View view) {
        // The root is cast before any lookup, so a root that is not a RelativeLayout fails with
        // ClassCastException rather than with the missing-view error below.
        RelativeLayout siqFormPhone = (RelativeLayout) view;
        // id is reassigned before each lookup, so when the chain of null checks breaks it still
        // holds the ID that was not found; for example, if the label is absent, the message names
        // siq_phone_label even though the error text and the input parent were found.
        int id = R.id.siq_phone_input_error;
        TextView siqPhoneInputError = ViewBindings.findChildViewById(view, id);
        if (siqPhoneInputError != null) {
            id = R.id.siq_phone_input_parent;
            FrameLayout siqPhoneInputParent = ViewBindings.findChildViewById(view, id);
            if (siqPhoneInputParent != null) {
                id = R.id.siq_phone_label;
                TextView siqPhoneLabel = ViewBindings.findChildViewById(view, id);
                if (siqPhoneLabel != null) {
                    id = R.id.siq_phone_label_mandatory;
                    TextView siqPhoneLabelMandatory = ViewBindings.findChildViewById(view, id);
                    if (siqPhoneLabelMandatory != null) {
                        id = R.id.siq_phone_text;
                        EditText siqPhoneText = ViewBindings.findChildViewById(view, id);
                        if (siqPhoneText != null) {
                            id = R.id.siq_phone_text_parent;
                            LinearLayout siqPhoneTextParent = ViewBindings.findChildViewById(view, id);
                            if (siqPhoneTextParent != null) {
                                return new SiqItemFormPhoneBinding(siqFormPhone, siqFormPhone, siqPhoneInputError, siqPhoneInputParent, siqPhoneLabel, siqPhoneLabelMandatory, siqPhoneText, siqPhoneTextParent);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric ID into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static SiqItemFormPhoneBinding inflate(LayoutInflater layoutInflater) {
        // No parent is passed, so the root gets no parent-derived layout parameters until it is
        // added somewhere.
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated with attach false and added afterwards, so viewGroup still supplies
     * layout parameters. When attachToParent is true, viewGroup must be non-null or addView throws.
     */
    public static SiqItemFormPhoneBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.siq_item_form_phone, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // bind runs after the optional addView, so a layout missing a required child is already
        // inside viewGroup when the exception is thrown.
        return bind(view);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
