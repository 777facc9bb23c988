package com.calvenia.vpn.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.calvenia.vpn.ui.main.MainActivity;
import com.jsvpn.fast.R;

import org.junit.Ignore;
import org.junit.Test;

import app.auth.AuthRepository;

public class LoginActivityTest extends AccountAreaTest {

    @Test
    public void logInWithAccountAndPassword() throws Exception {
        Activity after = loginAsDemo();
        assertTrue(after instanceof MainActivity);
        assertTrue(AuthRepository.getInstance().loggedIn);
    }

    @Test
    public void accountFormRefusesEmptyAccountBadPasswordAndWrongPassword() throws Exception {
        LoginActivity login = openLogin(false);
        type(login, R.id.et_account, "   ");
        type(login, R.id.et_password, "demo123");
        click(login, R.id.btn_login);
        assertEquals(str(R.string.app_login_account_prompt), toast());
        type(login, R.id.et_account, "demo");
        type(login, R.id.et_password, "ab");
        click(login, R.id.btn_login);
        assertEquals(str(R.string.app_register_password_prompt), toast());
        type(login, R.id.et_password, "wrong123");
        assertTrue(click(login, R.id.btn_login) instanceof LoginActivity);
        assertFalse(AuthRepository.getInstance().loggedIn);
        assertTrue(toast(), toast() != null && !toast().isEmpty());
    }

    @Test
    public void logInWithPhoneAndSmsCode() throws Exception {
        admin("/admin/users", "{\"account\":\"ph\",\"password\":\"pass123\",\"phone\":\"13800000001\"}");
        LoginActivity login = openLogin(false);
        click(login, R.id.tv_phone_code);
        type(login, R.id.et_phone, "138 0000 0001");
        click(login, R.id.ctv_code);
        String code = server.state().verify_codes.get("13800000001").code;
        assertFalse(login.findViewById(R.id.ctv_code).isEnabled());
        type(login, R.id.et_code, code);
        assertTrue(click(login, R.id.btn_login) instanceof MainActivity);
        assertTrue(AuthRepository.getInstance().loggedIn);
    }

    @Test
    public void badPhoneFormatIsRefusedBeforeAnyCodeIsSent() throws Exception {
        LoginActivity login = openLogin(false);
        click(login, R.id.tv_phone_code);
        type(login, R.id.et_phone, "2380000000");
        click(login, R.id.ctv_code);
        assertEquals(str(R.string.app_forget_password_wrong_phone), toast());
        assertTrue(server.state().sent_codes.isEmpty());
    }
}
