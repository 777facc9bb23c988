package com.calvenia.vpn.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.calvenia.vpn.ui.main.MainActivity;
import com.google.android.gms.common.GoogleApiAvailability;
import com.jsvpn.fast.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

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
        clickToMain(login, R.id.btn_login);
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

    @Override
    protected void seed() throws Exception {
        server.state().config.addProperty("is_google_login", true);
    }

    /** The device's Play services: there and up to date. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesPresent {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context, int minVersion) {
            return 0;
        }
    }

    @Test
    @Config(shadows = PlayServicesPresent.class)
    public void googleSignInOfANewGoogleAccountRegistersItAndLogsIn() throws Exception {
        admin("/admin/google", "{\"id_token\":\"google-token-7\",\"google_id\":\"g7\",\"email\":\"g7@example.com\"}");
        System.setProperty("credentials.google.id", "g7");
        System.setProperty("credentials.google.id_token", "google-token-7");
        try {
            LoginActivity login = openLogin(false);
            assertEquals(android.view.View.VISIBLE, login.findViewById(R.id.iv_login_google).getVisibility());
            // The seed's config skips the invite step: the new Google account is registered at once.
            clickToMain(login, R.id.iv_login_google);
            assertTrue(AuthRepository.getInstance().loggedIn);
            assertEquals("g7", server.state().findByEmail("g7@example.com").google_id);
        } finally {
            System.clearProperty("credentials.google.id");
            System.clearProperty("credentials.google.id_token");
        }
    }
}
