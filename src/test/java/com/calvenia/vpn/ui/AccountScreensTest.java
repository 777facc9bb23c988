/*
 * Drives the signed-in account area end to end against the test server. Each test seeds data
 * through admin calls, logs in as demo, moves between screens with click and type, and checks both
 * the UI and server.state(). click returns the activity shown after the tap, toast returns the
 * latest toast text, and run.confirmDialog accepts the open dialog and returns its text.
 */
package com.calvenia.vpn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvenia.vpn.ui.invite.InviteActivity;
import com.calvenia.vpn.ui.login.AccountAreaTest;
import com.jsvpn.fast.R;

import org.junit.Test;

import app.auth.AuthRepository;
import host.AppRun;

public class AccountScreensTest extends AccountAreaTest {

    /**
     * The account screen is reached from the drawer's info row; the cast fails if that row opens
     * any other screen.
     */
    private AccountActivity openAccount() throws Exception {
        Activity main = loginAsDemo();
        return (AccountActivity) clickInDrawer(main, R.id.cl_info);
    }

    @Test
    public void accountShowsBalanceAndLogsOutAfterConfirm() throws Exception {
        admin("/admin/balance", "{\"account\":\"demo\",\"amount\":12.5}");
        AccountActivity account = openAccount();
        // An amount of 12.5 is shown with the currency sign and exactly two decimals.
        assertEquals("¥12.50", ((TextView) account.findViewById(R.id.tv_wallet_value)).getText().toString());

        click(account, R.id.ll_logout);
        // Tapping logout alone keeps the session; only accepting the confirm dialog logs out.
        assertTrue(AuthRepository.getInstance().loggedIn);
        assertEquals(str(R.string.app_confirm_logout_dialog_content), run.confirmDialog());
        assertFalse(AuthRepository.getInstance().loggedIn);
        // Logout also ends the session on the server, which then holds no tokens.
        assertTrue(server.state().tokens.isEmpty());
    }

    @Test
    public void setPasswordRefusesWeakOneAndSavesGoodOne() throws Exception {
        Activity main = loginAsDemo();
        // The password is cleared on the server before the account screen opens, so that screen
        // loads a passwordless account and its set-password row is the one tapped.
        server.state().findAccount("demo").password = "";
        main = clickInDrawer(main, R.id.cl_info);
        Activity set = click(main, R.id.cl_set_password);
        assertTrue(set instanceof SetPasswordActivity);
        type(set, R.id.et_password, "ab");
        click(set, R.id.btn_confirm);
        assertEquals(str(R.string.app_register_password_prompt), toast());
        // The refused password ab never reaches the server, whose password stays empty.
        assertEquals("", server.state().findAccount("demo").password);
        type(set, R.id.et_password, "good1234");
        click(set, R.id.btn_confirm);
        assertEquals(str(R.string.app_set_password_success), toast());
        assertEquals("good1234", server.state().findAccount("demo").password);
        // A successful save closes the set-password screen.
        assertTrue(set.isFinishing());
    }

    @Test
    public void changePasswordNeedsTheOldOne() throws Exception {
        Activity change = click(openAccount(), R.id.cl_change_password);
        assertTrue(change instanceof ChangePasswordActivity);
        type(change, R.id.et_old_password, "nope123");
        type(change, R.id.et_password, "fresh123");
        click(change, R.id.btn_confirm);
        // A wrong old password leaves the server's password as it was; only the old-password field
        // is retyped before the second confirm.
        assertEquals("demo123", server.state().findAccount("demo").password);
        type(change, R.id.et_old_password, "demo123");
        click(change, R.id.btn_confirm);
        assertEquals("fresh123", server.state().findAccount("demo").password);
    }

    @Test
    public void walletWithdrawsAndListsTheOrder() throws Exception {
        admin("/admin/balance", "{\"account\":\"demo\",\"amount\":50}");
        Activity wallet = click(openAccount(), R.id.cl_wallet);
        // The wallet shows 50 as 50.00, without the currency sign the account screen uses.
        assertEquals("50.00", ((TextView) wallet.findViewById(R.id.tv_balance)).getText().toString());
        Activity withdraw = click(wallet, R.id.btn_withdraw);
        type(withdraw, R.id.et_amount, "5");
        type(withdraw, R.id.et_account, "alipay-demo");
        click(withdraw, R.id.btn_confirm);
        // The three amounts trace the rules: 5 creates no withdrawal log, 80 is over the 50
        // balance and gets its own toast, and 20 creates exactly one log.
        assertTrue(server.state().withdraw_logs.isEmpty());
        type(withdraw, R.id.et_amount, "80");
        click(withdraw, R.id.btn_confirm);
        assertEquals(str(R.string.app_withdraw_over_balance), toast());
        type(withdraw, R.id.et_amount, "20");
        click(withdraw, R.id.btn_confirm);
        assertEquals(1, server.state().withdraw_logs.size());
        run.confirmDialog();
        Activity top = run.top();
        // After the dialog closes, the orders row is tapped on the WalletActivity on top, or on
        // the first wallet if another screen is on top.
        Activity orders = click(top instanceof WalletActivity ? top : wallet, R.id.cl_withdraw_order);
        assertTrue(orders instanceof WithdrawOrderActivity);
        assertEquals(1, ((RecyclerView) orders.findViewById(R.id.rv_content)).getAdapter().getItemCount());
    }

    @Test
    public void agentShowsRatioIntroAndButtonBelowIt() throws Exception {
        admin("/admin/agent", "{\"account\":\"demo\",\"rebate_ratio\":0.53,\"intro\":\"Earn with friends\"}");
        Activity agent = click(openAccount(), R.id.cl_agent);
        // The intro arrives after the screen opens, so the test waits for it before reading any
        // positions.
        run.waitFor("the programme's description on the first visit", () -> AppRun.visibleTexts(agent).contains("Earn with friends"));
        // A rebate_ratio of 0.53 is shown as 53%.
        assertEquals("53%", ((TextView) shown(agent, R.id.tv_rebate_ratio)).getText().toString());
        // The invite button sits below the intro, within the screen.
        int[] intro = new int[2];
        int[] invite = new int[2];
        shown(agent, R.id.tv_intro).getLocationOnScreen(intro);
        shown(agent, R.id.ibtn_invite).getLocationOnScreen(invite);
        // The intro's bottom edge must not pass the button's top, and the button's bottom must
        // stay within the window's decor view.
        assertTrue(intro[1] + agent.findViewById(R.id.tv_intro).getHeight() <= invite[1]);
        assertTrue(invite[1] + agent.findViewById(R.id.ibtn_invite).getHeight() <= agent.getWindow().getDecorView().getHeight());
        assertTrue(click(agent, R.id.tv_rebate_detail) instanceof RebateDetailActivity);
    }

    @Test
    public void balanceDetailsPageOnWithLastId() throws Exception {
        for (int i = 1; i <= 25; i++) {
            admin("/admin/balance", "{\"account\":\"demo\",\"amount\":" + i + "}");
        }
        Activity wallet = click(openAccount(), R.id.cl_wallet);
        BalanceDetailActivity details = (BalanceDetailActivity) click(wallet, R.id.cl_balance_detail);
        RecyclerView list = details.findViewById(R.id.rv_content);
        // With 25 entries the first page lists 20; loading more adds the remaining 5.
        assertEquals(20, list.getAdapter().getItemCount());
        details.refreshLayout.autoLoadMore();
        // settle lets the next-page request finish and the list update before the count is read.
        run.settle();
        assertEquals(25, list.getAdapter().getItemCount());
    }

    @Test
    public void inviteShowsTheActivityCodeAndCount() throws Exception {
        admin("/admin/users", "{\"account\":\"friend\",\"password\":\"pass123\",\"invited_by\":\"demo\"}");
        admin("/admin/invite_activity", "{\"status\":true,\"desc\":\"One day of VIP for each friend\"}");
        Activity main = loginAsDemo();
        Activity invite = click(main, R.id.iv_invite);
        assertTrue(invite instanceof InviteActivity);
        // The activity's rules show once, in a dialog over the invite.
        assertEquals("One day of VIP for each friend", run.confirmDialog());
        assertTrue(AppRun.visibleTexts(invite).toString(),
                AppRun.visibleTexts(invite).contains("Share your code DEMO01 and get free VIP time for each friend who signs up"));
        assertEquals("DEMO01", ((TextView) shown(invite, R.id.tv_code)).getText().toString());
        // The one friend created with invited_by demo shows up in the invite count.
        assertTrue(((TextView) shown(invite, R.id.tv_num)).getText().toString().contains("1"));
        click(invite, R.id.iv_copy);
        assertEquals(str(R.string.app_common_copied), toast());
    }
}
