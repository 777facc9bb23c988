/*
 * Tests HttpResponseBaseBean's two rules: how a response code plus server message becomes the text
 * shown, and which parsed bodies count as success. The expected texts are read from the running
 * application's string resources, so the assertions follow whatever those resources hold.
 */
package com.calvenia.datacenter.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.jsvpn.fast.R;

import host.AppHostTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HttpResponseBaseBeanTest extends AppHostTest {

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void forbiddenAndExpiredCodesOverrideTheServerMessage() {
        // The forbidden code yields its own resource text even when the server sent a message of
        // its own.
        assertEquals(text(R.string.datacenter_http_code_user_forbidden),
                HttpResponseBaseBean.getCodeMessage(HttpResponseBaseBean.RESPONSE_CODE_USER_FORBIDDEN, "banned by server"));
        assertEquals(text(R.string.datacenter_http_code_token_expired),
                HttpResponseBaseBean.getCodeMessage(HttpResponseBaseBean.RESPONSE_CODE_TOKEN_EXPIRED, null));
    }

    @Test
    public void otherCodesKeepTheServerMessageOrFallBack() {
        // Code 0 with a message passes the message through unchanged; code 108 with an empty
        // message falls back to the generic failure text.
        assertEquals("no such user", HttpResponseBaseBean.getCodeMessage(0, "no such user"));
        assertEquals(text(R.string.datacenter_http_code_failed), HttpResponseBaseBean.getCodeMessage(108, ""));
    }

    @Test
    public void onlyRetOneIsSuccess() {
        Gson gson = new Gson();
        assertTrue(gson.fromJson("{\"ret\":1,\"msg\":\"ok\"}", HttpResponseBaseBean.class).isSuccess());
        // A body with no ret and one with ret 100 both fail, so success rests on ret being exactly
        // 1, not on msg.
        assertFalse(gson.fromJson("{\"msg\":\"no ret\"}", HttpResponseBaseBean.class).isSuccess());
        assertFalse(gson.fromJson("{\"ret\":100}", HttpResponseBaseBean.class).isSuccess());
    }
}
