/*
 * Opens the server list from the home screen's server row after a sign-in and checks it against
 * the server's seeded data. The checks cover label and filter groups, a failed load and its retry,
 * picking servers, the Clash config and core restarts while connected, latency tests and the date
 * warning. Row texts come from laying a RecyclerView out at a fixed size, and core starts from the
 * application's queue of started services, which coreStarted drains.
 */
package com.calvenia.vpn.ui.serverlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvenia.vpn.ui.main.HomeFragment;
import com.calvenia.vpn.ui.main.MainActivity;
import com.calvenia.vpn.ui.main.MainScreenRun;
import com.jsvpn.fast.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import serveritems.ServerItem;

/** The server list as the home screen's server row opens it. */
public class ServerListActivityTest extends MainScreenRun {

    private HomeFragment home;

    /**
     * Signs in, opens the list and waits until the tip bar hides, which the tests take as the end
     * of the first load; home is kept for later checks of the home row.
     */
    private ServerListActivity openList() throws Exception {
        MainActivity main = openMain(true);
        home = homeOf(main);
        ServerListActivity list = (ServerListActivity) tap(home.ll_server);
        waitFor("the tip bar to hide", () -> list.tipContainer.getVisibility() == View.GONE);
        return list;
    }

    private static HomeFragment homeOf(MainActivity main) {
        return (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fcv_home);
    }

    private static List<String> names(RecyclerView list) {
        // Rows exist only after layout, so the list is measured and laid out at 1080 by 4000
        // pixels; a LinearLayout row's second child holds the name, and any other row must itself
        // be a TextView.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            names.add(((TextView) (row instanceof LinearLayout ? ((LinearLayout) row).getChildAt(1) : row)).getText().toString());
        }
        return names;
    }

    /**
     * names is called for its layout, without which the holder for position could be missing and
     * itemView would throw.
     */
    private static View row(RecyclerView list, int position) {
        names(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void loadShowsTheLabelGroupAndItsServers() throws Exception {
        ServerListActivity list = openList();
        assertEquals(View.GONE, list.tipContainer.getVisibility());
        assertEquals("Standard", list.labelText.getText().toString());
        assertEquals(List.of("All", "Streaming"), names(list.filterList));
        assertEquals(List.of("US Los Angeles 01", "Japan Tokyo 01"), names(list.contentList));
    }

    @Test
    public void failedLoadShowsTheFailedTipAndATapRetries() throws Exception {
        // The server list path fails before the list opens, so the first load ends in the failed
        // tip.
        server.state().failing_paths.put("/api/hall/servers", 0);
        MainActivity main = openMain(true);
        ServerListActivity list = (ServerListActivity) tap(homeOf(main).ll_server);
        waitFor("the load-failed tip", () -> list.tipText.getText().toString().equals(text(R.string.app_server_list_tip_load_failed)));
        assertEquals(View.VISIBLE, list.tipContainer.getVisibility());
        assertEquals(text(R.string.app_server_list_tip_load_failed), list.tipText.getText().toString());
        assertEquals(View.VISIBLE, list.tipIcon.getVisibility());

        // With the failure cleared, a tap on the tip bar loads again and both servers appear.
        synchronized (server.state()) {
            server.state().failing_paths.clear();
        }
        tap(list.tipContainer);
        waitFor("the tip bar to hide", () -> list.tipContainer.getVisibility() == View.GONE);
        assertEquals(View.GONE, list.tipContainer.getVisibility());
        assertEquals(2, names(list.contentList).size());
    }

    @Test
    public void labelDialogAndFilterGroupPickTheShownServers() throws Exception {
        ServerListActivity list = openList();
        // The second filter group narrows the list to a single server.
        tap(row(list.filterList, 1));
        assertEquals(List.of("Japan Tokyo 02"), names(list.contentList));

        tap(list.labelContainer);
        app.dialogs.ServerFilterDialog dialog = (app.dialogs.ServerFilterDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The label dialog's choices are the first RecyclerView found depth-first in its window;
        // picking the second switches the label.
        RecyclerView choices = findRecycler(dialog.getWindow().getDecorView());
        tap(row(choices, 1));
        assertEquals("Premium", list.labelText.getText().toString());
        // The remembered filter group (Streaming) stays chosen in the new label.
        assertEquals(List.of("Hong Kong 01"), names(list.contentList));
    }

    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecycler(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void selectingAServerMarksItAppliedAndTheHomeRowShowsIt() throws Exception {
        ServerListActivity list = openList();
        tap(row(list.contentList, 1));
        // serverItems hold one applied flag per server in list order, and only the tapped second
        // item may carry it.
        List<ServerItem> items = (List<ServerItem>) ((ServerListViewModel) list.viewModel).serverItems.getValue();
        assertTrue(items.get(1).applied);
        assertFalse(items.get(0).applied);
        assertEquals("Japan Tokyo 01", home.tv_server.getText().toString());
        assertEquals(View.VISIBLE, home.iv_server.getVisibility());
    }

    /** The Clash config the app wrote for the core. */
    private static String config() {
        try {
            // Reads the whole config file in the default charset; the IOException is rethrown
            // unchecked so the method can run inside waitFor lambdas.
            return new String(java.nio.file.Files.readAllBytes(com.calvenia.vpn.manager.clash.ClashManager.configFile().toPath()));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Whether the core's service was (re)started since the last call. */
    private static boolean coreStarted() {
        org.robolectric.shadows.ShadowApplication app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        boolean started = false;
        // The loop keeps going after a match to empty the queue, so the next call sees only
        // services started after this one.
        for (android.content.Intent next; (next = app.getNextStartedService()) != null; ) {
            started |= com.github.kr328.clash.service.TunService.class.getName().equals(next.getComponent().getClassName());
        }
        return started;
    }

    @Test
    public void whileConnectedTheAppliedServerAndANewRouteReachTheCore() throws Exception {
        // connect taps the switch and grants the VPN consent; the assert also drains that start,
        // so later checks see only restarts.
        home = homeOf(openMain(true));
        connect(home);
        assertTrue(coreStarted());
        ServerListActivity list = (ServerListActivity) tap(home.ll_server);
        waitFor("the tip bar to hide", () -> list.tipContainer.getVisibility() == View.GONE);

        tap(row(list.contentList, 1));
        // Picking Japan Tokyo 01 must put it first in the PROXY group of the rewritten config and
        // restart the core while the connection stays up.
        waitFor("a config leading the PROXY group with Japan Tokyo 01", () -> config().contains("{name: PROXY, type: select, proxies: [\"Japan Tokyo 01\", \"US Los Angeles 01\""));
        waitFor("the core's service restarted", ServerListActivityTest::coreStarted);
        assertTrue(connection.AccountManager.getInstance().connected);

        // The in route has other servers: the core restarts with them and the home row names
        // none of the old route's.
        list.onBackPressed();
        // The in route asks for a confirmation; its config holds only that route's server, and the
        // home row falls back to the plain server label.
        tap(home.tv_route_in);
        run.confirmDialog();
        waitFor("a config with the in route's server", () -> config().contains("{name: PROXY, type: select, proxies: [\"Back to China 01\"]}"));
        waitFor("the core's service restarted", ServerListActivityTest::coreStarted);
        assertEquals(text(R.string.app_home_server), home.tv_server.getText().toString());
    }

    @Test
    public void latencyTestShowsTheCoresDelayThroughTheAppsChain() throws Exception {
        // The seed puts US Los Angeles 01 at the stand-in server's port and Japan Tokyo 01 at a
        // closed port, both on this machine; opening the list tests them once.
        ServerListActivity list = openList();
        servers.ServerTester tester = servers.ServerTester.getInstance();
        // The map fills in as servers are tested and holds LATENCY_TESTING while a test runs, so
        // the wait needs a non-empty map with no entry still testing.
        waitFor("the latency tests of the opening", () -> !tester.latencies.isEmpty() && !tester.latencies.containsValue(servers.ServerTester.LATENCY_TESTING));
        assertTrue("test icon shown", list.testIcon.isShown() && list.testIcon.getWidth() > 0 && list.testIcon.getHeight() > 0);
        tap(list.testIcon);
        waitFor("the latency tests of the tap", () -> !tester.latencies.containsValue(servers.ServerTester.LATENCY_TESTING));

        long answered = com.github.kr328.clash.core.Clash.delays.get("US Los Angeles 01");
        // The shown latency is the core's delay divided by six, so a delay of 120 gives 20; Japan
        // Tokyo 01 must end as LATENCY_FAILED and its row show the failed text.
        assertEquals(answered / 6, (long) tester.latencies.get("US Los Angeles 01"));
        assertEquals(servers.ServerTester.LATENCY_FAILED, (long) tester.latencies.get("Japan Tokyo 01"));
        assertEquals(List.of(list.getString(R.string.app_server_list_latency_ms, answered / 6), list.getString(R.string.app_server_list_latency_failed)),
                List.of(latencyText(list, 0), latencyText(list, 1)));
        // A failed delay test is also logged under ClashNetManager's tag with the server's name.
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("com.calvenia.vpn.manager.clash.ClashNetManager").stream()
                .anyMatch(log -> log.msg.startsWith("Delay test error") && log.msg.contains("Japan Tokyo 01")));
    }

    /**
     * A content row's third child is its latency text, and row lays the list out first.
     */
    private static String latencyText(ServerListActivity list, int position) {
        return ((TextView) ((LinearLayout) row(list.contentList, position)).getChildAt(2)).getText().toString();
    }

    @Test
    public void aDeviceDateDaysOffTheServersAsksToSetTheDate() throws Exception {
        // The package manager gets an activity for ACTION_DATE_SETTINGS, so the intent the warning
        // sends has somewhere to resolve.
        android.content.pm.ResolveInfo dateSettings = new android.content.pm.ResolveInfo();
        dateSettings.activityInfo = new android.content.pm.ActivityInfo();
        dateSettings.activityInfo.packageName = "com.android.settings";
        dateSettings.activityInfo.name = "com.android.settings.DateTimeSettings";
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new android.content.Intent(android.provider.Settings.ACTION_DATE_SETTINGS), dateSettings);
        MainActivity main = openMain(true);
        // The last answer's Date header three days behind the device's clock, as a server sends
        // it to a device whose date is wrong (the JDK's HTTP server always sends its own clock).
        app.auth.AppFacade.updateServerTime(System.currentTimeMillis() - java.time.Duration.ofDays(3).toMillis());
        ServerListActivity list = (ServerListActivity) tap(homeOf(main).ll_server);
        assertEquals(text(R.string.app_server_list_date_warning_content), dialogMessage());

        // The positive button must ask for the date settings and set showDateWarning in the view
        // model to false.
        android.content.Intent asked = tapForIntent(((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertEquals(android.provider.Settings.ACTION_DATE_SETTINGS, asked.getAction());
        assertEquals(Boolean.FALSE, ((ServerListViewModel) list.viewModel).showDateWarning.getValue());
    }
}
