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

/** L1-L5: the server list as the home screen's server row opens it. */
public class ServerListActivityTest extends MainScreenRun {

    private HomeFragment home;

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
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            names.add(((TextView) (row instanceof LinearLayout ? ((LinearLayout) row).getChildAt(1) : row)).getText().toString());
        }
        return names;
    }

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
        server.state().failing_paths.put("/api/hall/servers", 0);
        MainActivity main = openMain(true);
        ServerListActivity list = (ServerListActivity) tap(homeOf(main).ll_server);
        waitFor("the load-failed tip", () -> list.tipText.getText().toString().equals(text(R.string.app_server_list_tip_load_failed)));
        assertEquals(View.VISIBLE, list.tipContainer.getVisibility());
        assertEquals(text(R.string.app_server_list_tip_load_failed), list.tipText.getText().toString());
        assertEquals(View.VISIBLE, list.tipIcon.getVisibility());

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
        tap(row(list.filterList, 1));
        assertEquals(List.of("Japan Tokyo 02"), names(list.contentList));

        tap(list.labelContainer);
        app.dialogs.ServerFilterDialog dialog = (app.dialogs.ServerFilterDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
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
        List<ServerItem> items = (List<ServerItem>) ((ServerListViewModel) list.viewModel).serverItems.getValue();
        assertTrue(items.get(1).applied);
        assertFalse(items.get(0).applied);
        assertEquals("Japan Tokyo 01", home.tv_server.getText().toString());
        assertEquals(View.VISIBLE, home.iv_server.getVisibility());
    }

    @Test
    public void latencyTestMeasuresAConnectionToEachServer() throws Exception {
        java.net.ServerSocket proxy = new java.net.ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress());
        try {
            server.state().nodes.get(0).server = "127.0.0.1";
            server.state().nodes.get(0).port = proxy.getLocalPort();
            ServerListActivity list = openList();
            tap(list.testIcon);
            waitFor("the latency tests", () -> !servers.ServerTester.getInstance().latencies.containsValue(servers.ServerTester.LATENCY_TESTING));
            long reachable = servers.ServerTester.getInstance().latencies.get("US Los Angeles 01");
            assertTrue("latency " + reachable, reachable >= 1);
            assertEquals(servers.ServerTester.LATENCY_FAILED, (long) servers.ServerTester.getInstance().latencies.get("Japan Tokyo 01"));
            names(list.contentList);
            TextView latency = (TextView) ((LinearLayout) row(list.contentList, 0)).getChildAt(2);
            assertEquals(list.getString(R.string.app_server_list_latency_ms, reachable), latency.getText().toString());
        } finally {
            proxy.close();
        }
    }

    @Test
    public void aDeviceDateDaysOffTheServersAsksToSetTheDate() throws Exception {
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

        android.content.Intent asked = tapForIntent(((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertEquals(android.provider.Settings.ACTION_DATE_SETTINGS, asked.getAction());
        assertEquals(Boolean.FALSE, ((ServerListViewModel) list.viewModel).showDateWarning.getValue());
    }
}
