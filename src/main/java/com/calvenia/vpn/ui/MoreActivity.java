package com.calvenia.vpn.ui;

import app.ui.base.InitCheckActivity;

/**
 * The settings' "more" page: log upload for support.
 */
public class MoreActivity extends InitCheckActivity {

    public static final int flag = 0;
}
