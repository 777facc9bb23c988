/*
 * Binds the views of the siq_item_msg_widget_image layout to typed final fields so callers can
 * reach each child without their own lookups. Callers either inflate the layout through one of the
 * two inflate overloads, both of which end in bind, or pass an already inflated view to bind
 * directly. bind resolves every required child under the root before it builds the object. If any
 * child is absent it throws before construction, so a returned instance never holds a null field.
 * The root ConstraintLayout is held twice, as rootView for getRoot and as siqChatCardTypeImage.
 */
package com.zoho.livechat.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;

import androidx.viewbinding.ViewBinding;

public final class SiqItemMsgWidgetImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View connectorView;

  @NonNull
  public final CardView siqCardviewBackground;

  @NonNull
  public final ImageView siqChatCardImage;

  @NonNull
  public final RecyclerView siqChatCardLinksActionlist;

  @NonNull
  public final LinearLayout siqChatCardLinksActionlistParent;

  /**
   * Not a separate child: bind fills it with the root view itself, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout siqChatCardTypeImage;

  @NonNull
  public final ImageView siqChatFileproviderIcon;

  @NonNull
  public final LinearLayout siqChatFileproviderParent;

  @NonNull
  public final TextView siqChatFileproviderText;

  @NonNull
  public final LinearLayout siqChatFileproviderTextParent;

  @NonNull
  public final TextView siqChatFileproviderTitle;

  @NonNull
  public final RelativeLayout siqChatFileproviderTitleParent;

  @NonNull
  public final ImageView siqImageAction;

  @NonNull
  public final RelativeLayout siqImageActionParent;

  /**
   * Private, so instances come only from bind, which passes a value for every parameter after
   * checking each looked-up one for null.
   */
  private SiqItemMsgWidgetImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull View connectorView, @NonNull CardView siqCardviewBackground,
      @NonNull ImageView siqChatCardImage, @NonNull RecyclerView siqChatCardLinksActionlist,
      @NonNull LinearLayout siqChatCardLinksActionlistParent,
      @NonNull ConstraintLayout siqChatCardTypeImage, @NonNull ImageView siqChatFileproviderIcon,
      @NonNull LinearLayout siqChatFileproviderParent, @NonNull TextView siqChatFileproviderText,
      @NonNull LinearLayout siqChatFileproviderTextParent,
      @NonNull TextView siqChatFileproviderTitle,
      @NonNull RelativeLayout siqChatFileproviderTitleParent, @NonNull ImageView siqImageAction,
      @NonNull RelativeLayout siqImageActionParent) {
    this.rootView = rootView;
    this.connectorView = connectorView;
    this.siqCardviewBackground = siqCardviewBackground;
    this.siqChatCardImage = siqChatCardImage;
    this.siqChatCardLinksActionlist = siqChatCardLinksActionlist;
    this.siqChatCardLinksActionlistParent = siqChatCardLinksActionlistParent;
    this.siqChatCardTypeImage = siqChatCardTypeImage;
    this.siqChatFileproviderIcon = siqChatFileproviderIcon;
    this.siqChatFileproviderParent = siqChatFileproviderParent;
    this.siqChatFileproviderText = siqChatFileproviderText;
    this.siqChatFileproviderTextParent = siqChatFileproviderTextParent;
    this.siqChatFileproviderTitle = siqChatFileproviderTitle;
    this.siqChatFileproviderTitleParent = siqChatFileproviderTitleParent;
    this.siqImageAction = siqImageAction;
    this.siqImageActionParent = siqImageActionParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiqItemMsgWidgetImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflater has no parent to derive layout parameters from and
    // the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SiqItemMsgWidgetImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, a non-null parent still supplies layout parameters for the root,
    // and the attach step is done by hand just below.
    View root = inflater.inflate(R.layout.siq_item_msg_widget_image, parent, false);
    // A true flag needs a non-null parent: with parent null, addView on it throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws while the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static SiqItemMsgWidgetImageBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it names the view that was not found.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path below; the return
    // inside is reached only when every lookup succeeded.
    missingId: {
      id = R.id.connector_view;
      // findChildViewById searches below rootView for a view with this id and returns null when
      // none has it.
      View connectorView = ViewBindings.findChildViewById(rootView, id);
      if (connectorView == null) {
        break missingId;
      }

      id = R.id.siq_cardview_background;
      CardView siqCardviewBackground = ViewBindings.findChildViewById(rootView, id);
      if (siqCardviewBackground == null) {
        break missingId;
      }

      id = R.id.siq_chat_card_image;
      ImageView siqChatCardImage = ViewBindings.findChildViewById(rootView, id);
      if (siqChatCardImage == null) {
        break missingId;
      }

      id = R.id.siq_chat_card_links_actionlist;
      RecyclerView siqChatCardLinksActionlist = ViewBindings.findChildViewById(rootView, id);
      if (siqChatCardLinksActionlist == null) {
        break missingId;
      }

      id = R.id.siq_chat_card_links_actionlist_parent;
      LinearLayout siqChatCardLinksActionlistParent = ViewBindings.findChildViewById(rootView, id);
      if (siqChatCardLinksActionlistParent == null) {
        break missingId;
      }

      // The root carries this id itself, so it is taken by cast instead of lookup and needs no
      // null check; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout siqChatCardTypeImage = (ConstraintLayout) rootView;

      id = R.id.siq_chat_fileprovider_icon;
      ImageView siqChatFileproviderIcon = ViewBindings.findChildViewById(rootView, id);
      if (siqChatFileproviderIcon == null) {
        break missingId;
      }

      id = R.id.siq_chat_fileprovider_parent;
      LinearLayout siqChatFileproviderParent = ViewBindings.findChildViewById(rootView, id);
      if (siqChatFileproviderParent == null) {
        break missingId;
      }

      id = R.id.siq_chat_fileprovider_text;
      TextView siqChatFileproviderText = ViewBindings.findChildViewById(rootView, id);
      if (siqChatFileproviderText == null) {
        break missingId;
      }

      id = R.id.siq_chat_fileprovider_text_parent;
      LinearLayout siqChatFileproviderTextParent = ViewBindings.findChildViewById(rootView, id);
      if (siqChatFileproviderTextParent == null) {
        break missingId;
      }

      id = R.id.siq_chat_fileprovider_title;
      TextView siqChatFileproviderTitle = ViewBindings.findChildViewById(rootView, id);
      if (siqChatFileproviderTitle == null) {
        break missingId;
      }

      id = R.id.siq_chat_fileprovider_title_parent;
      RelativeLayout siqChatFileproviderTitleParent = ViewBindings.findChildViewById(rootView, id);
      if (siqChatFileproviderTitleParent == null) {
        break missingId;
      }

      id = R.id.siq_image_action;
      ImageView siqImageAction = ViewBindings.findChildViewById(rootView, id);
      if (siqImageAction == null) {
        break missingId;
      }

      id = R.id.siq_image_action_parent;
      RelativeLayout siqImageActionParent = ViewBindings.findChildViewById(rootView, id);
      if (siqImageActionParent == null) {
        break missingId;
      }

      return new SiqItemMsgWidgetImageBinding((ConstraintLayout) rootView, connectorView,
          siqCardviewBackground, siqChatCardImage, siqChatCardLinksActionlist,
          siqChatCardLinksActionlistParent, siqChatCardTypeImage, siqChatFileproviderIcon,
          siqChatFileproviderParent, siqChatFileproviderText, siqChatFileproviderTextParent,
          siqChatFileproviderTitle, siqChatFileproviderTitleParent, siqImageAction,
          siqImageActionParent);
    }
    // Example: if siq_chat_card_image is absent, the checks for connector_view and
    // siq_cardview_background pass, id is left at R.id.siq_chat_card_image, and the message ends
    // with the full resource name in the form package:id/siq_chat_card_image. Only the first
    // missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
