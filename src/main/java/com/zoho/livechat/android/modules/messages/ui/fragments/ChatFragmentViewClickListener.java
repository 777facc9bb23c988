/*
 * Routes a view click to a fragment handler chosen by kind. The field is typed BaseFragment and is
 * cast in each branch. Kinds 0 to 3 need a ChatFragment and any other value needs an
 * ImageViewerFragment, or the cast throws.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments;

import android.view.View;

import com.zoho.livechat.android.ui.fragments.BaseFragment;

public final class ChatFragmentViewClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseFragment fragment;

    public ChatFragmentViewClickListener(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Kind 0 calls an instance method and ignores the clicked view, while the static
            // branches receive the view.
            case 0 -> ((ChatFragment)this.fragment).handleReopenButtonClick();
            case 1 -> ChatFragment.onHeaderViewClick((ChatFragment)this.fragment, view);
            case 2 -> ChatFragment.onActionViewClick((ChatFragment)this.fragment, view);
            case 3 -> ChatFragment.onInfoViewClick((ChatFragment)this.fragment, view);
            default -> ImageViewerFragment.onImageViewClick((ImageViewerFragment)this.fragment, view);
        }
    }
}
