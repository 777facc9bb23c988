/*
 * Menu action whose type chooses what it opens: type 0 opens the log viewer activity, and any
 * other type opens a web dashboard set up for the local controller. Every type reports a count of
 * 8 and a click interval of 300 ms. Taps are handed to the click filter rather than acted on
 * directly.
 */
package app.home.callbacks;

import android.content.Intent;
import android.view.View;

import com.calvenia.vpn.manager.clash.ClashManager;
import com.github.kr328.clash.LogcatActivity;

import core.AppContext;

import menu.MenuAction;

import navigation.Navigator;
import click.ClickFilters;

public final class HomeMenuItem implements MenuAction {

    public final int type;

    public HomeMenuItem(int type) {
        this.type = type;
    }

    @Override
    public final int getCount() {
        switch (type) {
            case 0:
                return 8;
            default:
                return 8;
        }
    }

    @Override
    public final void performAction() {
        switch (type) {
            case 0: {
                Navigator navigator = Navigator.getInstance();
                Intent intent = new Intent(AppContext.getContext(), LogcatActivity.class);
                // The top activity is the launch context, and the intent is built from the
                // application context.
                navigator.startActivity(AppContext.getTopActivity(), intent, null);
                break;
            }
            default: {
                Navigator navigator = Navigator.getInstance();
                // Opens the web dashboard pointed at the local controller.
                String[] address = ClashManager.getInstance().address.split(":");
                String host = address[0];
                String port = address[1];
                String secret = ClashManager.getInstance().secret;
                String url = "https://metacubexd.pages.dev/#/setup?http=true&hostname=" + host + "&port=" + port + "&secret=" + secret;
                navigator.openUrl(url);
                break;
            }
        }
    }

    @Override
    public final long getClickInterval() {
        switch (type) {
            case 0:
                return 300L;
            default:
                return 300L;
        }
    }

    @Override
    public final void onClick(View v) {
        int type = this.type;
        // onClick never calls performAction itself; the tap is passed to ClickFilters.countTaps
        // along with this item and the view.
        ClickFilters.countTaps(this, v);
    }
}
