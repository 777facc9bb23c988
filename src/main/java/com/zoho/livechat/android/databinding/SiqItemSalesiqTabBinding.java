/*
 * Binds a single tab item whose root is a LinearLayout. inflate builds
 * R.layout.siq_item_salesiq_tab, and bind finds the icon and the text by id while using the root
 * itself as the tab parent. If the icon or the text is missing, bind stops with a
 * NullPointerException naming that id.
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

import com.zoho.livechat.android.R;

import androidx.viewbinding.ViewBinding;

public final class SiqItemSalesiqTabBinding implements ViewBinding {
  /**
   * Same object as siqTabParent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView siqTabIcon;

  @NonNull
  public final LinearLayout siqTabParent;

  @NonNull
  public final TextView siqTabText;

  /**
   * Private, so instances come only from bind once both lookups succeed.
   */
  private SiqItemSalesiqTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView siqTabIcon,
      @NonNull LinearLayout siqTabParent, @NonNull TextView siqTabText) {
    this.rootView = rootView;
    this.siqTabIcon = siqTabIcon;
    this.siqTabParent = siqTabParent;
    this.siqTabText = siqTabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiqItemSalesiqTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SiqItemSalesiqTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so parent only supplies layout params; attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.siq_item_salesiq_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiqItemSalesiqTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.siq_tab_icon;
      ImageView siqTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (siqTabIcon == null) {
        break missingId;
      }

      // A cast rather than a lookup, so a root that is not a LinearLayout throws
      // ClassCastException here, before siq_tab_text is checked.
      LinearLayout siqTabParent = (LinearLayout) rootView;

      id = R.id.siq_tab_text;
      TextView siqTabText = ViewBindings.findChildViewById(rootView, id);
      if (siqTabText == null) {
        break missingId;
      }

      return new SiqItemSalesiqTabBinding((LinearLayout) rootView, siqTabIcon, siqTabParent,
          siqTabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
