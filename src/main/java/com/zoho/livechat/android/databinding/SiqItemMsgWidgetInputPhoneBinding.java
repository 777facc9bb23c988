/*
 * Holds typed references to the views of the phone-input message layout, so callers can reach each
 * view without repeating id lookups. An instance comes from one of two paths: inflate parses the
 * layout and hands its root to bind, or bind is called directly on a root the caller already has.
 * bind looks up the required children by id in a fixed order and stops at the first one that is
 * absent, throwing with that id's resource name. Only when every lookup succeeds does it call the
 * private constructor, so a built instance never holds a null field. The root must be a
 * ConstraintLayout, and it is exposed both through getRoot and as siqChatCardTypeInputPhone.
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
 * All fields are final and are set once from bind's results, so a binding keeps pointing at the
 * same view tree for its whole life.
 */
public final class SiqItemMsgWidgetInputPhoneBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout; getRoot returns it, and it is the same object as
   * siqChatCardTypeInputPhone.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View connectorView;

  @NonNull
  public final ImageView siqChatCardImage;

  @NonNull
  public final LinearLayout siqChatCardInputCcode;

  @NonNull
  public final ImageView siqChatCardInputCcodeDropdown;

  @NonNull
  public final TextView siqChatCardInputCcodeText;

  @NonNull
  public final TextView siqChatCardInputErrorview;

  @NonNull
  public final EditText siqChatCardInputPhoneEdittext;

  @NonNull
  public final LinearLayout siqChatCardInputPhoneParent;

  @NonNull
  public final RelativeLayout siqChatCardInputSendButton;

  /**
   * This field is not found by an id lookup. bind fills it by casting the root view itself.
   */
  @NonNull
  public final ConstraintLayout siqChatCardTypeInputPhone;

  @NonNull
  public final TextView siqInputPhoneTimetextview;

  /**
   * The constructor is private so that instances come only from bind, after each view has been
   * checked to be non-null.
   */
  private SiqItemMsgWidgetInputPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull View connectorView, @NonNull ImageView siqChatCardImage,
      @NonNull LinearLayout siqChatCardInputCcode, @NonNull ImageView siqChatCardInputCcodeDropdown,
      @NonNull TextView siqChatCardInputCcodeText, @NonNull TextView siqChatCardInputErrorview,
      @NonNull EditText siqChatCardInputPhoneEdittext,
      @NonNull LinearLayout siqChatCardInputPhoneParent,
      @NonNull RelativeLayout siqChatCardInputSendButton,
      @NonNull ConstraintLayout siqChatCardTypeInputPhone,
      @NonNull TextView siqInputPhoneTimetextview) {
    this.rootView = rootView;
    this.connectorView = connectorView;
    this.siqChatCardImage = siqChatCardImage;
    this.siqChatCardInputCcode = siqChatCardInputCcode;
    this.siqChatCardInputCcodeDropdown = siqChatCardInputCcodeDropdown;
    this.siqChatCardInputCcodeText = siqChatCardInputCcodeText;
    this.siqChatCardInputErrorview = siqChatCardInputErrorview;
    this.siqChatCardInputPhoneEdittext = siqChatCardInputPhoneEdittext;
    this.siqChatCardInputPhoneParent = siqChatCardInputPhoneParent;
    this.siqChatCardInputSendButton = siqChatCardInputSendButton;
    this.siqChatCardTypeInputPhone = siqChatCardTypeInputPhone;
    this.siqInputPhoneTimetextview = siqInputPhoneTimetextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static SiqItemMsgWidgetInputPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SiqItemMsgWidgetInputPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params, and attach is always false. With attach
    // set to true, inflate would return the parent instead of the layout's own root, and bind
    // needs that own root.
    View root = inflater.inflate(R.layout.siq_item_msg_widget_input_phone, parent, false);
    // Attaching calls addView on parent, so a caller that passes true must also pass a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiqItemMsgWidgetInputPhoneBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Any break leaves this labeled block and skips the constructor, landing on the throw below.
    // The only normal exit is the return.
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

      id = R.id.siq_chat_card_input_ccode;
      LinearLayout siqChatCardInputCcode = ViewBindings.findChildViewById(rootView, id);
      if (siqChatCardInputCcode == null) {
        break missingId;
      }

      id = R.id.siq_chat_card_input_ccode_dropdown;
      ImageView siqChatCardInputCcodeDropdown = ViewBindings.findChildViewById(rootView, id);
      if (siqChatCardInputCcodeDropdown == null) {
        break missingId;
      }

      id = R.id.siq_chat_card_input_ccode_text;
      TextView siqChatCardInputCcodeText = ViewBindings.findChildViewById(rootView, id);
      if (siqChatCardInputCcodeText == null) {
        break missingId;
      }

      id = R.id.siq_chat_card_input_errorview;
      TextView siqChatCardInputErrorview = ViewBindings.findChildViewById(rootView, id);
      if (siqChatCardInputErrorview == null) {
        break missingId;
      }

      id = R.id.siq_chat_card_input_phone_edittext;
      EditText siqChatCardInputPhoneEdittext = ViewBindings.findChildViewById(rootView, id);
      if (siqChatCardInputPhoneEdittext == null) {
        break missingId;
      }

      id = R.id.siq_chat_card_input_phone_parent;
      LinearLayout siqChatCardInputPhoneParent = ViewBindings.findChildViewById(rootView, id);
      if (siqChatCardInputPhoneParent == null) {
        break missingId;
      }

      id = R.id.siq_chat_card_input_send_button;
      RelativeLayout siqChatCardInputSendButton = ViewBindings.findChildViewById(rootView, id);
      if (siqChatCardInputSendButton == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException before the
      // time-text lookup runs.
      ConstraintLayout siqChatCardTypeInputPhone = (ConstraintLayout) rootView;

      id = R.id.siq_input_phone_timetextview;
      TextView siqInputPhoneTimetextview = ViewBindings.findChildViewById(rootView, id);
      if (siqInputPhoneTimetextview == null) {
        break missingId;
      }

      // Reaching this line means all ten id lookups found a view.
      return new SiqItemMsgWidgetInputPhoneBinding((ConstraintLayout) rootView, connectorView,
          siqChatCardImage, siqChatCardInputCcode, siqChatCardInputCcodeDropdown,
          siqChatCardInputCcodeText, siqChatCardInputErrorview, siqChatCardInputPhoneEdittext,
          siqChatCardInputPhoneParent, siqChatCardInputSendButton, siqChatCardTypeInputPhone,
          siqInputPhoneTimetextview);
    }
    // id still holds the value set just before the failed lookup. For example, if only
    // siq_chat_card_input_errorview is absent, the first five lookups pass and the message names a
    // resource of the form package:id/siq_chat_card_input_errorview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
