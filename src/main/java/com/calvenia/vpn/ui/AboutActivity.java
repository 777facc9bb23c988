package com.calvenia.vpn.ui;

import app.ui.base.InitCheckActivity;

/**
 * The About page (opened from Settings).
 */
public class AboutActivity extends InitCheckActivity {

    public static final int DEFAULT_ZERO = 0;
}
