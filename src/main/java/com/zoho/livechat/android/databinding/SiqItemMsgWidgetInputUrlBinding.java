/*
 * Gives typed access to the views of the URL-input message layout. inflate parses the layout with
 * an optional parent and passes the result to bind, and bind can also be used on an existing root.
 * bind checks seven child ids one after another and throws on the first that is not found, naming
 * that id. Only a fully resolved set of views reaches the private constructor. The root view must
 * be a ConstraintLayout and doubles as the siqChatCardTypeInputUrl field.
 */
package com.zoho.livechat.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zoho.livechat.android.R;

/**
 * An instance is fixed after construction: every view reference is final and non-null.
 */
public final class SiqItemMsgWidgetInputUrlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View connectorView;

  @NonNull
  public final ImageView siqChatCardImage;

  @NonNull
  public final TextView siqChatCardInputErrorview;

  @NonNull
  public final RelativeLayout siqChatCardInputSendButton;

  @NonNull
  public final EditText siqChatCardInputUrlEdittext;

  @NonNull
  public final LinearLayout siqChatCardInputUrlParent;

  /**
   * This holds the same object as rootView, because bind takes it from a cast of the root, not
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout siqChatCardTypeInputUrl;

  @NonNull
  public final TextView siqInputUrlTimetextview;

  /**
   * The constructor is private, so only bind, after its checks, can create a binding.
   */
  private SiqItemMsgWidgetInputUrlBinding(@NonNull ConstraintLayout rootView,
      @NonNull View connectorView, @NonNull ImageView siqChatCardImage,
      @NonNull TextView siqChatCardInputErrorview,
      @NonNull RelativeLayout siqChatCardInputSendButton,
      @NonNull EditText siqChatCardInputUrlEdittext,
      @NonNull LinearLayout siqChatCardInputUrlParent,
      @NonNull ConstraintLayout siqChatCardTypeInputUrl, @NonNull TextView siqInputUrlTimetextview) {
    this.rootView = rootView;
    this.connectorView = connectorView;
    this.siqChatCardImage = siqChatCardImage;
    this.siqChatCardInputErrorview = siqChatCardInputErrorview;
    this.siqChatCardInputSendButton = siqChatCardInputSendButton;
    this.siqChatCardInputUrlEdittext = siqChatCardInputUrlEdittext;
    this.siqChatCardInputUrlParent = siqChatCardInputUrlParent;
    this.siqChatCardTypeInputUrl = siqChatCardTypeInputUrl;
    this.siqInputUrlTimetextview = siqInputUrlTimetextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload supplies a null parent and no attaching, so the returned root is detached.
   */
  @NonNull
  public static SiqItemMsgWidgetInputUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SiqItemMsgWidgetInputUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here so that root is always the layout's own root rather than the
    // parent. Attaching, when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.siq_item_msg_widget_input_url, parent, false);
    // A true flag with a null parent fails at addView, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiqItemMsgWidgetInputUrlBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // A break jumps past the return to the resource-name lookup and throw that follow the block.
    missingId: {
      id = R.id.connector_view;
      View connectorView = ViewBindings.findChildViewById(rootView, id);
      if (connectorView == null) {
        break missingId;
      }

      id = R.id.siq_chat_card_image;
      ImageView siqChatCardImage = ViewBindings.findChildViewById(rootView, id);
      if (siqChatCardImage == null) {
        break missingId;
      }

      id = R.id.siq_chat_card_input_errorview;
      TextView siqChatCardInputErrorview = ViewBindings.findChildViewById(rootView, id);
      if (siqChatCardInputErrorview == null) {
        break missingId;
      }

      id = R.id.siq_chat_card_input_send_button;
      RelativeLayout siqChatCardInputSendButton = ViewBindings.findChildViewById(rootView, id);
      if (siqChatCardInputSendButton == null) {
        break missingId;
      }

      id = R.id.siq_chat_card_input_url_edittext;
      EditText siqChatCardInputUrlEdittext = ViewBindings.findChildViewById(rootView, id);
      if (siqChatCardInputUrlEdittext == null) {
        break missingId;
      }

      id = R.id.siq_chat_card_input_url_parent;
      LinearLayout siqChatCardInputUrlParent = ViewBindings.findChildViewById(rootView, id);
      if (siqChatCardInputUrlParent == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is some other view type, and it runs
      // before the last lookup.
      ConstraintLayout siqChatCardTypeInputUrl = (ConstraintLayout) rootView;

      id = R.id.siq_input_url_timetextview;
      TextView siqInputUrlTimetextview = ViewBindings.findChildViewById(rootView, id);
      if (siqInputUrlTimetextview == null) {
        break missingId;
      }

      // This point is reached only when all seven lookups returned views.
      return new SiqItemMsgWidgetInputUrlBinding((ConstraintLayout) rootView, connectorView,
          siqChatCardImage, siqChatCardInputErrorview, siqChatCardInputSendButton,
          siqChatCardInputUrlEdittext, siqChatCardInputUrlParent, siqChatCardTypeInputUrl,
          siqInputUrlTimetextview);
    }
    // Say connector_view and siq_chat_card_image are found but siq_chat_card_input_errorview is
    // not. Then id equals R.id.siq_chat_card_input_errorview here, and the exception text ends
    // with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
