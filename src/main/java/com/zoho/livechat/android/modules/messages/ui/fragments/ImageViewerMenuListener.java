package com.zoho.livechat.android.modules.messages.ui.fragments;

import android.view.MenuItem;

import l.f1_2;

public final class ImageViewerMenuListener implements f1_2, c.a_2 {
    public final ImageViewerFragment fragment;

    public ImageViewerMenuListener(ImageViewerFragment imageViewerFragment) {
        this.fragment = imageViewerFragment;
    }

    /**
     * The result object is cast to Boolean, so this listener must only be registered where the
     * callback delivers a Boolean.
     */
    @Override
    public void a(Object object) {
        ImageViewerFragment.onPermissionResult(this.fragment, (Boolean) object);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return ImageViewerFragment.handleMenuItemClick(this.fragment, menuItem);
    }
}
