/*
 * Provides typed fields for the links message layout, which contains two RecyclerViews and the
 * LinearLayouts around the action list. inflate parses the layout, attaches it to the parent only
 * on request, and delegates to bind. bind resolves six child ids in order, breaking out to a
 * NullPointerException that names the first absent id. After that it casts the root to
 * ConstraintLayout for both getRoot and siqChatCardTypeLinks. Only a fully resolved set reaches
 * the private constructor.
 */
package com.zoho.livechat.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zoho.livechat.android.R;

/**
 * Each field is final and non-null once bind has built the instance.
 */
public final class SiqItemMsgWidgetLinksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View connectorView;

  /**
   * Typed as AppCompatImageView. If the view with this id is an ImageView of another class, the
   * assignment in bind throws ClassCastException rather than breaking out.
   */
  @NonNull
  public final AppCompatImageView siqChatCardImage;

  @NonNull
  public final RecyclerView siqChatCardLinksActionlist;

  @NonNull
  public final LinearLayout siqChatCardLinksActionlistLayout;

  @NonNull
  public final LinearLayout siqChatCardLinksActionlistParent;

  @NonNull
  public final RecyclerView siqChatCardLinksList;

  /**
   * This is the same object as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout siqChatCardTypeLinks;

  /**
   * The constructor is private so that a binding exists only after bind has checked every view.
   */
  private SiqItemMsgWidgetLinksBinding(@NonNull ConstraintLayout rootView,
      @NonNull View connectorView, @NonNull AppCompatImageView siqChatCardImage,
      @NonNull RecyclerView siqChatCardLinksActionlist,
      @NonNull LinearLayout siqChatCardLinksActionlistLayout,
      @NonNull LinearLayout siqChatCardLinksActionlistParent,
      @NonNull RecyclerView siqChatCardLinksList,
      @NonNull ConstraintLayout siqChatCardTypeLinks) {
    this.rootView = rootView;
    this.connectorView = connectorView;
    this.siqChatCardImage = siqChatCardImage;
    this.siqChatCardLinksActionlist = siqChatCardLinksActionlist;
    this.siqChatCardLinksActionlistLayout = siqChatCardLinksActionlistLayout;
    this.siqChatCardLinksActionlistParent = siqChatCardLinksActionlistParent;
    this.siqChatCardLinksList = siqChatCardLinksList;
    this.siqChatCardTypeLinks = siqChatCardTypeLinks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiqItemMsgWidgetLinksBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates detached, with no parent to provide layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SiqItemMsgWidgetLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout's own root; the parent is used only
    // for layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.siq_item_msg_widget_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiqItemMsgWidgetLinksBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Each break exits this block and reaches the throw; success leaves through the return inside.
    missingId: {
      id = R.id.connector_view;
      View connectorView = ViewBindings.findChildViewById(rootView, id);
      if (connectorView == null) {
        break missingId;
      }

      id = R.id.siq_chat_card_image;
      // The view found is cast to the declared AppCompatImageView type as it is assigned.
      AppCompatImageView siqChatCardImage = ViewBindings.findChildViewById(rootView, id);
      if (siqChatCardImage == null) {
        break missingId;
      }

      id = R.id.siq_chat_card_links_actionlist;
      RecyclerView siqChatCardLinksActionlist = ViewBindings.findChildViewById(rootView, id);
      if (siqChatCardLinksActionlist == null) {
        break missingId;
      }

      id = R.id.siq_chat_card_links_actionlist_layout;
      LinearLayout siqChatCardLinksActionlistLayout = ViewBindings.findChildViewById(rootView, id);
      if (siqChatCardLinksActionlistLayout == null) {
        break missingId;
      }

      id = R.id.siq_chat_card_links_actionlist_parent;
      LinearLayout siqChatCardLinksActionlistParent = ViewBindings.findChildViewById(rootView, id);
      if (siqChatCardLinksActionlistParent == null) {
        break missingId;
      }

      id = R.id.siq_chat_card_links_list;
      RecyclerView siqChatCardLinksList = ViewBindings.findChildViewById(rootView, id);
      if (siqChatCardLinksList == null) {
        break missingId;
      }

      // Unlike the other lookups, this cast comes after all six id checks. A root of the wrong
      // type therefore fails only once every child has been found.
      ConstraintLayout siqChatCardTypeLinks = (ConstraintLayout) rootView;

      // The root is cast again for rootView; it is the same object as siqChatCardTypeLinks.
      return new SiqItemMsgWidgetLinksBinding((ConstraintLayout) rootView, connectorView,
          siqChatCardImage, siqChatCardLinksActionlist, siqChatCardLinksActionlistLayout,
          siqChatCardLinksActionlistParent, siqChatCardLinksList, siqChatCardTypeLinks);
    }
    // If siq_chat_card_links_list alone is absent, five lookups pass, id holds
    // R.id.siq_chat_card_links_list, and the message names a resource of the form
    // package:id/siq_chat_card_links_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
