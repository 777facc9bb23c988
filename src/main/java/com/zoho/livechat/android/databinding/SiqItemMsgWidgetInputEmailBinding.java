/*
 * Binds the views of the siq_item_msg_widget_input_email layout to typed final fields: the email
 * EditText, its error TextView, the send button container and a time TextView. inflate creates the
 * view tree and passes it to bind, and bind can also be called on a view inflated elsewhere. bind
 * checks each required child in a fixed order and throws on the first absent one, so every field
 * of a returned instance is non-null. The root ConstraintLayout also serves as
 * siqChatCardTypeInputEmail.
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

public final class SiqItemMsgWidgetInputEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View connectorView;

  @NonNull
  public final ImageView siqChatCardImage;

  @NonNull
  public final EditText siqChatCardInputEmailEdittext;

  @NonNull
  public final LinearLayout siqChatCardInputEmailParent;

  @NonNull
  public final TextView siqChatCardInputErrorview;

  @NonNull
  public final RelativeLayout siqChatCardInputSendButton;

  @NonNull
  public final ConstraintLayout siqChatCardTypeInputEmail;

  @NonNull
  public final TextView siqInputEmailTimetextview;

  /**
   * Private; bind is the only caller and passes each argument only after its null check.
   */
  private SiqItemMsgWidgetInputEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View connectorView, @NonNull ImageView siqChatCardImage,
      @NonNull EditText siqChatCardInputEmailEdittext,
      @NonNull LinearLayout siqChatCardInputEmailParent,
      @NonNull TextView siqChatCardInputErrorview,
      @NonNull RelativeLayout siqChatCardInputSendButton,
      @NonNull ConstraintLayout siqChatCardTypeInputEmail,
      @NonNull TextView siqInputEmailTimetextview) {
    this.rootView = rootView;
    this.connectorView = connectorView;
    this.siqChatCardImage = siqChatCardImage;
    this.siqChatCardInputEmailEdittext = siqChatCardInputEmailEdittext;
    this.siqChatCardInputEmailParent = siqChatCardInputEmailParent;
    this.siqChatCardInputErrorview = siqChatCardInputErrorview;
    this.siqChatCardInputSendButton = siqChatCardInputSendButton;
    this.siqChatCardTypeInputEmail = siqChatCardTypeInputEmail;
    this.siqInputEmailTimetextview = siqInputEmailTimetextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiqItemMsgWidgetInputEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SiqItemMsgWidgetInputEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout parameters, while the flag
    // below decides whether to attach.
    View root = inflater.inflate(R.layout.siq_item_msg_widget_input_email, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiqItemMsgWidgetInputEmailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error path can name the view that failed.
    int id;
    // Each null result breaks to the throw after this block; the return inside is reached only
    // when all seven lookups succeed.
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

      id = R.id.siq_chat_card_input_email_edittext;
      EditText siqChatCardInputEmailEdittext = ViewBindings.findChildViewById(rootView, id);
      if (siqChatCardInputEmailEdittext == null) {
        break missingId;
      }

      id = R.id.siq_chat_card_input_email_parent;
      LinearLayout siqChatCardInputEmailParent = ViewBindings.findChildViewById(rootView, id);
      if (siqChatCardInputEmailParent == null) {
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

      // The root itself carries this id, so it is cast rather than looked up; a root of another
      // type throws ClassCastException, not the NullPointerException below.
      ConstraintLayout siqChatCardTypeInputEmail = (ConstraintLayout) rootView;

      id = R.id.siq_input_email_timetextview;
      TextView siqInputEmailTimetextview = ViewBindings.findChildViewById(rootView, id);
      if (siqInputEmailTimetextview == null) {
        break missingId;
      }

      return new SiqItemMsgWidgetInputEmailBinding((ConstraintLayout) rootView, connectorView,
          siqChatCardImage, siqChatCardInputEmailEdittext, siqChatCardInputEmailParent,
          siqChatCardInputErrorview, siqChatCardInputSendButton, siqChatCardTypeInputEmail,
          siqInputEmailTimetextview);
    }
    // Example: with siq_chat_card_input_errorview absent, the first four lookups pass, id stays at
    // that id, and the message names it as package:id/siq_chat_card_input_errorview. Lookups after
    // the first failure never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
