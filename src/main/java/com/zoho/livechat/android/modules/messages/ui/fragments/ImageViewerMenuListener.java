/*
 * Binds one ImageViewerFragment to two callbacks. Toolbar menu clicks go to handleMenuItemClick,
 * whose boolean is returned as the toolbar's handled flag. Activity results go to
 * onPermissionResult.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments;

import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;

public final class ImageViewerMenuListener implements Toolbar.OnMenuItemClickListener, ActivityResultCallback {
    public final ImageViewerFragment fragment;

    public ImageViewerMenuListener(ImageViewerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object result) {
        // The result is cast to Boolean, so this listener fits only a launcher whose result type
        // is Boolean.
        ImageViewerFragment.onPermissionResult(this.fragment, (Boolean) result);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return ImageViewerFragment.handleMenuItemClick(this.fragment, menuItem);
    }
}
