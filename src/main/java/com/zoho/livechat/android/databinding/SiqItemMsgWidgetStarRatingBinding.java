/*
 * Holds typed references to the views of a star-rating chat card whose root is a ConstraintLayout,
 * so callers need not look each one up. The inflate overloads build the view tree from
 * R.layout.siq_item_msg_widget_star_rating and pass its root to bind. bind finds every required
 * child by id in a fixed order, then the private constructor stores them in final fields. If a
 * child is absent, bind stops at the first missing id and throws a NullPointerException that names
 * it, so a returned binding has every field set. The star row has ten image slots, and each one is
 * paired with a RelativeLayout holder.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.livechat.android.R;

import androidx.viewbinding.ViewBinding;

public final class SiqItemMsgWidgetStarRatingBinding implements ViewBinding {
  /**
   * The same object as siqChatCardTypeRatingStar; getRoot returns it typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View connectorView;

  @NonNull
  public final ImageView siqChatCardImage;

  @NonNull
  public final LinearLayout siqChatCardStarParent;

  /**
   * Not found by a child lookup: bind sets it to the root view itself, so writes through this
   * field and through getRoot reach the same layout.
   */
  @NonNull
  public final ConstraintLayout siqChatCardTypeRatingStar;

  /**
   * Each siqStarN image has its own siqStarNParent holder, with N from 1 to 10; fields are
   * declared in id name order, which puts 10 right after 1.
   */
  @NonNull
  public final ImageView siqStar1;

  @NonNull
  public final ImageView siqStar10;

  @NonNull
  public final RelativeLayout siqStar10Parent;

  @NonNull
  public final RelativeLayout siqStar1Parent;

  @NonNull
  public final ImageView siqStar2;

  @NonNull
  public final RelativeLayout siqStar2Parent;

  @NonNull
  public final ImageView siqStar3;

  @NonNull
  public final RelativeLayout siqStar3Parent;

  @NonNull
  public final ImageView siqStar4;

  @NonNull
  public final RelativeLayout siqStar4Parent;

  @NonNull
  public final ImageView siqStar5;

  @NonNull
  public final RelativeLayout siqStar5Parent;

  @NonNull
  public final ImageView siqStar6;

  @NonNull
  public final RelativeLayout siqStar6Parent;

  @NonNull
  public final ImageView siqStar7;

  @NonNull
  public final RelativeLayout siqStar7Parent;

  @NonNull
  public final ImageView siqStar8;

  @NonNull
  public final RelativeLayout siqStar8Parent;

  @NonNull
  public final ImageView siqStar9;

  @NonNull
  public final RelativeLayout siqStar9Parent;

  @NonNull
  public final LinearLayout siqStarWidgetStatusLayout;

  @NonNull
  public final TextView siqStarWidgetTimetextview;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references without checking them.
   */
  private SiqItemMsgWidgetStarRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View connectorView, @NonNull ImageView siqChatCardImage,
      @NonNull LinearLayout siqChatCardStarParent,
      @NonNull ConstraintLayout siqChatCardTypeRatingStar, @NonNull ImageView siqStar1,
      @NonNull ImageView siqStar10, @NonNull RelativeLayout siqStar10Parent,
      @NonNull RelativeLayout siqStar1Parent, @NonNull ImageView siqStar2,
      @NonNull RelativeLayout siqStar2Parent, @NonNull ImageView siqStar3,
      @NonNull RelativeLayout siqStar3Parent, @NonNull ImageView siqStar4,
      @NonNull RelativeLayout siqStar4Parent, @NonNull ImageView siqStar5,
      @NonNull RelativeLayout siqStar5Parent, @NonNull ImageView siqStar6,
      @NonNull RelativeLayout siqStar6Parent, @NonNull ImageView siqStar7,
      @NonNull RelativeLayout siqStar7Parent, @NonNull ImageView siqStar8,
      @NonNull RelativeLayout siqStar8Parent, @NonNull ImageView siqStar9,
      @NonNull RelativeLayout siqStar9Parent,
      @NonNull LinearLayout siqStarWidgetStatusLayout,
      @NonNull TextView siqStarWidgetTimetextview) {
    this.rootView = rootView;
    this.connectorView = connectorView;
    this.siqChatCardImage = siqChatCardImage;
    this.siqChatCardStarParent = siqChatCardStarParent;
    this.siqChatCardTypeRatingStar = siqChatCardTypeRatingStar;
    this.siqStar1 = siqStar1;
    this.siqStar10 = siqStar10;
    this.siqStar10Parent = siqStar10Parent;
    this.siqStar1Parent = siqStar1Parent;
    this.siqStar2 = siqStar2;
    this.siqStar2Parent = siqStar2Parent;
    this.siqStar3 = siqStar3;
    this.siqStar3Parent = siqStar3Parent;
    this.siqStar4 = siqStar4;
    this.siqStar4Parent = siqStar4Parent;
    this.siqStar5 = siqStar5;
    this.siqStar5Parent = siqStar5Parent;
    this.siqStar6 = siqStar6;
    this.siqStar6Parent = siqStar6Parent;
    this.siqStar7 = siqStar7;
    this.siqStar7Parent = siqStar7Parent;
    this.siqStar8 = siqStar8;
    this.siqStar8Parent = siqStar8Parent;
    this.siqStar9 = siqStar9;
    this.siqStar9Parent = siqStar9Parent;
    this.siqStarWidgetStatusLayout = siqStarWidgetStatusLayout;
    this.siqStarWidgetTimetextview = siqStarWidgetTimetextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static SiqItemMsgWidgetStarRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and adds the root afterwards when asked, so the parent still supplies
   * the root's layout params while attaching happens in one place.
   */
  @NonNull
  public static SiqItemMsgWidgetStarRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params that fit that parent
    // without adding the root to it.
    View root = inflater.inflate(R.layout.siq_item_msg_widget_star_rating, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, for example a reused list row; rootView
   * must be a ConstraintLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static SiqItemMsgWidgetStarRatingBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    // Every failed lookup breaks out of this block to the error lines below; the only normal exit
    // is the return at its end.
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

      id = R.id.siq_chat_card_star_parent;
      LinearLayout siqChatCardStarParent = ViewBindings.findChildViewById(rootView, id);
      if (siqChatCardStarParent == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than by id, because the card container is the root
      // itself.
      ConstraintLayout siqChatCardTypeRatingStar = (ConstraintLayout) rootView;

      id = R.id.siq_star_1;
      ImageView siqStar1 = ViewBindings.findChildViewById(rootView, id);
      if (siqStar1 == null) {
        break missingId;
      }

      // Lookups run in declaration order: if siq_star_1 is found but siq_star_10 is not, the break
      // leaves id equal to R.id.siq_star_10 and no later id is checked.
      id = R.id.siq_star_10;
      ImageView siqStar10 = ViewBindings.findChildViewById(rootView, id);
      if (siqStar10 == null) {
        break missingId;
      }

      id = R.id.siq_star_10_parent;
      RelativeLayout siqStar10Parent = ViewBindings.findChildViewById(rootView, id);
      if (siqStar10Parent == null) {
        break missingId;
      }

      id = R.id.siq_star_1_parent;
      RelativeLayout siqStar1Parent = ViewBindings.findChildViewById(rootView, id);
      if (siqStar1Parent == null) {
        break missingId;
      }

      id = R.id.siq_star_2;
      ImageView siqStar2 = ViewBindings.findChildViewById(rootView, id);
      if (siqStar2 == null) {
        break missingId;
      }

      id = R.id.siq_star_2_parent;
      RelativeLayout siqStar2Parent = ViewBindings.findChildViewById(rootView, id);
      if (siqStar2Parent == null) {
        break missingId;
      }

      id = R.id.siq_star_3;
      ImageView siqStar3 = ViewBindings.findChildViewById(rootView, id);
      if (siqStar3 == null) {
        break missingId;
      }

      id = R.id.siq_star_3_parent;
      RelativeLayout siqStar3Parent = ViewBindings.findChildViewById(rootView, id);
      if (siqStar3Parent == null) {
        break missingId;
      }

      id = R.id.siq_star_4;
      ImageView siqStar4 = ViewBindings.findChildViewById(rootView, id);
      if (siqStar4 == null) {
        break missingId;
      }

      id = R.id.siq_star_4_parent;
      RelativeLayout siqStar4Parent = ViewBindings.findChildViewById(rootView, id);
      if (siqStar4Parent == null) {
        break missingId;
      }

      id = R.id.siq_star_5;
      ImageView siqStar5 = ViewBindings.findChildViewById(rootView, id);
      if (siqStar5 == null) {
        break missingId;
      }

      id = R.id.siq_star_5_parent;
      RelativeLayout siqStar5Parent = ViewBindings.findChildViewById(rootView, id);
      if (siqStar5Parent == null) {
        break missingId;
      }

      id = R.id.siq_star_6;
      ImageView siqStar6 = ViewBindings.findChildViewById(rootView, id);
      if (siqStar6 == null) {
        break missingId;
      }

      id = R.id.siq_star_6_parent;
      RelativeLayout siqStar6Parent = ViewBindings.findChildViewById(rootView, id);
      if (siqStar6Parent == null) {
        break missingId;
      }

      id = R.id.siq_star_7;
      ImageView siqStar7 = ViewBindings.findChildViewById(rootView, id);
      if (siqStar7 == null) {
        break missingId;
      }

      id = R.id.siq_star_7_parent;
      RelativeLayout siqStar7Parent = ViewBindings.findChildViewById(rootView, id);
      if (siqStar7Parent == null) {
        break missingId;
      }

      id = R.id.siq_star_8;
      ImageView siqStar8 = ViewBindings.findChildViewById(rootView, id);
      if (siqStar8 == null) {
        break missingId;
      }

      id = R.id.siq_star_8_parent;
      RelativeLayout siqStar8Parent = ViewBindings.findChildViewById(rootView, id);
      if (siqStar8Parent == null) {
        break missingId;
      }

      id = R.id.siq_star_9;
      ImageView siqStar9 = ViewBindings.findChildViewById(rootView, id);
      if (siqStar9 == null) {
        break missingId;
      }

      id = R.id.siq_star_9_parent;
      RelativeLayout siqStar9Parent = ViewBindings.findChildViewById(rootView, id);
      if (siqStar9Parent == null) {
        break missingId;
      }

      id = R.id.siq_star_widget_status_layout;
      LinearLayout siqStarWidgetStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (siqStarWidgetStatusLayout == null) {
        break missingId;
      }

      id = R.id.siq_star_widget_timetextview;
      TextView siqStarWidgetTimetextview = ViewBindings.findChildViewById(rootView, id);
      if (siqStarWidgetTimetextview == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as the rating card container, so both
      // fields refer to one object.
      return new SiqItemMsgWidgetStarRatingBinding((ConstraintLayout) rootView, connectorView,
          siqChatCardImage, siqChatCardStarParent, siqChatCardTypeRatingStar, siqStar1, siqStar10,
          siqStar10Parent, siqStar1Parent, siqStar2, siqStar2Parent, siqStar3, siqStar3Parent,
          siqStar4, siqStar4Parent, siqStar5, siqStar5Parent, siqStar6, siqStar6Parent, siqStar7,
          siqStar7Parent, siqStar8, siqStar8Parent, siqStar9, siqStar9Parent,
          siqStarWidgetStatusLayout, siqStarWidgetTimetextview);
    }
    // Resource names come back in package:type/entry form, so a missing siq_star_10 is reported by
    // its full id name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so callers never receive a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
