// Stand-in for the chat SDK's network module (com.zoho.livechat.android.modules.common, not
// served): the Gson and the Retrofit that talk to the chat server.
package com.zoho.livechat.android.modules.common;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.zoho.livechat.android.utils.LiveChatUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The chat server is the one at the system property "salesiq.server" (a base URL), else the
 * stand-in on 127.0.0.1:8642. Every call carries the app's keys (headers "X-SIQ-App-Key",
 * "X-SIQ-Access-Key") and, once the visitor has signed in with a JWT, its access token
 * ("Authorization: Bearer ...").
 */
public final class DataModule {
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8642/";

    public static final Gson gson = new GsonBuilder().serializeNulls().create();

    private static volatile Retrofit retrofit;
    private static volatile String retrofitBase;

    private DataModule() {
    }

    public static Gson getGson() {
        return gson;
    }

    public static String getServerUrl() {
        String url = System.getProperty("salesiq.server");
        if (url == null || url.trim().isEmpty()) url = DEFAULT_SERVER;
        return url.endsWith("/") ? url : url + "/";
    }

    public static synchronized Retrofit getRetrofitInstance() {
        String base = getServerUrl();
        if (retrofit == null || !base.equals(retrofitBase)) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request.Builder request = chain.request().newBuilder()
                        .header("X-SIQ-App-Key", nonNull(LiveChatUtil.getAppKey()))
                        .header("X-SIQ-Access-Key", nonNull(LiveChatUtil.getAccessKey()));
                String token = LiveChatUtil.getAccessToken();
                if (token != null && !token.isEmpty()) request.header("Authorization", "Bearer " + token);
                return chain.proceed(request.build());
            }).build();
            retrofit = new Retrofit.Builder().baseUrl(base).client(client).addConverterFactory(new GsonFactory()).build();
            retrofitBase = base;
        }
        return retrofit;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /** JSON bodies both ways through {@link #gson}. */
    private static final class GsonFactory extends Converter.Factory {
        private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return body -> {
                try (ResponseBody b = body) {
                    return adapter.fromJson(b.charStream());
                }
            };
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            return value -> RequestBody.create(gson.toJson(value), JSON);
        }
    }

    /** A JSON request body of the object. */
    public static RequestBody jsonBody(Object value) {
        return RequestBody.create(gson.toJson(value), MediaType.get("application/json; charset=utf-8"));
    }
}
