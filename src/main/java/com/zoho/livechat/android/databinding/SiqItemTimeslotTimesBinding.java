/*
 * Binds one time entry card whose root is a CardView. inflate builds
 * R.layout.siq_item_timeslot_times, and bind finds the parent layout, the text and the inner view
 * by id in that order. The first missing id is turned into its resource name and thrown in a
 * NullPointerException. Otherwise the private constructor receives all three together with the
 * root.
 */
package com.zoho.livechat.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zoho.livechat.android.R;

import androidx.viewbinding.ViewBinding;

public final class SiqItemTimeslotTimesBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CardView; bind casts the root to that type only after all lookups
   * pass.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout siqTimeslotParent;

  @NonNull
  public final TextView siqTimeslotText;

  @NonNull
  public final RelativeLayout siqTimeslotView;

  /**
   * Stores the references without checks; bind is its only caller.
   */
  private SiqItemTimeslotTimesBinding(@NonNull CardView rootView,
      @NonNull LinearLayout siqTimeslotParent, @NonNull TextView siqTimeslotText,
      @NonNull RelativeLayout siqTimeslotView) {
    this.rootView = rootView;
    this.siqTimeslotParent = siqTimeslotParent;
    this.siqTimeslotText = siqTimeslotText;
    this.siqTimeslotView = siqTimeslotView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SiqItemTimeslotTimesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SiqItemTimeslotTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false keeps the layout params fitted to it; the addView
    // below is the only step that attaches.
    View root = inflater.inflate(R.layout.siq_item_timeslot_times, parent, false);
    // parent must be non-null when this is true; a null parent with true throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, such as a reused list row, as long as its root is
   * a CardView.
   */
  @NonNull
  public static SiqItemTimeslotTimesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.siq_timeslot_parent;
      LinearLayout siqTimeslotParent = ViewBindings.findChildViewById(rootView, id);
      if (siqTimeslotParent == null) {
        break missingId;
      }

      id = R.id.siq_timeslot_text;
      TextView siqTimeslotText = ViewBindings.findChildViewById(rootView, id);
      if (siqTimeslotText == null) {
        break missingId;
      }

      id = R.id.siq_timeslot_view;
      RelativeLayout siqTimeslotView = ViewBindings.findChildViewById(rootView, id);
      if (siqTimeslotView == null) {
        break missingId;
      }

      return new SiqItemTimeslotTimesBinding((CardView) rootView, siqTimeslotParent, siqTimeslotText,
          siqTimeslotView);
    }
    // A missing siq_timeslot_view, for example, leaves id at R.id.siq_timeslot_view, and the
    // message carries its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
