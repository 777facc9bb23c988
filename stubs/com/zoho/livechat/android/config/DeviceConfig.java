// Stand-in for the Zoho SalesIQ SDK core (not served here): only the members the app's code calls.
package com.zoho.livechat.android.config;

public final class DeviceConfig {
    private DeviceConfig() {
    }

    /** Height of the navigation bar in pixels, 0 when the system has none. */
    public static int getNavigationBarHeight() {
        android.content.res.Resources res = android.content.res.Resources.getSystem();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static android.graphics.Typeface getRegularFont() {
        return android.graphics.Typeface.DEFAULT;
    }

    public static int getDeviceHeight() {
        return android.content.res.Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getDeviceWidth() {
        return android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** Height of the whole display, bars included. */
    public static int getFullDisplayHeight() {
        return getDeviceHeight() + getNavigationBarHeight();
    }

    /** Whether the device has a network connection (true when it cannot be told). */
    @SuppressWarnings("deprecation")
    public static boolean isConnectedToInternet() {
        android.app.Application app = com.zoho.livechat.android.provider.MobilistenInitProvider.application();
        if (app == null) return true;
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        if (cm == null) return true;
        android.net.NetworkInfo info = cm.getActiveNetworkInfo();
        return info == null || info.isConnected();
    }

    /** Told when the chat screen opens or closes. */
    public interface ChatUIListener {
        void onChatUIOpened(boolean opened);
    }
}
