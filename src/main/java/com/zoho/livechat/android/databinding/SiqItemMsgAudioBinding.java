/*
 * Binds the views of the siq_item_msg_audio layout, an audio message row with a seek bar, progress
 * indicator and status area, to public final fields. Either inflate overload creates the layout
 * and hands its root to bind, which may also be called on a view inflated by other code. bind
 * finds each child by ID in a fixed order and builds the binding only when all are found. A single
 * NullPointerException at the end reports the first ID that was missing. The root ConstraintLayout
 * is exposed both through getRoot() and as siqMsgAudioView.
 */
package com.zoho.livechat.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.modules.common.ui.views.MobilistenTextView;
import com.zoho.livechat.android.ui.customviews.CircularProgressView;

import androidx.viewbinding.ViewBinding;

public final class SiqItemMsgAudioBinding implements ViewBinding {

    /**
     * Returned by getRoot(); bind sets it to the same object as siqMsgAudioView.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View connectorView;

    @NonNull
    public final RelativeLayout siqActionParent;

    @NonNull
    public final ImageView siqAudioActionIcon;

    @NonNull
    public final ImageView siqAudioCancelIcon;

    @NonNull
    public final RelativeLayout siqAudioDownloadParent;

    @NonNull
    public final RelativeLayout siqAudioDownloadProgressParent;

    @NonNull
    public final TextView siqAudioDuration;

    @NonNull
    public final RelativeLayout siqAudioDurationParent;

    @NonNull
    public final LinearLayout siqAudioLayout;

    @NonNull
    public final MobilistenTextView siqAudioMessageEdited;

    @NonNull
    public final CircularProgressView siqAudioProgressbar;

    @NonNull
    public final SeekBar siqAudioSeekbar;

    @NonNull
    public final RelativeLayout siqAudioSeekbarParent;

    @NonNull
    public final AppCompatImageView siqAudioStatusIcon;

    @NonNull
    public final ConstraintLayout siqAudioStatusLayout;

    @NonNull
    public final MobilistenTextView siqAudioTimeView;

    /**
     * Looked up by ID among the root's descendants, so it is a separate ConstraintLayout inside
     * the row, not the root held by siqMsgAudioView.
     */
    @NonNull
    public final ConstraintLayout siqAudioparent;

    /**
     * Filled by casting the root passed to bind rather than by a lookup.
     */
    @NonNull
    public final ConstraintLayout siqMsgAudioView;

    @NonNull
    public final View topSpacerViewCard;

    private SiqItemMsgAudioBinding(@NonNull ConstraintLayout rootView, @NonNull View connectorView, @NonNull RelativeLayout siqActionParent, @NonNull ImageView siqAudioActionIcon, @NonNull ImageView siqAudioCancelIcon, @NonNull RelativeLayout siqAudioDownloadParent, @NonNull RelativeLayout siqAudioDownloadProgressParent, @NonNull TextView siqAudioDuration, @NonNull RelativeLayout siqAudioDurationParent, @NonNull LinearLayout siqAudioLayout, @NonNull MobilistenTextView siqAudioMessageEdited, @NonNull CircularProgressView siqAudioProgressbar, @NonNull SeekBar siqAudioSeekbar, @NonNull RelativeLayout siqAudioSeekbarParent, @NonNull AppCompatImageView siqAudioStatusIcon, @NonNull ConstraintLayout siqAudioStatusLayout, @NonNull MobilistenTextView siqAudioTimeView, @NonNull ConstraintLayout siqAudioparent, @NonNull ConstraintLayout siqMsgAudioView, @NonNull View topSpacerViewCard) {
        this.rootView = rootView;
        this.connectorView = connectorView;
        this.siqActionParent = siqActionParent;
        this.siqAudioActionIcon = siqAudioActionIcon;
        this.siqAudioCancelIcon = siqAudioCancelIcon;
        this.siqAudioDownloadParent = siqAudioDownloadParent;
        this.siqAudioDownloadProgressParent = siqAudioDownloadProgressParent;
        this.siqAudioDuration = siqAudioDuration;
        this.siqAudioDurationParent = siqAudioDurationParent;
        this.siqAudioLayout = siqAudioLayout;
        this.siqAudioMessageEdited = siqAudioMessageEdited;
        this.siqAudioProgressbar = siqAudioProgressbar;
        this.siqAudioSeekbar = siqAudioSeekbar;
        this.siqAudioSeekbarParent = siqAudioSeekbarParent;
        this.siqAudioStatusIcon = siqAudioStatusIcon;
        this.siqAudioStatusLayout = siqAudioStatusLayout;
        this.siqAudioTimeView = siqAudioTimeView;
        this.siqAudioparent = siqAudioparent;
        this.siqMsgAudioView = siqMsgAudioView;
        this.topSpacerViewCard = topSpacerViewCard;
    }

    @NonNull
    public static SiqItemMsgAudioBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, and every failed null check falls through to the
        // one throw at the end, which reads id to name the missing view.
        int id = R.id.connector_view;
        View connectorView = ViewBindings.findChildViewById(rootView, id);
        // Each nested check guards the next lookup, so bind stops at the first missing view and
        // later IDs are never searched for.
        if (connectorView != null) {
            id = R.id.siq_action_parent;
            RelativeLayout siqActionParent = ViewBindings.findChildViewById(rootView, id);
            if (siqActionParent != null) {
                id = R.id.siq_audio_action_icon;
                ImageView siqAudioActionIcon = ViewBindings.findChildViewById(rootView, id);
                if (siqAudioActionIcon != null) {
                    id = R.id.siq_audio_cancel_icon;
                    ImageView siqAudioCancelIcon = ViewBindings.findChildViewById(rootView, id);
                    if (siqAudioCancelIcon != null) {
                        id = R.id.siq_audio_download_parent;
                        RelativeLayout siqAudioDownloadParent = ViewBindings.findChildViewById(rootView, id);
                        if (siqAudioDownloadParent != null) {
                            id = R.id.siq_audio_download_progress_parent;
                            RelativeLayout siqAudioDownloadProgressParent = ViewBindings.findChildViewById(rootView, id);
                            if (siqAudioDownloadProgressParent != null) {
                                id = R.id.siq_audio_duration;
                                TextView siqAudioDuration = ViewBindings.findChildViewById(rootView, id);
                                if (siqAudioDuration != null) {
                                    id = R.id.siq_audio_duration_parent;
                                    RelativeLayout siqAudioDurationParent = ViewBindings.findChildViewById(rootView, id);
                                    if (siqAudioDurationParent != null) {
                                        id = R.id.siq_audio_layout;
                                        LinearLayout siqAudioLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (siqAudioLayout != null) {
                                            id = R.id.siq_audio_message_edited;
                                            MobilistenTextView siqAudioMessageEdited = ViewBindings.findChildViewById(rootView, id);
                                            if (siqAudioMessageEdited != null) {
                                                id = R.id.siq_audio_progressbar;
                                                CircularProgressView siqAudioProgressbar = ViewBindings.findChildViewById(rootView, id);
                                                if (siqAudioProgressbar != null) {
                                                    id = R.id.siq_audio_seekbar;
                                                    SeekBar siqAudioSeekbar = ViewBindings.findChildViewById(rootView, id);
                                                    if (siqAudioSeekbar != null) {
                                                        id = R.id.siq_audio_seekbar_parent;
                                                        RelativeLayout siqAudioSeekbarParent = ViewBindings.findChildViewById(rootView, id);
                                                        if (siqAudioSeekbarParent != null) {
                                                            id = R.id.siq_audio_status_icon;
                                                            AppCompatImageView siqAudioStatusIcon = ViewBindings.findChildViewById(rootView, id);
                                                            if (siqAudioStatusIcon != null) {
                                                                id = R.id.siq_audio_status_layout;
                                                                ConstraintLayout siqAudioStatusLayout = ViewBindings.findChildViewById(rootView, id);
                                                                if (siqAudioStatusLayout != null) {
                                                                    id = R.id.siq_audio_timeView;
                                                                    MobilistenTextView siqAudioTimeView = ViewBindings.findChildViewById(rootView, id);
                                                                    if (siqAudioTimeView != null) {
                                                                        id = R.id.siq_audioparent;
                                                                        // This lookup does not match the root even if the
                                                                        // root had the same ID, because
                                                                        // ViewBindings.findChildViewById searches only the
                                                                        // root's children and their descendants.
                                                                        ConstraintLayout siqAudioparent = ViewBindings.findChildViewById(rootView, id);
                                                                        if (siqAudioparent != null) {
                                                                            // The cast requires the layout's root to be a
                                                                            // ConstraintLayout and only runs after every earlier
                                                                            // lookup has succeeded; if the root were some other
                                                                            // type, a ClassCastException would be thrown instead
                                                                            // of the NullPointerException.
                                                                            ConstraintLayout siqMsgAudioView = (ConstraintLayout) rootView;
                                                                            id = R.id.top_spacer_view_card;
                                                                            View topSpacerViewCard = ViewBindings.findChildViewById(rootView, id);
                                                                            if (topSpacerViewCard != null) {
                                                                                // siqMsgAudioView fills both the rootView slot and
                                                                                // its own slot, so both fields share the root.
                                                                                return new SiqItemMsgAudioBinding(siqMsgAudioView, connectorView, siqActionParent, siqAudioActionIcon, siqAudioCancelIcon, siqAudioDownloadParent, siqAudioDownloadProgressParent, siqAudioDuration, siqAudioDurationParent, siqAudioLayout, siqAudioMessageEdited, siqAudioProgressbar, siqAudioSeekbar, siqAudioSeekbarParent, siqAudioStatusIcon, siqAudioStatusLayout, siqAudioTimeView, siqAudioparent, siqMsgAudioView, topSpacerViewCard);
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
                            }
                        }
                    }
                }
            }
        }
        // For example, if only siq_audio_seekbar_parent is missing, the checks up to the seek bar
        // pass, id is R.id.siq_audio_seekbar_parent, and the message is "Missing required view
        // with ID: " followed by that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static SiqItemMsgAudioBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the row is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SiqItemMsgAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so the inflater can build layout params for the root, and attaching is
        // left to the next step so bind always receives the layout's own root, never parent.
        View root = inflater.inflate(R.layout.siq_item_msg_audio, parent, false);
        if (attachToParent) {
            // parent must be non-null here; calling with attachToParent true and a null parent
            // throws from addView before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the inflated ConstraintLayout root, the view to place in a list or container.
        return this.rootView;
    }
}
