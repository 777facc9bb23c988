/*
 * Base for chat fragments: it supplies empty or false defaults for search and menu callbacks and
 * makes subclasses handle network changes and back presses. It also keeps the fragment's resources
 * in the chat language. applyLocale runs before creation, on every hide or show, and again one
 * second after each resume.
 */
package com.zoho.livechat.android.ui.fragments;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.utils.LiveChatUtil;

import com.zoho.livechat.android.utils.LocaleUtils;

import java.util.Locale;

public abstract class BaseFragment extends Fragment {
    public void onQueryTextChange(String newText) {
    }

    public abstract void onNetworkChange(boolean isConnected);

    public boolean onMenuItemActionExpand(MenuItem item) {
        return false;
    }

    public boolean onMenuItemActionCollapse(MenuItem item) {
        return false;
    }

    public abstract boolean onBackPressed();

    public void applyLocale() {
        try {
            Locale locale;
            String language = LiveChatUtil.getLanguage();
            Configuration configuration = new Configuration();
            // A missing or blank language falls back to the system locale. Before API 24 this
            // reads the single legacy locale field; after that it converts the locale list through
            // LocaleUtils.toLocale when the list is non-empty. This branch leaves
            // Locale.getDefault() untouched.
            if (language == null || language.trim().isEmpty()) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    locale = Resources.getSystem().getConfiguration().locale;
                } else {
                    LocaleList localeList = Resources.getSystem().getConfiguration().getLocales();
                    if (localeList.isEmpty()) {
                        locale = Resources.getSystem().getConfiguration().locale;
                    } else {
                        locale = LocaleUtils.toLocale(localeList);
                    }
                }
            } else if (language.equalsIgnoreCase("zh_TW") || language.equalsIgnoreCase("zh_tw")) {
                locale = new Locale("zh", "TW");
                Locale.setDefault(locale);
            } else if (language.equalsIgnoreCase("id")) {
                locale = new Locale("in");
                Locale.setDefault(locale);
            } else {
                locale = new Locale(language);
                Locale.setDefault(locale);
            }
            // Both the deprecated locale field and setLocale are set. Layout direction follows the
            // locale, so right-to-left languages mirror the layout.
            configuration.locale = locale;
            configuration.setLocale(locale);
            configuration.setLayoutDirection(locale);
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        } catch (Exception e) {
            // Any failure is logged and swallowed, and the resources keep their previous language.
            LiveChatUtil.log(e);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the resources are already localized while the rest of
        // creation proceeds.
        applyLocale();
        super.onCreate(savedInstanceState);
    }

    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        applyLocale();
    }

    public void onResume() {
        super.onResume();
        // Skipped when the application manager or its handler is missing. Otherwise the locale is
        // applied again after 1000 ms on that handler's thread.
        if (!(ZohoLiveChat.getApplicationManager() == null || ZohoLiveChat.getApplicationManager().getHandler() == null)) {
            ZohoLiveChat.getApplicationManager().getHandler().postDelayed(new Runnable() {
                public final void run() {
                    BaseFragment.this.applyLocale();
                }
            }, 1000);
        }
    }
}
