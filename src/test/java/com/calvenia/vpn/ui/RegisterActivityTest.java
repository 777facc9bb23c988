/*
 * Covers email registration, binding an email, phone-code sign-in of a new number and password
 * reset, all against the test server. seed sets the server config before every test: email
 * verification on, is_skip_third_register_invite off, and a mail filter listing example.com, under
 * which other.org is rejected. Verify codes are read back from server.state(), keyed by the
 * address or phone they were sent to.
 */
package com.calvenia.vpn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;

import com.calvenia.vpn.ui.login.AccountAreaTest;
import com.calvenia.vpn.ui.main.MainActivity;
import com.jsvpn.fast.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.robolectric.RuntimeEnvironment;

import app.auth.AuthRepository;
import server.State;

public class RegisterActivityTest extends AccountAreaTest {

    /**
     * TestName gives seed the running method's name, so each test can get its own config.
     */
    @Rule
    public final TestName test = new TestName();

    @Override
    protected void seed() throws Exception {
        // Binding runs under a config that forces the invite code, which the bind form hides.
        String invite = test.getMethodName().startsWith("bind") ? ",\"is_invite_force\":true" : "";
        admin("/admin/config", "{\"is_email_verify\":true,\"is_skip_third_register_invite\":false,\"mail_filter_mode\":1,\"mail_filter_list\":[\"example.com\"]" + invite + "}");
    }

    private Activity openRegister() throws Exception {
        return click(openLogin(false), R.id.tv_register);
    }

    @Test
    public void registerByEmailWithCodeAndClipboardInvite() throws Exception {
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setPrimaryClip(ClipData.newPlainText("invite", "{\"inviteCode\":\"DEMO01\"}"));
        Activity register = openRegister();
        assertTrue(register instanceof RegisterActivity);
        click(register, R.id.tv_email);
        // The invite code is taken from the clipboard when the window gains focus, so focus is
        // reported by hand after the email tab is chosen; the field then holds DEMO01 from the
        // clipboard's JSON.
        register.onWindowFocusChanged(true);
        assertEquals("DEMO01", ((EditText) register.findViewById(R.id.et_invite_code)).getText().toString());
        type(register, R.id.et_email, "new@example.com");
        click(register, R.id.ctv_code);
        type(register, R.id.et_code, server.state().verify_codes.get("new@example.com").code);
        type(register, R.id.et_password, "newpass1");
        clickToMain(register, R.id.btn_register);
        State.User u = server.state().findByEmail("new@example.com");
        // The new user's invited_by holds demo's id, not the code DEMO01.
        assertEquals(server.state().findAccount("demo").id, u.invited_by);
        assertTrue(AuthRepository.getInstance().loggedIn);
    }

    @Test
    public void registerRefusesBadEmailFilteredDomainAndWeakPassword() throws Exception {
        Activity register = openRegister();
        click(register, R.id.tv_email);
        type(register, R.id.et_email, "not-an-email");
        // A malformed email is refused when a code is requested, before any code is sent.
        click(register, R.id.ctv_code);
        assertEquals(str(R.string.app_forget_password_wrong_email), toast());
        type(register, R.id.et_email, "x@other.org");
        type(register, R.id.et_code, "123456");
        type(register, R.id.et_password, "ab");
        click(register, R.id.btn_register);
        // Checks run in order: the weak password ab is refused first, and only goodpass1 lets the
        // form reach the domain filter, which then names other.org in its toast.
        assertEquals(str(R.string.app_register_password_prompt), toast());
        type(register, R.id.et_password, "goodpass1");
        click(register, R.id.btn_register);
        assertEquals(str(R.string.app_register_invalid_email_filter, "other.org"), toast());
        // None of the refusals creates a user.
        assertEquals(null, server.state().findByEmail("x@other.org"));
    }

    @Test
    public void bindEmailToTheAccount() throws Exception {
        admin("/admin/users", "{\"account\":\"plain\",\"password\":\"plain123\"}");
        Activity login = openLogin(false);
        type(login, R.id.et_account, "plain");
        type(login, R.id.et_password, "plain123");
        Activity main = clickToMain(login, R.id.btn_login);
        // The drawer's "Bind account" row asks for the login screen in bind mode.
        Activity bind = click(clickInDrawer(main, R.id.ll_bind), R.id.tv_register);
        assertTrue(bind instanceof RegisterActivity);
        // The bind form hides the invite field even though this config forces invite codes.
        assertFalse(bind.findViewById(R.id.et_invite_code).isShown());
        click(bind, R.id.tv_email);
        type(bind, R.id.et_email, "plain@example.com");
        click(bind, R.id.ctv_code);
        type(bind, R.id.et_code, server.state().verify_codes.get("plain@example.com").code);
        type(bind, R.id.et_password, "plain123");
        // With email, code and password filled in, the bind button is enabled.
        assertTrue(bind.findViewById(R.id.btn_register).isEnabled());
        click(bind, R.id.btn_register);
        // Binding finishes after a request, so the test waits for the screen to close before
        // checking the server.
        run.waitFor("the bind screen to close", bind::isFinishing);
        assertEquals("plain@example.com", server.state().findAccount("plain").email);
    }

    @Test
    public void phoneCodeSignInOfNewPhoneRegistersWithInviteCode() throws Exception {
        Activity login = openLogin(false);
        click(login, R.id.tv_phone_code);
        type(login, R.id.et_phone, "13900000009");
        click(login, R.id.ctv_code);
        type(login, R.id.et_code, server.state().verify_codes.get("13900000009").code);
        Activity third = click(login, R.id.btn_login);
        // A code sign-in with a phone no account has opens third-party registration instead of
        // logging in.
        assertTrue(third instanceof RegisterByThirdActivity);
        type(third, R.id.et_invite_code, "DEMO01");
        click(third, R.id.btn_register);
        // The account made for the new phone records demo's id as its inviter.
        assertEquals(server.state().findAccount("demo").id, server.state().findByPhone("13900000009").invited_by);
        assertTrue(AuthRepository.getInstance().loggedIn);
    }

    @Test
    public void forgotPasswordResetsByEmailCode() throws Exception {
        Activity forget = click(openLogin(false), R.id.tv_forget_password);
        assertTrue(forget instanceof ForgetPasswordActivity);
        // The second tab switches the reset form to email.
        click(forget, R.id.tv_second_tab);
        type(forget, R.id.et_email, "demo@example.com");
        click(forget, R.id.ctv_code);
        type(forget, R.id.et_code, server.state().verify_codes.get("demo@example.com").code);
        type(forget, R.id.et_password, "reset123");
        click(forget, R.id.btn_confirm);
        run.waitFor("the reset screen to close", forget::isFinishing);
        // The success toast is read only after the screen has closed.
        assertEquals(str(R.string.app_forget_password_success), toast());
        assertEquals("reset123", server.state().findAccount("demo").password);
    }
}
