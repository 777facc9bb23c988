/*
 * Binds a time-slot group row: a LinearLayout root that holds a title text and a RecyclerView.
 * bind finds the RecyclerView first and then the title. It fails with a NullPointerException
 * naming whichever id is missing first.
 */
package com.zoho.livechat.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;

import androidx.viewbinding.ViewBinding;

public final class SiqItemTimeslotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView siqTimeslotSlotLayout;

  @NonNull
  public final TextView siqTimeslotTitle;

  private SiqItemTimeslotBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView siqTimeslotSlotLayout, @NonNull TextView siqTimeslotTitle) {
    this.rootView = rootView;
    this.siqTimeslotSlotLayout = siqTimeslotSlotLayout;
    this.siqTimeslotTitle = siqTimeslotTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiqItemTimeslotBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SiqItemTimeslotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; when attachToParent is true, the root is added by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.siq_item_timeslot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout only at the return, after both lookups succeed; a root of the
   * wrong type then throws ClassCastException.
   */
  @NonNull
  public static SiqItemTimeslotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.siq_timeslot_slot_layout;
      RecyclerView siqTimeslotSlotLayout = ViewBindings.findChildViewById(rootView, id);
      if (siqTimeslotSlotLayout == null) {
        break missingId;
      }

      id = R.id.siq_timeslot_title;
      TextView siqTimeslotTitle = ViewBindings.findChildViewById(rootView, id);
      if (siqTimeslotTitle == null) {
        break missingId;
      }

      return new SiqItemTimeslotBinding((LinearLayout) rootView, siqTimeslotSlotLayout,
          siqTimeslotTitle);
    }
    // If both ids were missing, only siq_timeslot_slot_layout is reported, because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
