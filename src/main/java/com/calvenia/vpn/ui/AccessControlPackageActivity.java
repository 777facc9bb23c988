/*
 * Builds one CheckBox per installed app in setupWindow and keeps each box in boxes with its
 * package name as its tag, so save() can read the choices back without asking the PackageManager
 * again. The stored set from SettingsStore is read once, only to set the initial ticks; nothing
 * here writes it back. The result Intent carries an ArrayList, so the caller reads it with
 * getStringArrayListExtra under EXTRA_PACKAGES.
 */
package com.calvenia.vpn.ui;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.calvenia.vpn.ui.common.CommonNavView;
import com.jsvpn.fast.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.ui.base.InitCheckActivity;
import settings.SettingsStore;

/**
 * Picks the apps of the access control (opened from Settings): the installed apps, other than
 * this one, each with a box ticked when it is in the stored list. Save gives RESULT_OK with the
 * ticked package names under EXTRA_PACKAGES (SettingResultCallback stores them); back gives no
 * result.
 */
public class AccessControlPackageActivity extends InitCheckActivity {

    /**
     * Key under which save() puts the ticked package names as a string ArrayList.
     */
    public static final String EXTRA_PACKAGES = "com.calvenia.vpn.ui.AccessControlPackageActivity.packages";

    public LinearLayout packageList;
    /**
     * Holds the boxes in the same order as the rows of packageList; save() walks this list, so a
     * box added to the layout but not here would never be saved.
     */
    public final List<CheckBox> boxes = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_access_control_package;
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
        packageList = findViewById(R.id.ll_packages);
        Set<String> chosen = new SettingsStore(this).getPackages();
        PackageManager pm = getPackageManager();
        List<ApplicationInfo> apps = new ArrayList<>(pm.getInstalledApplications(0));
        // Sorted by package name, not by label, so com.a.x comes before com.b.y whatever their
        // labels say.
        apps.sort((a, b) -> a.packageName.compareTo(b.packageName));
        for (ApplicationInfo app : apps) {
            // This app is left out, so it can never be ticked or saved.
            if (app.packageName.equals(getPackageName())) {
                continue;
            }
            CheckBox box = new CheckBox(this);
            box.setText(app.loadLabel(pm) + "\n" + app.packageName);
            // The tag holds the package name that save() returns; the text (label, a newline, the
            // package name) is only for display.
            box.setTag(app.packageName);
            // A stored package that is no longer installed gets no box, so it drops out of the
            // list on the next save.
            box.setChecked(chosen.contains(app.packageName));
            packageList.addView(box);
            boxes.add(box);
        }
        Button save = findViewById(R.id.btn_confirm);
        save.setOnClickListener(v -> save());
    }

    public void save() {
        ArrayList<String> packages = new ArrayList<>();
        for (CheckBox box : boxes) {
            if (box.isChecked()) {
                packages.add((String) box.getTag());
            }
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_PACKAGES, packages));
        finish();
    }
}
