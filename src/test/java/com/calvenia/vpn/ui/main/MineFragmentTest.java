/*
 * Checks the main screen's drawer, MineFragment, against the server's state: the header for
 * signed-out, signed-in, phone-only, plain and guest accounts, and what each row opens. Each test
 * gets a fresh MineSteps run and signs in through it when it needs an account. It then changes
 * server.state() under the state's lock, taps rows, and asserts on the fragment's views, the
 * returned activity or intent, toasts and the server's records.
 */
package com.calvenia.vpn.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.calvenia.datacenter.http.modules.base.trans.order.beans.ListBean;
import com.calvenia.datacenter.http.modules.base.user.beans.InfoBean;
import com.calvenia.vpn.ui.AccountActivity;
import com.calvenia.vpn.ui.MessageActivity;
import com.calvenia.vpn.ui.SettingActivity;
import com.calvenia.vpn.ui.TrafficActivity;
import com.calvenia.vpn.ui.login.LoginActivity;
import com.calvenia.vpn.ui.order.OrderActivity;
import com.calvenia.vpn.ui.order.OrderListFragment;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.jsvpn.fast.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.auth.AuthRepository;
import app.dialogs.ExchangeDialog;
import host.AppServerTest;
import server.State;

/** The drawer (MineFragment) as MainActivity hosts it: header, rows and what they open. */
public class MineFragmentTest extends AppServerTest {

    /**
     * Rebuilt before every test, so each test drives a new run of the app.
     */
    private MineSteps steps;

    @Before
    public void startApp() throws Exception {
        steps = new MineSteps();
        steps.start();
    }

    private State.User user(String account) {
        return server.state().findAccount(account);
    }

    /**
     * Adds an account from a JSON object while holding the state's monitor, as every change to the
     * state in this class does.
     */
    private State.User addUser(String json) throws Exception {
        synchronized (server.state()) {
            return server.state().addUser(JsonParser.parseString(json).getAsJsonObject());
        }
    }

    @Test
    public void headerShowsAccountCopiesItOpensAccountAndLogsOut() throws Exception {
        MineFragment mine = steps.mine();
        // Before any sign-in the header shows the login row and hides the account text, and
        // tapping the login row must open LoginActivity, compared by class name.
        assertEquals(View.VISIBLE, mine.loginLayout.getVisibility());
        assertEquals(View.GONE, mine.accountText.getVisibility());
        assertEquals(LoginActivity.class.getName(), steps.tapInDrawer(mine.loginLayout).getClass().getName());

        steps.login("demo", "demo123");
        assertEquals("demo@example.com", mine.emailText.getText().toString());
        assertTrue(mine.accountText.getText().toString().contains("demo"));
        assertEquals(View.VISIBLE, mine.logoutLayout.getVisibility());

        steps.tap(mine.accountText);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("demo", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(steps.main.getString(R.string.app_common_copied), ShadowToast.getTextOfLatestToast());

        assertTrue(steps.tapInDrawer(mine.infoLayout) instanceof AccountActivity);

        // Logout asks first: confirmDialog's result must equal the logout question, and after it
        // the server holds no tokens and the header falls back to the login row.
        steps.tapInDrawer(mine.logoutLayout);
        assertEquals(steps.main.getString(R.string.app_confirm_logout_dialog_content), steps.run.confirmDialog());
        assertTrue(server.state().tokens.isEmpty());
        assertFalse(AuthRepository.getInstance().loggedIn);
        assertEquals(View.VISIBLE, mine.loginLayout.getVisibility());
    }

    @Test
    public void headerFollowsGuestPhoneAndPlainAccountsAndBindOpensLogin() throws Exception {
        // One account has a phone and no email, the other has neither, so the header's fallback
        // from email to phone to nothing can be checked.
        addUser("{account: 'phoneonly', password: 'pass123', phone: '13800000000'}");
        addUser("{account: 'plain', password: 'pass123'}");
        MineFragment mine = steps.mine();

        steps.login("phoneonly", "pass123");
        assertEquals("13800000000", mine.emailText.getText().toString());
        // The session is cleared and the run settled before the second sign-in, so the header
        // redraws from the plain account and not the phone one.
        AuthRepository.getInstance().clearSession();
        steps.run.settle();
        steps.login("plain", "pass123");
        assertEquals(View.GONE, mine.emailText.getVisibility());
        assertEquals(View.VISIBLE, mine.accountText.getVisibility());

        // A guest's InfoBean is built locally and handed straight to updateAccountInfo without the
        // server; the header puts the guest label before the account, keeps the login row and
        // hides logout.
        InfoBean guest = new Gson().fromJson("{account: 'g123', is_guest: true}", InfoBean.class);
        mine.updateAccountInfo(guest);
        assertEquals(steps.main.getString(R.string.app_mine_guest) + "g123", mine.emailText.getText().toString());
        assertEquals(View.VISIBLE, mine.loginLayout.getVisibility());
        assertEquals(View.GONE, mine.logoutLayout.getVisibility());

        assertTrue(steps.tapInDrawer(mine.bindLayout) instanceof LoginActivity);
    }

    @Test
    public void ordersShowPlanOrdersAndRedeemedCardKeysOnTwoTabs() throws Exception {
        steps.login("demo", "demo123");
        // One plan order for the first goods and one redeemed card key are recorded for demo
        // before the orders screen opens, so each tab has an entry to check.
        synchronized (server.state()) {
            server.state().submitOrder(user("demo"), server.state().goods.get(0).id);
            server.state().exchangeCard(user("demo"), "CARD-7DAYS-0001");
        }
        OrderActivity orders = (OrderActivity) steps.tapInDrawer(steps.mine().orderLayout);

        // The first tab's list is found by the fragment tag f0, and its first row must carry the
        // name of the goods ordered above.
        OrderListFragment plans = (OrderListFragment) orders.getSupportFragmentManager().findFragmentByTag("f0");
        assertEquals(server.state().goods.get(0).name, ((ListBean.OrderBean) plans.adapter.getData().get(0)).getGoods_name());
        // Tapping the card-key header moves the pager to item 1, whose fragment is tagged f1 and
        // lists only the redeemed key.
        steps.tap(orders.cardKeyContainer);
        assertEquals(1, orders.contentPager.getCurrentItem());
        OrderListFragment cards = (OrderListFragment) orders.getSupportFragmentManager().findFragmentByTag("f1");
        assertEquals(1, cards.adapter.getData().size());
        assertEquals("CARD-7DAYS-0001", ((ListBean.OrderBean) cards.adapter.getData().get(0)).getCard_key());

        // isShown alone would pass for a view never laid out; the width check makes sure the back
        // arrow was measured and can really be tapped.
        assertTrue(backArrow(orders).isShown() && backArrow(orders).getWidth() > 0);
        steps.tap(backArrow(orders));
        assertTrue(orders.isFinishing());
    }

    private static View backArrow(Activity screen) {
        return screen.findViewById(R.id.cnv_nav).findViewById(R.id.iv_return);
    }

    private HomeFragment home() {
        return (HomeFragment) steps.main.getSupportFragmentManager().findFragmentById(R.id.fcv_home);
    }

    @Test
    public void messagesListTheServersMessagesAndClearTheDot() throws Exception {
        steps.login("demo", "demo123");
        MineFragment mine = steps.mine();
        // demo starts with unread messages, so the dot shows; opening the list loads two messages
        // from the server and hides the dot.
        assertEquals(View.VISIBLE, mine.msgUnreadView.getVisibility());

        MessageActivity messages = (MessageActivity) steps.tapInDrawer(mine.msgLayout);
        assertEquals(2, messages.adapter.getItemCount());
        assertTrue(host.AppRun.visibleTexts(messages).contains("New servers"));
        assertEquals(View.GONE, mine.msgUnreadView.getVisibility());

        // A message the operator adds lights the dot at the next load of the account.
        messages.finish();
        synchronized (server.state()) {
            server.state().addMessage(JsonParser.parseString("{title: 'Maintenance', content: 'Tonight 02:00-03:00.'}").getAsJsonObject());
        }
        // The VIP refresh button reloads the account, and the dot is only expected after that
        // reload, hence the wait.
        assertTrue(home().iv_vip_refresh.isShown() && home().iv_vip_refresh.getWidth() > 0);
        steps.tap(home().iv_vip_refresh);
        steps.run.waitFor("the unread dot after the refresh", () -> mine.msgUnreadView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void exchangeCardGivesTheServersMessageForAWrongCodeAndRedeemsARightOne() throws Exception {
        steps.login("demo", "demo123");
        MineFragment mine = steps.mine();
        assertEquals(View.VISIBLE, mine.exchangeLayout.getVisibility());
        long expiry = user("demo").expire_time_v2;

        steps.tapInDrawer(mine.exchangeLayout);
        ExchangeDialog dialog = (ExchangeDialog) ShadowDialog.getLatestDialog();
        dialog.keyInput.setText("NO-SUCH-CARD");
        steps.tap(MineSteps.find(dialog.getWindow().getDecorView(), steps.main.getString(android.R.string.ok)));
        // A wrong code shows the server's error text as a toast and leaves the dialog open for
        // another try.
        assertEquals("invalid card key", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        dialog.keyInput.setText("CARD-7DAYS-0001");
        steps.tap(MineSteps.find(dialog.getWindow().getDecorView(), steps.main.getString(android.R.string.ok)));
        // A right code closes the dialog and moves demo's expiry on the server at least seven days
        // past the value read before the exchange.
        assertFalse(dialog.isShowing());
        assertTrue(user("demo").expire_time_v2 >= expiry + 7 * State.DAY);
        // The home VIP card follows without a manual refresh.
        String expires = steps.main.getString(R.string.app_home_vip_time,
                new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(user("demo").expire_time_v2)));
        // The expected text formats the new expiry as yyyy-MM-dd HH:mm in the default locale, and
        // the wait lasts until the home card shows exactly that.
        steps.run.waitFor("the new expiry on the VIP card", () -> expires.equals(home().tv_vip_time.getText().toString()));
    }

    @Test
    public void trafficRowOpensTheTrafficScreen() throws Exception {
        steps.login("demo", "demo123");
        MineFragment mine = steps.mine();
        assertEquals(View.VISIBLE, mine.trafficLayout.getVisibility());
        assertTrue(steps.tapInDrawer(mine.trafficLayout) instanceof TrafficActivity);
    }

    @Test
    public void subscribeOpensTheSignedInWebsite() throws Exception {
        steps.login("demo", "demo123");
        // tapForStart returns the VIEW intent without starting it, since no activity here handles
        // a web page.
        Intent intent = steps.tapForStart(steps.mine().subscribeLayout);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The website signs the user in with a one-time web token of the server.
        android.net.Uri page = intent.getData();
        // Dropping the query with the regex leaves the base address, which must be the server's
        // quick-login URL; the token parameter must map to demo's id in the server's web tokens.
        assertEquals(server.state().quick_login_url, intent.getDataString().replaceAll("\\?.*", ""));
        assertEquals(user("demo").id, server.state().h5_tokens.get(page.getQueryParameter("token")).user_id);
    }

    @Test
    public void helpOpensTheCommonProblemsPage() throws Exception {
        Intent intent = steps.tapForStart(steps.mine().helpLayout);
        assertEquals(server.state().config.get("common_problem_url").getAsString(), intent.getDataString());
    }

    @Test
    public void serviceRowsOpenTheSupportChat() throws Exception {
        // The chat screen is checked by the package prefix of its class name, and that name
        // doubles as the failure message.
        Activity chat = steps.tapInDrawer(steps.mine().serviceLayout);
        assertTrue(chat.getClass().getName(), chat.getClass().getName().startsWith("com.zoho"));
        chat.finish();
        steps.run.settle();
        // After the chat closes, the invite row must read as the support-chat row and open the
        // same chat.
        assertTrue(host.AppRun.visibleTexts(steps.mine().inviteLayout).contains(steps.main.getString(R.string.app_mine_support_chat)));
        Activity again = steps.tapInDrawer(steps.mine().inviteLayout);
        assertTrue(again.getClass().getName(), again.getClass().getName().startsWith("com.zoho"));
    }

    @Test
    public void settingsRowOpensSettings() throws Exception {
        Activity settings = steps.tapInDrawer(steps.mine().settingLayout);
        assertTrue(settings instanceof SettingActivity);
        assertTrue(backArrow(settings).isShown() && backArrow(settings).getWidth() > 0);
        steps.tap(backArrow(settings));
        assertTrue(settings.isFinishing());
    }
}
