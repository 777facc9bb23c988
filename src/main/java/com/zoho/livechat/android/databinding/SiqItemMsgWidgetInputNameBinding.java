/*
 * Binds the views of the siq_item_msg_widget_input_name layout to typed final fields, among them
 * the name EditText, its error TextView, the send button and its icon, and a time TextView. Both
 * inflate overloads inflate the layout and pass the result to bind, which can also be used on its
 * own for a view inflated elsewhere. bind looks the children up one at a time. It either builds
 * the object with all of them or throws, naming the first one not found. The root ConstraintLayout
 * is stored both as rootView and as siqChatCardTypeInputName.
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

import com.zoho.livechat.android.R;

import androidx.viewbinding.ViewBinding;

public final class SiqItemMsgWidgetInputNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View connectorView;

  @NonNull
  public final ImageView siqChatCardImage;

  @NonNull
  public final TextView siqChatCardInputErrorview;

  @NonNull
  public final EditText siqChatCardInputNameEdittext;

  @NonNull
  public final LinearLayout siqChatCardInputNameParent;

  @NonNull
  public final RelativeLayout siqChatCardInputSendButton;

  /**
   * Looked up by its own id, separately from siqChatCardInputSendButton, so the icon and its
   * container are two distinct views.
   */
  @NonNull
  public final ImageView siqChatCardInputSendButtonIcon;

  @NonNull
  public final ConstraintLayout siqChatCardTypeInputName;

  @NonNull
  public final TextView siqInputNameTimetextview;

  /**
   * Private; bind is the only caller and passes every argument non-null.
   */
  private SiqItemMsgWidgetInputNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull View connectorView, @NonNull ImageView siqChatCardImage,
      @NonNull TextView siqChatCardInputErrorview,
      @NonNull EditText siqChatCardInputNameEdittext,
      @NonNull LinearLayout siqChatCardInputNameParent,
      @NonNull RelativeLayout siqChatCardInputSendButton,
      @NonNull ImageView siqChatCardInputSendButtonIcon,
      @NonNull ConstraintLayout siqChatCardTypeInputName,
      @NonNull TextView siqInputNameTimetextview) {
    this.rootView = rootView;
    this.connectorView = connectorView;
    this.siqChatCardImage = siqChatCardImage;
    this.siqChatCardInputErrorview = siqChatCardInputErrorview;
    this.siqChatCardInputNameEdittext = siqChatCardInputNameEdittext;
    this.siqChatCardInputNameParent = siqChatCardInputNameParent;
    this.siqChatCardInputSendButton = siqChatCardInputSendButton;
    this.siqChatCardInputSendButtonIcon = siqChatCardInputSendButtonIcon;
    this.siqChatCardTypeInputName = siqChatCardTypeInputName;
    this.siqInputNameTimetextview = siqInputNameTimetextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiqItemMsgWidgetInputNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created without layout parameters
    // from a parent and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SiqItemMsgWidgetInputNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so only the flag below decides attachment, while a non-null
    // parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.siq_item_msg_widget_input_name, parent, false);
    // parent may be null only when this flag is false; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiqItemMsgWidgetInputNameBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup; after a break it still holds the id that failed.
    int id;
    // Null results break to the throw below; the return inside the block needs all eight lookups
    // to succeed.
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

      id = R.id.siq_chat_card_input_name_edittext;
      EditText siqChatCardInputNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (siqChatCardInputNameEdittext == null) {
        break missingId;
      }

      id = R.id.siq_chat_card_input_name_parent;
      LinearLayout siqChatCardInputNameParent = ViewBindings.findChildViewById(rootView, id);
      if (siqChatCardInputNameParent == null) {
        break missingId;
      }

      id = R.id.siq_chat_card_input_send_button;
      RelativeLayout siqChatCardInputSendButton = ViewBindings.findChildViewById(rootView, id);
      if (siqChatCardInputSendButton == null) {
        break missingId;
      }

      id = R.id.siq_chat_card_input_send_button_icon;
      ImageView siqChatCardInputSendButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (siqChatCardInputSendButtonIcon == null) {
        break missingId;
      }

      // The root is this view, so it is cast rather than searched for and needs no null check; a
      // root of another type throws ClassCastException.
      ConstraintLayout siqChatCardTypeInputName = (ConstraintLayout) rootView;

      id = R.id.siq_input_name_timetextview;
      TextView siqInputNameTimetextview = ViewBindings.findChildViewById(rootView, id);
      if (siqInputNameTimetextview == null) {
        break missingId;
      }

      return new SiqItemMsgWidgetInputNameBinding((ConstraintLayout) rootView, connectorView,
          siqChatCardImage, siqChatCardInputErrorview, siqChatCardInputNameEdittext,
          siqChatCardInputNameParent, siqChatCardInputSendButton, siqChatCardInputSendButtonIcon,
          siqChatCardTypeInputName, siqInputNameTimetextview);
    }
    // Example: if only siq_chat_card_input_send_button_icon is absent, the six lookups before it
    // pass, id holds that id, and the message reads "Missing required view with ID: " followed by
    // package:id/siq_chat_card_input_send_button_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
