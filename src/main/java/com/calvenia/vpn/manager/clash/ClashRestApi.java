package com.calvenia.vpn.manager.clash;

import java.io.IOException;

import io.reactivex.Single;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * The Clash core's external controller (its REST API) at ClashManager.address, authorised with
 * ClashManager.secret. A call emits the controller's answer as it came, its body as text; an
 * answer that is no success is emitted too (MultiHandler.parseResponse turns it into an error).
 */
public final class ClashRestApi {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private ClashRestApi() {
    }

    /**
     * GET /proxies/&lt;proxy&gt;/delay?timeout=&lt;ms&gt;: the core tests the proxy and answers its
     * delay in milliseconds (DelayResBean).
     */
    public static Single<Response<String>> delay(String proxy, int timeout) {
        return Single.fromCallable(() -> {
            ClashManager clash = ClashManager.getInstance();
            HttpUrl url = clash.address == null ? null : HttpUrl.parse("http://" + clash.address);
            if (url == null) {
                throw new IOException("The Clash core's controller is not running");
            }
            Request request = new Request.Builder()
                    .url(url.newBuilder().addPathSegment("proxies").addPathSegment(proxy).addPathSegment("delay")
                            .addQueryParameter("timeout", String.valueOf(timeout)).build())
                    .header("Authorization", "Bearer " + clash.secret)
                    .build();
            try (okhttp3.Response raw = CLIENT.newCall(request).execute()) {
                String body = raw.body() == null ? "" : raw.body().string();
                okhttp3.Response stripped = raw.newBuilder().body(null).build();
                if (raw.isSuccessful()) {
                    return Response.success(body, stripped);
                }
                return Response.error(ResponseBody.create(body, null), stripped);
            }
        });
    }
}
