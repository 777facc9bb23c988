/*
 * Maps the slider message card layout onto typed fields. The fields cover the connector, the
 * button and its text, the image, an indicator with its text, the slider container, the time text,
 * a Slider, a RangeSlider and start and end labels. inflate creates the tree and calls bind, which
 * checks twelve children in sequence and takes the root as the card view. Both the Slider and the
 * RangeSlider must exist in the layout for binding to succeed. Any missing child produces an
 * exception naming its id instead of a partial binding.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.slider.Slider;
import com.zoho.livechat.android.R;

import androidx.viewbinding.ViewBinding;

public final class SiqItemMsgWidgetSliderBinding implements ViewBinding {
    /**
     * This is the same object as siqChatCardTypeSlider, since bind supplies the cast root for both
     * arguments.
     */
    private final ConstraintLayout rootView;
    public final View connectorView;
    public final LinearLayout siqChatCardButton;
    public final TextView siqChatCardButtonText;
    public final ImageView siqChatCardImage;
    public final RelativeLayout siqChatCardSliderIndicator;
    public final TextView siqChatCardSliderIndicatorText;
    public final LinearLayout siqChatCardSliderParent;
    public final ConstraintLayout siqChatCardTypeSlider;
    public final RangeSlider siqRangeSlider;
    public final Slider siqSlider;
    public final TextView siqSliderSeekbarEnd;
    public final TextView siqSliderSeekbarStart;
    public final TextView siqSliderWidgetTimetextview;

    /**
     * The constructor is private and reached only from the innermost branch of bind, so all of its
     * fields are non-null views under one root.
     */
    private SiqItemMsgWidgetSliderBinding(ConstraintLayout rootView, View connectorView, LinearLayout siqChatCardButton, TextView siqChatCardButtonText, ImageView siqChatCardImage, RelativeLayout siqChatCardSliderIndicator, TextView siqChatCardSliderIndicatorText, LinearLayout siqChatCardSliderParent, ConstraintLayout siqChatCardTypeSlider, RangeSlider siqRangeSlider, Slider siqSlider, TextView siqSliderSeekbarEnd, TextView siqSliderSeekbarStart, TextView siqSliderWidgetTimetextview) {
        this.rootView = rootView;
        this.connectorView = connectorView;
        this.siqChatCardButton = siqChatCardButton;
        this.siqChatCardButtonText = siqChatCardButtonText;
        this.siqChatCardImage = siqChatCardImage;
        this.siqChatCardSliderIndicator = siqChatCardSliderIndicator;
        this.siqChatCardSliderIndicatorText = siqChatCardSliderIndicatorText;
        this.siqChatCardSliderParent = siqChatCardSliderParent;
        this.siqChatCardTypeSlider = siqChatCardTypeSlider;
        this.siqRangeSlider = siqRangeSlider;
        this.siqSlider = siqSlider;
        this.siqSliderSeekbarEnd = siqSliderSeekbarEnd;
        this.siqSliderSeekbarStart = siqSliderSeekbarStart;
        this.siqSliderWidgetTimetextview = siqSliderWidgetTimetextview;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The lookups run in a fixed order, and id is set just before each one, so the exception names
     * the first child that is absent. For example, a layout that has siq_slider but lacks
     * siq_range_slider reports siq_range_slider, because the range slider is checked first and the
     * search stops there.
     */
    public static SiqItemMsgWidgetSliderBinding bind(View rootView) {
        int id = R.id.connector_view;
        View connectorView = ViewBindings.findChildViewById(rootView, id);
        if (connectorView != null) {
            id = R.id.siq_chat_card_button;
            LinearLayout siqChatCardButton = ViewBindings.findChildViewById(rootView, id);
            if (siqChatCardButton != null) {
                id = R.id.siq_chat_card_button_text;
                TextView siqChatCardButtonText = ViewBindings.findChildViewById(rootView, id);
                if (siqChatCardButtonText != null) {
                    id = R.id.siq_chat_card_image;
                    ImageView siqChatCardImage = ViewBindings.findChildViewById(rootView, id);
                    if (siqChatCardImage != null) {
                        // The indicator container and its text are looked up as separate ids.
                        // Either one being absent fails the bind.
                        id = R.id.siq_chat_card_slider_indicator;
                        RelativeLayout siqChatCardSliderIndicator = ViewBindings.findChildViewById(rootView, id);
                        if (siqChatCardSliderIndicator != null) {
                            id = R.id.siq_chat_card_slider_indicator_text;
                            TextView siqChatCardSliderIndicatorText = ViewBindings.findChildViewById(rootView, id);
                            if (siqChatCardSliderIndicatorText != null) {
                                id = R.id.siq_chat_card_slider_parent;
                                LinearLayout siqChatCardSliderParent = ViewBindings.findChildViewById(rootView, id);
                                if (siqChatCardSliderParent != null) {
                                    // The card view is the root itself, so id is not changed here.
                                    // A root that is not a ConstraintLayout throws
                                    // ClassCastException on this cast.
                                    ConstraintLayout siqChatCardTypeSlider = (ConstraintLayout) rootView;

                                    id = R.id.siq_range_slider;
                                    RangeSlider siqRangeSlider = ViewBindings.findChildViewById(rootView, id);
                                    if (siqRangeSlider != null) {
                                        id = R.id.siq_slider;
                                        // Both slider types are required even though they are
                                        // separate widgets. Removing either one from the layout
                                        // makes bind throw.
                                        Slider siqSlider = ViewBindings.findChildViewById(rootView, id);
                                        if (siqSlider != null) {
                                            id = R.id.siq_slider_seekbar_end;
                                            TextView siqSliderSeekbarEnd = ViewBindings.findChildViewById(rootView, id);
                                            if (siqSliderSeekbarEnd != null) {
                                                id = R.id.siq_slider_seekbar_start;
                                                TextView siqSliderSeekbarStart = ViewBindings.findChildViewById(rootView, id);
                                                if (siqSliderSeekbarStart != null) {
                                                    // The time text is the last check. Passing it means
                                                    // all twelve children were found, and the object can
                                                    // be built.
                                                    id = R.id.siq_slider_widget_timetextview;
                                                    TextView siqSliderWidgetTimetextview = ViewBindings.findChildViewById(rootView, id);
                                                    if (siqSliderWidgetTimetextview != null) {
                                                        return new SiqItemMsgWidgetSliderBinding((ConstraintLayout) rootView, connectorView, siqChatCardButton, siqChatCardButtonText, siqChatCardImage, siqChatCardSliderIndicator, siqChatCardSliderIndicatorText, siqChatCardSliderParent, siqChatCardTypeSlider, siqRangeSlider, siqSlider, siqSliderSeekbarEnd, siqSliderSeekbarStart, siqSliderWidgetTimetextview);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached from any failed null check. id still holds the failing lookup, and its
        // resource name forms the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Uses no parent and no attachment, so the caller must add the returned root to a container.
     */
    public static SiqItemMsgWidgetSliderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to inflate only for layout params, with attachToRoot false. addView
     * attaches the root when attachToParent is true, which needs a non-null parent. bind then runs
     * on the inflated root.
     */
    public static SiqItemMsgWidgetSliderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.siq_item_msg_widget_slider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
