/*
 * Shows a web page in a WebView, taking its URL and optional title from saved state or, on a first
 * launch, from the launching intent's extras. It finishes itself when no URL is found. setupWindow
 * wires the views, web settings, callbacks and a JavaScript bridge, then loads the url field that
 * checkPrerequisites filled. onSaveInstanceState stores url and title so a recreated activity
 * reopens the same page.
 */
package com.calvenia.vpn.ui.web;

import webview.WebActivityHandler;
import webview.WebChromeClientImpl;
import webview.WebViewClientImpl;
import webview.JsBridge;
import actions.BackPressCallback;

import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.activity.result.contract.ActivityResultContracts;

import app.ui.base.InitCheckActivity;

import com.calvenia.vpn.ui.common.CommonNavView;
import com.jsvpn.fast.R;

public class WebActivity extends InitCheckActivity {

    /**
     * Both keys carry the class name as a prefix, so they can serve as intent extras and as
     * saved-state entries without clashing with other extras.
     */
    public static final String urlKey = WebActivity.class.getName() + ".url";
    public static final String titleKey = WebActivity.class.getName() + ".title";

    public String url;
    public String title;
    // 进度条
    public WebProgress progressBar;
    // web
    public WebView webView;
    // nav
    public CommonNavView navView;

    /**
     * This class never assigns it; it is public so that collaborating classes can reach it.
     */
    public ValueCallback fileCallback;
    // 结果处理器
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(), new WebActivityHandler(this));

    @Override
    public final int getLayoutId() {
        return R.layout.app_activity_web;
    }

    @Override
    public final int getTopInsetViewId() {
        return R.id.vw_status;
    }

    @Override
    public final int getBottomInsetViewId() {
        return R.id.vw_navi;
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(urlKey, url);
        outState.putString(titleKey, title);
    }

    @Override
    public final boolean checkPrerequisites(Bundle savedInstanceState) {
        if (!super.checkPrerequisites(savedInstanceState)) {
            return false;
        }
        // 获取参数
        Bundle args = savedInstanceState;
        // Saved state wins, so intent extras are read only when there is no saved bundle.
        if (args == null) {
            args = getIntent().getExtras();
        }
        // A title may be missing and stay null, but without a URL there is nothing to load, so the
        // activity closes and reports failure.
        if (args == null || !args.containsKey(urlKey)) {
            finish();
            return false;
        }
        url = args.getString(urlKey);
        title = args.getString(titleKey);
        return true;
    }

    @Override
    public final void setupWindow(Bundle savedInstanceState) {
        super.setupWindow(savedInstanceState);
        // 视图
        navView = findViewById(R.id.cnv_nav);
        progressBar = findViewById(R.id.progress_bar);
        webView = findViewById(R.id.web_view);

        navView.setListener(new WebActivityHandler(this));

        getOnBackPressedDispatcher().addCallback(new BackPressCallback(this, 2));

        // 设置web
        WebSettings settings = webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        // Pages loaded over HTTPS cannot pull in HTTP subresources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // Scripts cannot open windows on their own, but supported window requests are handed to
        // the chrome client's onCreateWindow.
        settings.setSupportMultipleWindows(true);

        // 标题
        if (title != null) {
            navView.setTitle(title);
        }
        // 回调
        webView.setWebChromeClient(new WebChromeClientImpl(this));
        webView.setWebViewClient(new WebViewClientImpl(this));
        // 桥接
        webView.addJavascriptInterface(new JsBridge(this, webView), "fnjs");
        // 加载
        webView.loadUrl(url);
    }

}
