// Stand-in for the chat SDK's picture viewer (not served): a chat picture full screen, with a
// menu to save it to the device.
package com.zoho.livechat.android.modules.messages.ui.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zoho.livechat.android.image.MobilistenImageUtil;
import com.zoho.livechat.android.ui.customviews.ZoomableImageView;
import com.zoho.livechat.android.ui.fragments.BaseFragment;
import com.zoho.livechat.android.utils.LiveChatUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageViewerFragment extends BaseFragment {
    public static final String ARG_PATH = "path";
    public static final String ARG_TITLE = "title";
    static final int MENU_SAVE = 1;

    public Toolbar toolbar;
    public ZoomableImageView imageView;
    private ActivityResultLauncher<String> permissionLauncher;
    private boolean toolbarHidden;

    public static ImageViewerFragment newInstance(String pathOrUrl, String title) {
        ImageViewerFragment f = new ImageViewerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PATH, pathOrUrl);
        args.putString(ARG_TITLE, title);
        f.setArguments(args);
        return f;
    }

    public String getPath() {
        return getArguments() == null ? null : getArguments().getString(ARG_PATH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ImageViewerMenuListener(this));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        imageView = new ZoomableImageView(inflater.getContext());
        imageView.setTag("siq_image_viewer");
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        toolbar = new Toolbar(inflater.getContext());
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setBackgroundColor(Color.argb(0x80, 0, 0, 0));
        toolbar.setTitle(getArguments() == null ? null : getArguments().getString(ARG_TITLE));
        toolbar.getMenu().add(0, MENU_SAVE, 0, "Save");
        toolbar.setOnMenuItemClickListener(new ImageViewerMenuListener(this));
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_close_clear_cancel);
        toolbar.setNavigationOnClickListener(v -> getParentFragmentManager().popBackStack());
        root.addView(toolbar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setOnClickListener(new ChatFragmentViewClickListener(this, 4));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MobilistenImageUtil.loadImage(imageView, getPath());
        imageView.restrictZoom(false);
        view.post(new ImageViewerFocusRunnable(this, 0));
    }

    @Override
    public void onDestroyView() {
        restoreViewerState(this);
        super.onDestroyView();
    }

    @Override
    public void onNetworkChange(boolean connected) {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /** Full screen: the viewer takes the whole window. */
    public static void applyViewerState(ImageViewerFragment fragment) {
        if (fragment.getActivity() == null) return;
        fragment.getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /** Back to the window as the chat had it. */
    public static void restoreViewerState(ImageViewerFragment fragment) {
        if (fragment.getActivity() == null) return;
        fragment.getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /** A tap on the picture shows or hides the toolbar. */
    public static void onImageViewClick(ImageViewerFragment fragment, View view) {
        fragment.toolbarHidden = !fragment.toolbarHidden;
        if (fragment.toolbar != null) fragment.toolbar.setVisibility(fragment.toolbarHidden ? View.GONE : View.VISIBLE);
    }

    public static boolean handleMenuItemClick(ImageViewerFragment fragment, MenuItem item) {
        if (item.getItemId() != MENU_SAVE) return false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && fragment.getContext() != null
                && ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            fragment.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            fragment.save();
        }
        return true;
    }

    public static void onPermissionResult(ImageViewerFragment fragment, Boolean granted) {
        if (Boolean.TRUE.equals(granted)) {
            fragment.save();
        } else if (fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), "Permission needed to save the picture", Toast.LENGTH_SHORT).show();
        }
    }

    /** Copies the picture into the device's Pictures folder. */
    void save() {
        String path = getPath();
        if (path == null || getContext() == null || !new File(path).exists()) return;
        File dir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = getContext().getFilesDir();
        File out = new File(dir, new File(path).getName());
        try (InputStream in = new FileInputStream(path); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
        } catch (Exception e) {
            LiveChatUtil.log(e);
            return;
        }
        MediaScannerConnection.scanFile(getContext(), new String[]{out.getAbsolutePath()}, null, new MediaScanCompletedListener(1));
        Toast.makeText(getContext(), "Saved", Toast.LENGTH_SHORT).show();
    }
}
