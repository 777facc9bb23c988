/*
 * Tests the home screen's features through MainScreenRun. These are the route toggle, the server
 * row, the VIP card and its refresh, banner taps, the lottery, the buy-VIP activities popup, the
 * notice bar, the website link, and eight taps on the VIP card. Most tests open the main screen,
 * tap a view, and check the dialog, intent or activity that follows. Server data is changed under
 * a lock on server.state() so the app's reads don't overlap the change. bannerPage lays out the
 * banner's pages so a tap reaches a real page view. AppRunTexts gathers every text under a view
 * for contains checks.
 */
package com.calvenia.vpn.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calvenia.vpn.ui.serverlist.ServerListActivity;
import com.jsvpn.fast.R;

import org.junit.Test;

import app.auth.EventBusHolder;

/** The home screen's route, server row, VIP card, banners, lottery, notices and the hidden log screen. */
public class HomeFeaturesTest extends MainScreenRun {

    @Test
    public void routeInAsksThenMovesTheToggle() throws Exception {
        HomeFragment home = home(openMain(true));
        assertEquals(View.VISIBLE, home.grp_route.getVisibility());
        // The toggle starts on the left, matching route 0.
        assertFalse(home.tb_route.right);

        tap(home.tv_route_in);
        // Tapping the route asks first; the route stays 0 until the dialog is confirmed.
        assertNotNull(dialogMessage());
        assertEquals(0, EventBusHolder.getRoute());
        run.confirmDialog();
        assertEquals(1, EventBusHolder.getRoute());
        assertTrue(home.tb_route.right);
        // The selected route's label turns bold.
        assertEquals(Typeface.BOLD, home.tv_route_in.getTypeface().getStyle());
    }

    @Test
    public void singleRouteHidesTheRouteGroup() throws Exception {
        synchronized (server.state()) {
            // A config listing only route 0 leaves nothing to choose, so the group hides.
            server.state().config.add("available_routes", new com.google.gson.JsonParser().parse("[0]"));
        }
        HomeFragment home = home(openMain(false));
        assertEquals(View.GONE, home.grp_route.getVisibility());
    }

    @Test
    public void serverRowOpensTheListAndNamesNoServerYet() throws Exception {
        HomeFragment home = home(openMain(true));
        assertEquals(text(R.string.app_home_server), home.tv_server.getText().toString());
        // With no server chosen yet, the row shows the generic text and hides the icon.
        assertEquals(View.GONE, home.iv_server.getVisibility());
        assertTrue(tap(home.ll_server) instanceof ServerListActivity);
    }

    @Test
    public void vipCardShowsTheAccountAndATapRefreshesIt() throws Exception {
        HomeFragment home = home(openMain(true));
        assertEquals(View.VISIBLE, home.tv_data_used.getVisibility());
        assertEquals(View.VISIBLE, home.tv_vip_time.getVisibility());
        // These texts come from the demo account's used and total traffic, shown with two
        // decimals.
        assertEquals("2.00 GB", home.tv_data_used.getText().toString());
        assertEquals("/100.00 GB", home.tv_data_total.getText().toString());

        synchronized (server.state()) {
            demo().is_lifelong = true;
        }
        android.os.SystemClock.sleep(0);
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(600));
        // performClick is called directly rather than through tap, so the state can be checked
        // while the refresh is still running.
        home.iv_vip_refresh.performClick();
        assertTrue(home.refreshing);
        assertNotNull(home.rotateAnimator);
        waitFor("the refresh to end", () -> !home.refreshing);
        // The rotation animator is cleared once the refresh ends.
        assertNull(home.rotateAnimator);
        // The refreshed account is lifelong, so the card shows the lifelong text.
        assertEquals(text(R.string.app_home_vip_lifelong), home.tv_vip_time.getText().toString());

        assertEquals("com.calvenia.vpn.ui.ShopActivity", tapForIntent(home.btn_shop).getComponent().getClassName());
    }

    @Test
    public void vipCardLoggedOutOffersLoginAndInvite() throws Exception {
        HomeFragment home = home(openMain(false));
        assertEquals(View.VISIBLE, home.tv_vip_login.getVisibility());
        assertEquals(View.GONE, home.iv_vip_refresh.getVisibility());
        Activity login = tap(home.tv_vip_login);
        assertTrue(login.getClass().getName(), login.getClass().getSimpleName().contains("Login"));
    }

    private static View bannerPage(HomeFragment home, int index) {
        // Adapter positions are one ahead of banner indexes, so banner 0 is at position 1.
        home.banner.setCurrentItem(index + 1, false);
        RecyclerView pages = (RecyclerView) home.banner.getViewPager2().getChildAt(0);
        // An exact 1000x400 measure and layout binds the page at that position; without it
        // findViewHolderForAdapterPosition may find no holder.
        pages.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1000, 400);
        return pages.findViewHolderForAdapterPosition(index + 1).itemView;
    }

    @Test
    public void bannersOpenShopAndPagesWithAToken() throws Exception {
        HomeFragment home = home(openMain(true));
        assertEquals(4, home.banner.getRealCount());
        assertEquals(View.VISIBLE, home.banner.getVisibility());

        assertEquals("com.calvenia.vpn.ui.ShopActivity", tapForIntent(bannerPage(home, 0)).getComponent().getClassName());

        Intent page = tapForIntent(bannerPage(home, 2));
        String url = page.getData().toString();
        // Page banners open the server's h5 page with a token appended.
        assertTrue(url, url.startsWith(server.baseUrl() + "/h5/event?token="));
        synchronized (server.state()) {
            // The token resolves on the server to the logged-in demo user.
            assertEquals("demo", server.state().userByH5Token(page.getData().getQueryParameter("token")).account);
        }

        Intent news = tapForIntent(bannerPage(home, 3));
        // This banner's URL is opened as it is, with no token.
        assertEquals(server.baseUrl() + "/h5/news", news.getData().toString());
    }

    @Test
    public void lotteryDrawsThenTellsWhenNoDrawIsLeftOrItIsOff() throws Exception {
        synchronized (server.state()) {
            // Removes the prizes at indexes 1 and 2; for example, four prizes p0 to p3 leave p0
            // and p3.
            server.state().lottery.prizes.subList(1, 3).clear();
        }
        HomeFragment home = home(openMain(true));
        assertEquals(View.VISIBLE, home.lav_lottery.getVisibility());

        tap(home.lav_lottery);
        String prize = dialogMessage();
        assertTrue(prize, prize.startsWith("You won 1 day of VIP!"));
        run.confirmDialog();

        // With no draw left, a tap shows the lottery's description under the completed title.
        tap(home.lav_lottery);
        assertEquals(server.state().lottery.desc, dialogMessage());
        assertEquals(text(R.string.app_home_lottery_completed), dialogTitle());
        run.confirmDialog();

        synchronized (server.state()) {
            server.state().lottery.status = false;
            // With the lottery off, the not-during title replaces the completed one.
            server.state().lottery.draws.clear();
        }
        tap(home.lav_lottery);
        assertEquals(server.state().lottery.desc, dialogMessage());
        assertEquals(text(R.string.app_home_lottery_not_during), dialogTitle());
    }

    @Test
    public void buyVipActivitiesPopUpOnceWithinTheConfiguredDays() throws Exception {
        String activities;
        synchronized (server.state()) {
            // The descriptions are joined with a blank line between them, the form the popup is
            // expected to show.
            activities = server.state().activities.stream().map(a -> a.desc).collect(java.util.stream.Collectors.joining("\n\n"));
        }
        HomeFragment home = home(openMain(true));
        waitFor("the buy-VIP activities popup", () -> activities.equals(dialogMessage()));
        run.confirmDialog();
        // A null message means no dialog is left showing.
        assertNull(dialogMessage());

        // Within pop_vip_activity_day days a new load of the account does not bring it back.
        assertTrue(home.iv_vip_refresh.isShown() && home.iv_vip_refresh.getWidth() > 0);
        tap(home.iv_vip_refresh);
        waitFor("the refresh to end", () -> !home.refreshing);
        // Within the configured days the popup stays away after a reload.
        assertNull(dialogMessage());
    }

    @Test
    public void noticesUnreadDotWebsiteAndEightTapsOnTheVipCard() throws Exception {
        HomeFragment home = home(openMain(true));
        assertEquals(View.VISIBLE, home.np_notice.getVisibility());
        // The bar moves to the next notice every 5 s of real time (the sign-in and the activities
        // popup take a while here), so either seeded notice may be in it.
        String notice = AppRunTexts.of(home.np_notice);
        assertTrue(notice, notice.contains("Welcome") || notice.contains("Maintenance"));
        // The unread dot shows because seeded notices are unread.
        assertEquals(View.VISIBLE, home.vw_menu_unread.getVisibility());

        assertTrue(home.tv_website.getText().toString().length() > 0);
        Intent site = tapForIntent(home.tv_website);
        assertEquals(Intent.ACTION_VIEW, site.getAction());

        // Seven quick taps open nothing; the eighth opens the log screen.
        for (int i = 0; i < 8; i++) {
            assertEquals(null, nextStarted());
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(100));
            home.cl_vip.performClick();
        }
        assertTrue(run.settle() instanceof com.github.kr328.clash.LogcatActivity);
    }

    /** The texts inside a view. */
    static final class AppRunTexts {
        static String of(View view) {
            StringBuilder out = new StringBuilder();
            collect(view, out);
            return out.toString();
        }

        private static void collect(View view, StringBuilder out) {
            if (view instanceof android.widget.TextView) {
                out.append(((android.widget.TextView) view).getText()).append('\n');
            }
            if (view instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                    collect(((android.view.ViewGroup) view).getChildAt(i), out);
                }
            }
        }
    }
}
