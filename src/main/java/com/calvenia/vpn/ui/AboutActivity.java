package com.calvenia.vpn.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.calvenia.vpn.ui.common.CommonNavView;
import com.jsvpn.fast.R;

import app.home.callbacks.HomeMenuItem;
import app.ui.base.InitCheckActivity;

/**
 * The About page (opened from Settings): the app's name and version. Tapping the version as
 * often as HomeMenuItem counts opens the Clash core's web dashboard.
 */
public class AboutActivity extends InitCheckActivity {

    public TextView nameText;
    public TextView versionText;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_about;
    }

    @Override
    public int getTopInsetViewId() {
        return R.id.vw_status;
    }

    @Override
    public int getBottomInsetViewId() {
        return R.id.vw_navi;
    }

    @Override
    public void setupWindow(Bundle savedInstanceState) {
        super.setupWindow(savedInstanceState);
        CommonNavView navView = findViewById(R.id.cnv_nav);
        navView.setListener(this::finish);
        nameText = findViewById(R.id.tv_name);
        versionText = findViewById(R.id.tv_version);
        nameText.setText(getApplicationInfo().loadLabel(getPackageManager()));
        String version = "";
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always found.
        }
        versionText.setText(getString(R.string.app_about_version, version));
        versionText.setOnClickListener(new HomeMenuItem(1));
    }
}
