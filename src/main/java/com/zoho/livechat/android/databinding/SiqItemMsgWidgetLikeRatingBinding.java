/*
 * Binds the like/dislike rating message layout to typed fields. Callers inflate the layout,
 * optionally under a parent, or pass an already inflated root to bind. bind resolves ten child ids
 * in order, and the first one that is not found ends the attempt with a NullPointerException
 * naming it. The root is required to be a ConstraintLayout; it is returned by getRoot and also
 * stored as siqChatCardTypeRatingLike. The like and dislike sides each have a parent, an icon and
 * a text view, held in separate fields.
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
 * Fields never change after construction, and bind guarantees none is null.
 */
public final class SiqItemMsgWidgetLikeRatingBinding implements ViewBinding {
  /**
   * This is the root view returned by getRoot, and it is the identical object held in
   * siqChatCardTypeRatingLike.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View connectorView;

  @NonNull
  public final ImageView siqChatCardDislikeIcon;

  @NonNull
  public final LinearLayout siqChatCardDislikeParent;

  @NonNull
  public final TextView siqChatCardDislikeText;

  @NonNull
  public final ImageView siqChatCardImage;

  @NonNull
  public final ImageView siqChatCardLikeIcon;

  @NonNull
  public final LinearLayout siqChatCardLikeParent;

  @NonNull
  public final LinearLayout siqChatCardLikeRatingParent;

  @NonNull
  public final TextView siqChatCardLikeText;

  /**
   * This field is filled from a cast of the root itself rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout siqChatCardTypeRatingLike;

  @NonNull
  public final TextView siqWidgetLikeTimeView;

  /**
   * The constructor is private: bind is the single way in, and it calls this only after all ten
   * lookups succeed.
   */
  private SiqItemMsgWidgetLikeRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View connectorView, @NonNull ImageView siqChatCardDislikeIcon,
      @NonNull LinearLayout siqChatCardDislikeParent, @NonNull TextView siqChatCardDislikeText,
      @NonNull ImageView siqChatCardImage, @NonNull ImageView siqChatCardLikeIcon,
      @NonNull LinearLayout siqChatCardLikeParent,
      @NonNull LinearLayout siqChatCardLikeRatingParent, @NonNull TextView siqChatCardLikeText,
      @NonNull ConstraintLayout siqChatCardTypeRatingLike,
      @NonNull TextView siqWidgetLikeTimeView) {
    this.rootView = rootView;
    this.connectorView = connectorView;
    this.siqChatCardDislikeIcon = siqChatCardDislikeIcon;
    this.siqChatCardDislikeParent = siqChatCardDislikeParent;
    this.siqChatCardDislikeText = siqChatCardDislikeText;
    this.siqChatCardImage = siqChatCardImage;
    this.siqChatCardLikeIcon = siqChatCardLikeIcon;
    this.siqChatCardLikeParent = siqChatCardLikeParent;
    this.siqChatCardLikeRatingParent = siqChatCardLikeRatingParent;
    this.siqChatCardLikeText = siqChatCardLikeText;
    this.siqChatCardTypeRatingLike = siqChatCardTypeRatingLike;
    this.siqWidgetLikeTimeView = siqWidgetLikeTimeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This inflates without a parent, so no container layout params apply and nothing is attached.
   */
  @NonNull
  public static SiqItemMsgWidgetLikeRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SiqItemMsgWidgetLikeRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Passing false keeps the return value as the
    // layout root, which bind must receive; a true flag would make inflate return the parent.
    View root = inflater.inflate(R.layout.siq_item_msg_widget_like_rating, parent, false);
    // When attaching is requested, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiqItemMsgWidgetLikeRatingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // The labeled block lets each failed check exit with one break and share a single throw path
    // after the block.
    missingId: {
      id = R.id.connector_view;
      View connectorView = ViewBindings.findChildViewById(rootView, id);
      if (connectorView == null) {
        break missingId;
      }

      id = R.id.siq_chat_card_dislike_icon;
      ImageView siqChatCardDislikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (siqChatCardDislikeIcon == null) {
        break missingId;
      }

      id = R.id.siq_chat_card_dislike_parent;
      LinearLayout siqChatCardDislikeParent = ViewBindings.findChildViewById(rootView, id);
      if (siqChatCardDislikeParent == null) {
        break missingId;
      }

      id = R.id.siq_chat_card_dislike_text;
      TextView siqChatCardDislikeText = ViewBindings.findChildViewById(rootView, id);
      if (siqChatCardDislikeText == null) {
        break missingId;
      }

      id = R.id.siq_chat_card_image;
      ImageView siqChatCardImage = ViewBindings.findChildViewById(rootView, id);
      if (siqChatCardImage == null) {
        break missingId;
      }

      id = R.id.siq_chat_card_like_icon;
      ImageView siqChatCardLikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (siqChatCardLikeIcon == null) {
        break missingId;
      }

      id = R.id.siq_chat_card_like_parent;
      LinearLayout siqChatCardLikeParent = ViewBindings.findChildViewById(rootView, id);
      if (siqChatCardLikeParent == null) {
        break missingId;
      }

      id = R.id.siq_chat_card_like_rating_parent;
      LinearLayout siqChatCardLikeRatingParent = ViewBindings.findChildViewById(rootView, id);
      if (siqChatCardLikeRatingParent == null) {
        break missingId;
      }

      id = R.id.siq_chat_card_like_text;
      TextView siqChatCardLikeText = ViewBindings.findChildViewById(rootView, id);
      if (siqChatCardLikeText == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException, so the time
      // view lookup after it never runs.
      ConstraintLayout siqChatCardTypeRatingLike = (ConstraintLayout) rootView;

      // The id entry siq_widget_like_timeView is used as it stands; its mixed case is part of the
      // resource name that an error message would show.
      id = R.id.siq_widget_like_timeView;
      TextView siqWidgetLikeTimeView = ViewBindings.findChildViewById(rootView, id);
      if (siqWidgetLikeTimeView == null) {
        break missingId;
      }

      // This is reached only after every lookup, dislike and like views alike, has found its view.
      return new SiqItemMsgWidgetLikeRatingBinding((ConstraintLayout) rootView, connectorView,
          siqChatCardDislikeIcon, siqChatCardDislikeParent, siqChatCardDislikeText, siqChatCardImage,
          siqChatCardLikeIcon, siqChatCardLikeParent, siqChatCardLikeRatingParent,
          siqChatCardLikeText, siqChatCardTypeRatingLike, siqWidgetLikeTimeView);
    }
    // Example: if the like side is missing siq_chat_card_like_parent, then seven lookups pass, id
    // is left at that id, and the message names a resource of the form
    // package:id/siq_chat_card_like_parent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
