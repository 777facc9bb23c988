/*
 * Custom navigation bar that inflates a back icon and a title into itself, sets them up from the
 * cnv_showBack, cnv_title and cnv_style XML attributes, and passes back-icon clicks to a
 * NavListener. Style 0 uses the dark arrow and the uikit text color, and any other value uses the
 * white arrow and white text.
 */
package com.calvenia.vpn.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.jsvpn.fast.R;


import nav.NavListener;

public class CommonNavView extends ConstraintLayout {

  public final ImageView backIcon;
  public final TextView titleView;
  /**
   * May stay null, in which case back clicks are ignored, so setListener can be called at any time
   * after construction.
   */
  public NavListener listener;
  /**
   * Starts at 0, so the constructor's setStyle(0) returns at once and leaves the inflated layout's
   * icon and text color as they are.
   */
  public int style = 0;

  public void setListener(NavListener listener) {
    this.listener = listener;
  }

  public CommonNavView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);

    // Passing this as the root attaches the inflated children to this view, which the findViewById
    // calls below depend on.
    inflate(context, R.layout.app_common_nav, this);

    backIcon = findViewById(R.id.iv_return);
    titleView = findViewById(R.id.tv_title);

    // The back icon shows unless cnv_showBack is false. cnv_title sets the title only when
    // present, so otherwise the layout's own text stays. cnv_style picks the style.
    // TypedArray is AutoCloseable only from API 31, so it is recycled by hand.
    TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CommonNavView, 0, 0);
    try {
      backIcon.setVisibility(attributes.getBoolean(R.styleable.CommonNavView_cnv_showBack, true) ? VISIBLE : GONE);

      if (attributes.hasValue(R.styleable.CommonNavView_cnv_title)) {
        setTitle(attributes.getString(R.styleable.CommonNavView_cnv_title));
      }
      setStyle(attributes.getInt(R.styleable.CommonNavView_cnv_style, 0));
    } finally {
      attributes.recycle();
    }
    backIcon.setOnClickListener(v -> {
          if (listener != null) {
            listener.onReturn();
          }
        }
    );
  }

  public void setStyle(int style) {
    if(this.style == style){
        return;
    }
    this.style = style;
    switch (this.style) {
      case 0:
        backIcon.setImageResource(R.drawable.app_arrow_left);
        titleView.setTextColor(ResourcesCompat.getColorStateList(getResources(), R.color.uikit_color_text, null));
        break;
      // Unknown values fall through to the white style: setStyle(5) stores 5 but shows the white
      // arrow and white text.
      default:
      case 1:
        backIcon.setImageResource(R.drawable.app_arrow_left_white);
        titleView.setTextColor(ResourcesCompat.getColorStateList(getResources(), android.R.color.white, null));
        break;
    }
  }

  public void setTitle(CharSequence value) {
    titleView.setText(value);
  }

}
