/*
 * Binds the views of the siq_item_msg_widget_input_password layout to typed final fields, among
 * them the password EditText, a visibility icon inside its own RelativeLayout, a button with its
 * text, an error TextView and a time TextView. Both inflate overloads inflate the layout and pass
 * it to bind, which can also wrap a view inflated elsewhere. bind resolves ten children by id in a
 * fixed order. It either constructs the object with all of them or throws on the first one
 * missing, so a returned instance has no null field. The root ConstraintLayout is both rootView
 * and siqChatCardTypeInputPassword.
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

public final class SiqItemMsgWidgetInputPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View connectorView;

  @NonNull
  public final LinearLayout siqChatCardButton;

  @NonNull
  public final TextView siqChatCardButtonText;

  @NonNull
  public final ImageView siqChatCardImage;

  @NonNull
  public final TextView siqChatCardInputErrorview;

  @NonNull
  public final EditText siqChatCardInputPasswordEdittext;

  @NonNull
  public final LinearLayout siqChatCardInputPasswordParent;

  /**
   * Paired with siqChatCardInputPasswordVisibilityLayout; unlike the other ids, both ids are
   * written in camelCase.
   */
  @NonNull
  public final ImageView siqChatCardInputPasswordVisibilityIcon;

  @NonNull
  public final RelativeLayout siqChatCardInputPasswordVisibilityLayout;

  @NonNull
  public final ConstraintLayout siqChatCardTypeInputPassword;

  @NonNull
  public final TextView siqInputPasswordTimetextview;

  /**
   * Private; only bind constructs it, after every looked-up argument has passed its null check.
   */
  private SiqItemMsgWidgetInputPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull View connectorView, @NonNull LinearLayout siqChatCardButton,
      @NonNull TextView siqChatCardButtonText, @NonNull ImageView siqChatCardImage,
      @NonNull TextView siqChatCardInputErrorview,
      @NonNull EditText siqChatCardInputPasswordEdittext,
      @NonNull LinearLayout siqChatCardInputPasswordParent,
      @NonNull ImageView siqChatCardInputPasswordVisibilityIcon,
      @NonNull RelativeLayout siqChatCardInputPasswordVisibilityLayout,
      @NonNull ConstraintLayout siqChatCardTypeInputPassword,
      @NonNull TextView siqInputPasswordTimetextview) {
    this.rootView = rootView;
    this.connectorView = connectorView;
    this.siqChatCardButton = siqChatCardButton;
    this.siqChatCardButtonText = siqChatCardButtonText;
    this.siqChatCardImage = siqChatCardImage;
    this.siqChatCardInputErrorview = siqChatCardInputErrorview;
    this.siqChatCardInputPasswordEdittext = siqChatCardInputPasswordEdittext;
    this.siqChatCardInputPasswordParent = siqChatCardInputPasswordParent;
    this.siqChatCardInputPasswordVisibilityIcon = siqChatCardInputPasswordVisibilityIcon;
    this.siqChatCardInputPasswordVisibilityLayout = siqChatCardInputPasswordVisibilityLayout;
    this.siqChatCardTypeInputPassword = siqChatCardTypeInputPassword;
    this.siqInputPasswordTimetextview = siqInputPasswordTimetextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiqItemMsgWidgetInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: no parent-derived layout parameters and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SiqItemMsgWidgetInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only supplies layout parameters, and the
    // flag below does the attach.
    View root = inflater.inflate(R.layout.siq_item_msg_widget_input_password, parent, false);
    // True with a null parent makes addView throw NullPointerException, so callers must pair true
    // with a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any attach, so if a view is missing, the exception comes with the root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static SiqItemMsgWidgetInputPasswordBinding bind(@NonNull View rootView) {
    // Updated before each lookup; after a break it holds the id whose view was not found.
    int id;
    // A null lookup breaks to the throw below; the return inside needs all ten lookups to succeed.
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

      id = R.id.siq_chat_card_input_errorview;
      TextView siqChatCardInputErrorview = ViewBindings.findChildViewById(rootView, id);
      if (siqChatCardInputErrorview == null) {
        break missingId;
      }

      id = R.id.siq_chat_card_input_password_edittext;
      EditText siqChatCardInputPasswordEdittext = ViewBindings.findChildViewById(rootView, id);
      if (siqChatCardInputPasswordEdittext == null) {
        break missingId;
      }

      id = R.id.siq_chat_card_input_password_parent;
      LinearLayout siqChatCardInputPasswordParent = ViewBindings.findChildViewById(rootView, id);
      if (siqChatCardInputPasswordParent == null) {
        break missingId;
      }

      // The id is matched exactly, camelCase included, against the id declared in the layout.
      id = R.id.siq_chat_card_input_password_visibilityIcon;
      ImageView siqChatCardInputPasswordVisibilityIcon = ViewBindings.findChildViewById(rootView, id);
      if (siqChatCardInputPasswordVisibilityIcon == null) {
        break missingId;
      }

      id = R.id.siq_chat_card_input_password_visibilityLayout;
      RelativeLayout siqChatCardInputPasswordVisibilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (siqChatCardInputPasswordVisibilityLayout == null) {
        break missingId;
      }

      // The root carries this id, so it is cast rather than looked up; a root of another type
      // throws ClassCastException instead of reaching the error path.
      ConstraintLayout siqChatCardTypeInputPassword = (ConstraintLayout) rootView;

      id = R.id.siq_input_password_timetextview;
      TextView siqInputPasswordTimetextview = ViewBindings.findChildViewById(rootView, id);
      if (siqInputPasswordTimetextview == null) {
        break missingId;
      }

      return new SiqItemMsgWidgetInputPasswordBinding((ConstraintLayout) rootView, connectorView,
          siqChatCardButton, siqChatCardButtonText, siqChatCardImage, siqChatCardInputErrorview,
          siqChatCardInputPasswordEdittext, siqChatCardInputPasswordParent,
          siqChatCardInputPasswordVisibilityIcon, siqChatCardInputPasswordVisibilityLayout,
          siqChatCardTypeInputPassword, siqInputPasswordTimetextview);
    }
    // Example: with the visibility layout absent, the first eight lookups pass, id holds
    // R.id.siq_chat_card_input_password_visibilityLayout, and the message reads "Missing required
    // view with ID: " followed by package:id/siq_chat_card_input_password_visibilityLayout. The
    // time text lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
