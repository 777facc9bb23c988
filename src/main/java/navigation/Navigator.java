package navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;

import com.calvenia.datacenter.http.modules.base.base.beans.ConfigBean;

import config.ConfigHolder;

import core.AppContext;
import locator.ServiceLocator;
import platform.AppLogger;
import services.LoggerProvider;

/**
 * Opens the app's screens and outside pages. A page is started from the given (or top) activity;
 * with no activity alive it is started from the application in a new task.
 */
public final class Navigator {

    private static final String TAG = "com.calvenia.vpn.navigation.Navigator";

    private static final String SHOP_ACTIVITY = "com.calvenia.vpn.ui.ShopActivity";
    private static final String INVITE_ACTIVITY = "com.calvenia.vpn.ui.invite.InviteActivity";
    private static final String WEB_ACTIVITY = "com.calvenia.vpn.ui.web.WebActivity";

    private static final Navigator INSTANCE = new Navigator();

    public static Navigator getInstance() {
        return INSTANCE;
    }

    /**
     * Starts intent through launcher when one is given (its result comes back there), otherwise
     * from activity.
     */
    public void startActivity(Activity activity, Intent intent, ActivityResultLauncher<Intent> launcher) {
        if (launcher != null) {
            launcher.launch(intent);
            return;
        }
        if (activity != null) {
            activity.startActivity(intent);
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }

    public void openShop() {
        startActivity(AppContext.getTopActivity(), pageIntent(SHOP_ACTIVITY), null);
    }

    public void openInvite() {
        startActivity(AppContext.getTopActivity(), pageIntent(INVITE_ACTIVITY), null);
    }

    /**
     * Opens url in the browser. A blank url or a device with no browser is logged and ignored.
     */
    public void openUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            logger().warn(TAG, "openUrl: empty url");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            startActivity(AppContext.getTopActivity(), intent, null);
        } catch (ActivityNotFoundException e) {
            logger().error(TAG, "openUrl: no activity for " + url, e);
        }
    }

    /**
     * Opens url inside the app's web page; title is shown in its bar (null keeps the page title).
     */
    public void openPage(String url, String title) {
        Intent intent = pageIntent(WEB_ACTIVITY);
        intent.putExtra(WEB_ACTIVITY + ".url", url);
        intent.putExtra(WEB_ACTIVITY + ".title", title);
        startActivity(AppContext.getTopActivity(), intent, null);
    }

    /**
     * The system date settings, or the general settings where no screen handles date settings.
     */
    public void openDateSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_DATE_SETTINGS);
        if (intent.resolveActivity(AppContext.getContext().getPackageManager()) == null) {
            intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(AppContext.getTopActivity(), intent, null);
    }

    /**
     * Customer-service chat. Its entry (init state checks, visitor info, presenting the chat) is
     * ActionHandler kind 8.
     */
    public void openSupportChat() {
        new app.handler.ActionHandler(8).accept(Boolean.TRUE);
    }

    /**
     * Feedback goes to customer service, which is the support chat.
     */
    public void openFeedback() {
        openSupportChat();
    }

    /**
     * Shows the system share sheet for the app's invite link (ConfigBean.invite_url).
     */
    public void openShare() {
        ConfigBean api = ConfigHolder.getInstance().data;
        String link = api != null ? api.getInvite_url() : null;
        if (TextUtils.isEmpty(link)) {
            logger().warn(TAG, "openShare: no invite url");
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, link);
        startActivity(AppContext.getTopActivity(), Intent.createChooser(send, null), null);
    }

    /**
     * Restarts the app from its launcher page in a fresh task. With killProcess the old process
     * ends too, so every singleton starts over.
     */
    public void reload(boolean killProcess) {
        Context context = AppContext.getContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        if (killProcess) {
            Process.killProcess(Process.myPid());
        }
    }

    private static Intent pageIntent(String className) {
        return new Intent().setClassName(AppContext.getContext(), className);
    }

    private static AppLogger logger() {
        return (AppLogger) ServiceLocator.get(LoggerProvider.class);
    }
}
