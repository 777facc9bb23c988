/*
 * Binds the parts of a replied-message preview. The layout is inflated straight into a parent
 * supplied by the caller, and that parent becomes the binding's root. bind then finds the
 * attachment icon, the background, the two text views and the two bar views by id. It throws a
 * NullPointerException naming the first one that is missing. Only an attaching inflate form is
 * offered, with no detached variant.
 */
package com.zoho.livechat.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.modules.common.ui.views.MobilistenTextView;

import androidx.viewbinding.ViewBinding;

public final class SiqItemRepliedMessageBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever view bind receives; after inflate, it is the
   * parent container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageRepliedAttachmentType;

  @NonNull
  public final View repliedMessageBackground;

  @NonNull
  public final MobilistenTextView textViewRepliedMessage;

  @NonNull
  public final MobilistenTextView textViewRepliedMessageSenderName;

  @NonNull
  public final View verticalBar;

  @NonNull
  public final View verticalBarBottomSpace;

  private SiqItemRepliedMessageBinding(@NonNull View rootView,
      @NonNull ImageView imageRepliedAttachmentType, @NonNull View repliedMessageBackground,
      @NonNull MobilistenTextView textViewRepliedMessage,
      @NonNull MobilistenTextView textViewRepliedMessageSenderName, @NonNull View verticalBar,
      @NonNull View verticalBarBottomSpace) {
    this.rootView = rootView;
    this.imageRepliedAttachmentType = imageRepliedAttachmentType;
    this.repliedMessageBackground = repliedMessageBackground;
    this.textViewRepliedMessage = textViewRepliedMessage;
    this.textViewRepliedMessageSenderName = textViewRepliedMessageSenderName;
    this.verticalBar = verticalBar;
    this.verticalBarBottomSpace = verticalBarBottomSpace;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the layout's views are added to it directly and it is the container
   * that the lookups search.
   */
  @NonNull
  public static SiqItemRepliedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks for a null parent despite the annotation and fails early with the message "parent"
    // instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent at once; its return value is
    // ignored because bind works from parent.
    inflater.inflate(R.layout.siq_item_replied_message, parent);
    // Binding to parent means getRoot returns the caller's container, not a view that this layout
    // created.
    return bind(parent);
  }

  /**
   * No cast is made, so rootView can be any view that contains these ids.
   */
  @NonNull
  public static SiqItemRepliedMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_replied_attachment_type;
      ImageView imageRepliedAttachmentType = ViewBindings.findChildViewById(rootView, id);
      if (imageRepliedAttachmentType == null) {
        break missingId;
      }

      id = R.id.replied_message_background;
      View repliedMessageBackground = ViewBindings.findChildViewById(rootView, id);
      if (repliedMessageBackground == null) {
        break missingId;
      }

      id = R.id.text_view_replied_message;
      MobilistenTextView textViewRepliedMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewRepliedMessage == null) {
        break missingId;
      }

      id = R.id.text_view_replied_message_sender_name;
      MobilistenTextView textViewRepliedMessageSenderName = ViewBindings.findChildViewById(rootView, id);
      if (textViewRepliedMessageSenderName == null) {
        break missingId;
      }

      id = R.id.vertical_bar;
      View verticalBar = ViewBindings.findChildViewById(rootView, id);
      if (verticalBar == null) {
        break missingId;
      }

      id = R.id.vertical_bar_bottom_space;
      View verticalBarBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (verticalBarBottomSpace == null) {
        break missingId;
      }

      // The lookups above run in field order; the first one that returns null leaves its id in id
      // for the error message.
      return new SiqItemRepliedMessageBinding(rootView, imageRepliedAttachmentType,
          repliedMessageBackground, textViewRepliedMessage, textViewRepliedMessageSenderName,
          verticalBar, verticalBarBottomSpace);
    }
    // For a missing vertical_bar, the text ends with that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
