/*
 * Maps the location message layout onto typed fields. Callers inflate it, optionally adding it to
 * a parent, or pass an existing root to bind. bind resolves six child ids one after another and
 * throws a NullPointerException naming the first that is absent. Two ConstraintLayouts are held:
 * the root, cast directly, and a nested card layout found by id.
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
import androidx.viewbinding.ViewBinding;

import com.zoho.livechat.android.R;

/**
 * An instance is fixed after construction, with every field final and non-null.
 */
public final class SiqItemMsgWidgetLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View connectorView;

  @NonNull
  public final LinearLayout siqChatCardButton;

  @NonNull
  public final ImageView siqChatCardButtonIcon;

  @NonNull
  public final TextView siqChatCardButtonText;

  @NonNull
  public final ImageView siqChatCardImage;

  /**
   * This is the root itself, cast in bind, and the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout siqChatCardTypeLocation;

  /**
   * This is a nested ConstraintLayout found by id under the root, so it is distinct from
   * siqChatCardTypeLocation.
   */
  @NonNull
  public final ConstraintLayout siqWidgetLocationCardLayout;

  /**
   * The constructor is private so that bind is the only way to create a binding.
   */
  private SiqItemMsgWidgetLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View connectorView, @NonNull LinearLayout siqChatCardButton,
      @NonNull ImageView siqChatCardButtonIcon, @NonNull TextView siqChatCardButtonText,
      @NonNull ImageView siqChatCardImage,
      @NonNull ConstraintLayout siqChatCardTypeLocation,
      @NonNull ConstraintLayout siqWidgetLocationCardLayout) {
    this.rootView = rootView;
    this.connectorView = connectorView;
    this.siqChatCardButton = siqChatCardButton;
    this.siqChatCardButtonIcon = siqChatCardButtonIcon;
    this.siqChatCardButtonText = siqChatCardButtonText;
    this.siqChatCardImage = siqChatCardImage;
    this.siqChatCardTypeLocation = siqChatCardTypeLocation;
    this.siqWidgetLocationCardLayout = siqWidgetLocationCardLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiqItemMsgWidgetLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SiqItemMsgWidgetLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, which bind needs; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.siq_item_msg_widget_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiqItemMsgWidgetLocationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // A failed check breaks to the shared throw after this block.
    missingId: {
      id = R.id.connector_view;
      View connectorView = ViewBindings.findChildViewById(rootView, id);
      if (connectorView == null) {
        break missingId;
      }

      id = R.id.siq_chat_card_button;
      LinearLayout siqChatCardButton = ViewBindings.findChildViewById(rootView, id);
      if (siqChatCardButton == null) {
        break missingId;
      }

      id = R.id.siq_chat_card_button_icon;
      ImageView siqChatCardButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (siqChatCardButtonIcon == null) {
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

      // A root that is not a ConstraintLayout throws ClassCastException here, before the card
      // layout lookup.
      ConstraintLayout siqChatCardTypeLocation = (ConstraintLayout) rootView;

      id = R.id.siq_widget_location_card_layout;
      // If the view with this id is not a ConstraintLayout, the assignment throws
      // ClassCastException instead of taking the break path.
      ConstraintLayout siqWidgetLocationCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (siqWidgetLocationCardLayout == null) {
        break missingId;
      }

      // This is reached only after all six lookups and the root cast have succeeded.
      return new SiqItemMsgWidgetLocationBinding((ConstraintLayout) rootView, connectorView,
          siqChatCardButton, siqChatCardButtonIcon, siqChatCardButtonText, siqChatCardImage,
          siqChatCardTypeLocation, siqWidgetLocationCardLayout);
    }
    // For example, if siq_chat_card_button_text is absent, three lookups pass first, and the
    // message names a resource of the form package:id/siq_chat_card_button_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
