package http;

import android.provider.Settings;
import android.text.TextUtils;

import com.calvenia.centralhub.services.config.beans.DataBean;
import com.calvenia.centralhub.services.config.beans.ServerConfigBean;
import com.calvenia.datacenter.http.HttpResponseBaseBean;
import com.calvenia.datacenter.http.HttpResponseBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jsvpn.fast.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.auth.AppFacade;
import app.auth.AuthRepository;
import app.auth.EventBusHolder;
import config.ConfigManager;
import core.AppContext;
import errors.ErrorResult;
import events.ModuleForceLogoutEvent;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import network.RequestExecutor;
import network.ResponseConverter;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import result.ActionResult;
import retrofit2.Response;
import session.SessionStore;

/**
 * One API call. By default it is POST &lt;apiServer of the active server config&gt;&lt;path&gt; with the
 * params as a JSON object body and the token and device-id headers; with url set it is a GET of
 * that url. The answer is converted on Schedulers.io(): request(Class) reads the
 * {"ret","msg","data"} envelope, withCallback hands the raw answer to the given converter.
 */
public final class RequestBuilder {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private static final Gson GSON = new Gson();

    private static volatile OkHttpClient client;

    /** API path, e.g. "/api/base/activate"; joined to the apiServer. */
    public String path;
    /** A full url; when set, the call is a GET of it and path and params are not used. */
    public String url;
    /** Body fields, sent as one JSON object ({} when empty). */
    public Map params = new HashMap();
    /** Further tries of the same call after a network failure. */
    public int retryCount = 1;
    /** Whether the call may show a loading state; this layer shows none itself. */
    public boolean loading = true;
    /** Payload encryption flag; the API here takes plain JSON, so it changes nothing. */
    public boolean encrypt = true;

    public static RequestBuilder create() {
        return new RequestBuilder();
    }

    /**
     * The data of the answer's envelope as beanClass, or ActionResult.DEFAULT when the answer has
     * no data. ret other than 1 fails with ErrorResult(code message, ret); ret 100 also ends the
     * session.
     */
    @SuppressWarnings("unchecked")
    public <T> Single<T> request(Class<T> beanClass) {
        return withCallback(new EnvelopeConverter(beanClass));
    }

    /**
     * Runs the call and passes the answer to converter. Network failures (and HTTP failures, for
     * request(Class)) end in ErrorResult(net_error, -2).
     */
    @SuppressWarnings("unchecked")
    public <T> Single<T> withCallback(ResponseConverter converter) {
        return Single.fromCallable(() -> (T) converter.convertResponse(execute(), this))
                .onErrorResumeNext(error -> Single.error(normalize(error)))
                .subscribeOn(Schedulers.io());
    }

    private Response<String> execute() throws IOException, ErrorResult {
        Request httpRequest = buildRequest();
        IOException failure = null;
        for (int attempt = 0; attempt <= Math.max(retryCount, 0); attempt++) {
            try (okhttp3.Response raw = client().newCall(httpRequest).execute()) {
                ResponseBody body = raw.body();
                byte[] bytes = body == null ? new byte[0] : body.bytes();
                MediaType type = body == null ? null : body.contentType();
                java.util.Date date = raw.headers().getDate("Date");
                if (date != null && TextUtils.isEmpty(url)) {
                    AppFacade.updateServerTime(date.getTime());
                }
                okhttp3.Response stripped = raw.newBuilder().body(ResponseBody.create(new byte[0], type)).build();
                if (raw.isSuccessful()) {
                    return Response.success(new String(bytes, type != null && type.charset() != null ? type.charset() : java.nio.charset.StandardCharsets.UTF_8), stripped);
                }
                return Response.error(ResponseBody.create(bytes, type), stripped);
            } catch (IOException e) {
                failure = e;
            }
        }
        throw failure;
    }

    private Request buildRequest() throws ErrorResult {
        Request.Builder builder = new Request.Builder();
        if (!TextUtils.isEmpty(url)) {
            HttpUrl httpUrl = HttpUrl.parse(url);
            if (httpUrl == null) {
                throw baseUrlWrong(url);
            }
            return builder.url(httpUrl).get().build();
        }
        ServerConfigBean serverConfig = ConfigManager.getInstance().serverConfig;
        DataBean data = serverConfig == null ? null : serverConfig.getData();
        String apiServer = data == null ? null : data.getApiServer();
        HttpUrl httpUrl = apiServer == null ? null : HttpUrl.parse(join(apiServer, path));
        if (httpUrl == null) {
            throw baseUrlWrong(apiServer);
        }
        builder.url(httpUrl).post(RequestBody.create(GSON.toJson(params == null ? new HashMap() : params), JSON));
        String token = SessionStore.get().token;
        if (!TextUtils.isEmpty(token)) {
            builder.header("token", token);
        }
        builder.header("device-id", deviceId());
        return builder.build();
    }

    private static String join(String base, String path) {
        if (TextUtils.isEmpty(path)) {
            return base;
        }
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        if (!base.endsWith("/") && !path.startsWith("/")) {
            return base + "/" + path;
        }
        return base + path;
    }

    /** The device id the start-up stored in SessionStore, else the Android id. */
    private static String deviceId() {
        String id = SessionStore.get().deviceId;
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(AppContext.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return id == null ? "" : id;
    }

    private static ErrorResult baseUrlWrong(String baseUrl) {
        return new ErrorResult(AppContext.getContext().getString(R.string.datacenter_http_base_url_wrong) + (baseUrl == null ? "" : ": " + baseUrl), HttpResponseBaseBean.RESPONSE_CODE_BASE_URL_WRONG, null);
    }

    private static ErrorResult netError(Throwable cause) {
        return new ErrorResult(AppContext.getContext().getString(R.string.datacenter_http_net_error), HttpResponseBaseBean.RESPONSE_CODE_NET_EXCEPTION, cause);
    }

    private static Throwable normalize(Throwable error) {
        if (error instanceof ErrorResult) {
            return error;
        }
        if (error instanceof IOException) {
            return netError(error);
        }
        return new ErrorResult(error.toString(), HttpResponseBaseBean.RESPONSE_CODE_UNKNOWN_EXCEPTION, error);
    }

    private static OkHttpClient client() {
        OkHttpClient c = client;
        if (c == null) {
            synchronized (RequestBuilder.class) {
                c = client;
                if (c == null) {
                    c = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            .writeTimeout(20, TimeUnit.SECONDS)
                            .build();
                    client = c;
                }
            }
        }
        return c;
    }

    /** The API envelope: ret 1 gives data as the bean (ActionResult.DEFAULT for none). */
    private static final class EnvelopeConverter implements ResponseConverter {
        private final Class beanClass;

        EnvelopeConverter(Class beanClass) {
            this.beanClass = beanClass;
        }

        @Override
        public Object convertResponse(Response response, RequestBuilder request) throws ErrorResult {
            if (!response.isSuccessful()) {
                throw netError(null);
            }
            String body = (String) response.body();
            HttpResponseBaseBean base = (HttpResponseBaseBean) RequestExecutor.execute(() -> GSON.fromJson(body, HttpResponseBaseBean.class));
            if (!base.isSuccess()) {
                int ret = base.getRet();
                if (ret == HttpResponseBaseBean.RESPONSE_CODE_TOKEN_EXPIRED) {
                    // The server no longer knows the token: the session ends.
                    AuthRepository.getInstance();
                    EventBusHolder.getInstance().getEventBus().post(new ModuleForceLogoutEvent());
                }
                throw new ErrorResult(HttpResponseBaseBean.getCodeMessage(ret, base.getMsg()), ret, null);
            }
            HttpResponseBean envelope = (HttpResponseBean) RequestExecutor.execute(() -> GSON.fromJson(body, TypeToken.getParameterized(HttpResponseBean.class, beanClass).getType()));
            Object data = envelope.getData();
            return data == null ? ActionResult.DEFAULT : data;
        }
    }
}
