package com.calvenia.vpn.ui;

import app.ui.base.InitCheckActivity;

/**
 * Picks the apps of the access control (opened from Settings); its result holds the chosen
 * package names under EXTRA_PACKAGES.
 */
public class AccessControlPackageActivity extends InitCheckActivity {

    public static final String EXTRA_PACKAGES = "com.calvenia.vpn.ui.AccessControlPackageActivity.packages";
}
