/*
 * Binds the views of a time-slot chat card whose root is a ConstraintLayout. inflate builds the
 * tree from R.layout.siq_item_msg_widget_timeslot, and bind then looks up each required child by
 * id before it constructs the binding. The card container field is the root itself, not a child
 * that was found by id. Lookups follow field order and stop at the first absent id, which bind
 * reports by resource name in a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.livechat.android.R;

import androidx.viewbinding.ViewBinding;

public final class SiqItemMsgWidgetTimeslotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View connectorView;

  @NonNull
  public final TextView siqChatCardButtonText;

  @NonNull
  public final ImageView siqChatCardImage;

  /**
   * Same object as the root that getRoot returns; bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout siqChatCardTypeTimeslots;

  @NonNull
  public final LinearLayout siqTimeslotButtonView;

  @NonNull
  public final ImageView siqTimeslotCalenderIcon;

  private SiqItemMsgWidgetTimeslotBinding(@NonNull ConstraintLayout rootView,
      @NonNull View connectorView, @NonNull TextView siqChatCardButtonText,
      @NonNull ImageView siqChatCardImage, @NonNull ConstraintLayout siqChatCardTypeTimeslots,
      @NonNull LinearLayout siqTimeslotButtonView, @NonNull ImageView siqTimeslotCalenderIcon) {
    this.rootView = rootView;
    this.connectorView = connectorView;
    this.siqChatCardButtonText = siqChatCardButtonText;
    this.siqChatCardImage = siqChatCardImage;
    this.siqChatCardTypeTimeslots = siqChatCardTypeTimeslots;
    this.siqTimeslotButtonView = siqTimeslotButtonView;
    this.siqTimeslotCalenderIcon = siqTimeslotCalenderIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiqItemMsgWidgetTimeslotBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attach; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SiqItemMsgWidgetTimeslotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached against parent so its layout params fit that parent; attaching, when
    // asked, is done by addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.siq_item_msg_widget_timeslot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout inflated from this layout, or the cast throws or a lookup
   * fails.
   */
  @NonNull
  public static SiqItemMsgWidgetTimeslotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.connector_view;
      View connectorView = ViewBindings.findChildViewById(rootView, id);
      if (connectorView == null) {
        break missingId;
      }

      id = R.id.siq_chat_card_button_text;
      TextView siqChatCardButtonText = ViewBindings.findChildViewById(rootView, id);
      if (siqChatCardButtonText == null) {
        break missingId;
      }

      id = R.id.siq_chat_card_image;
      ImageView siqChatCardImage = ViewBindings.findChildViewById(rootView, id);
      if (siqChatCardImage == null) {
        break missingId;
      }

      // No lookup here, so id still holds R.id.siq_chat_card_image; the next step overwrites it
      // before any break can happen.
      ConstraintLayout siqChatCardTypeTimeslots = (ConstraintLayout) rootView;

      id = R.id.siq_timeslot_button_view;
      LinearLayout siqTimeslotButtonView = ViewBindings.findChildViewById(rootView, id);
      if (siqTimeslotButtonView == null) {
        break missingId;
      }

      id = R.id.siq_timeslot_calender_icon;
      ImageView siqTimeslotCalenderIcon = ViewBindings.findChildViewById(rootView, id);
      if (siqTimeslotCalenderIcon == null) {
        break missingId;
      }

      return new SiqItemMsgWidgetTimeslotBinding((ConstraintLayout) rootView, connectorView,
          siqChatCardButtonText, siqChatCardImage, siqChatCardTypeTimeslots, siqTimeslotButtonView,
          siqTimeslotCalenderIcon);
    }
    // If siq_timeslot_button_view were absent, id would still be R.id.siq_timeslot_button_view
    // here, and the message would end with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
