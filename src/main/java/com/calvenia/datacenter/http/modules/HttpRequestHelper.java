/*
 * Requests one url from a list and falls over to the others with wraparound, and also decodes a
 * packed url list. requestWithFallback adds a t timestamp, sends the request, maps the reply on
 * the main thread and hands errors to FallbackUrlHandler. For an ErrorResult other than
 * RESPONSE_CODE_BASE_URL_WRONG, that handler calls requestWithFallback again with the next index
 * until it reaches stopIndex.
 */
package com.calvenia.datacenter.http.modules;

import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;

import app.auth.CallbackDispatcher;

import errors.ErrorResult;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import http.RequestBuilder;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import request.ResponseMapper;

public abstract class HttpRequestHelper {

    public static final AtomicInteger requestCounter = new AtomicInteger(1);


    // Base64-decodes the data, transforms the bytes and parses the result as a JSON list of strings
    public static List parseUrlList(String data) throws ErrorResult {
        try {
            byte[] result;
            // Empty input yields zero bytes without touching Base64; null input throws
            // NullPointerException here, which the catch turns into an ErrorResult like any other
            // failure.
            if (data.length() == 0) {
                result = new byte[0];
            } else {
                result = Base64.decode(data, Base64.NO_WRAP);
            }
            byte[] apiBytes = transformUrlList(result);
            data = new String(apiBytes, StandardCharsets.UTF_8);
            return new Gson().fromJson(data, new StringListType().getType());
        } catch (Exception e) {
            throw new ErrorResult(
                    e.getLocalizedMessage(),
                    0,
                    null);
        }
    }

    /**
     * The byte transform behind parseUrlList. It is not available in this build, so it always
     * fails and callers fall back to the bundled server config.
     */
    private static byte[] transformUrlList(byte[] data) {
        throw new UnsupportedOperationException("url list transform not available");
    }

    public static Single requestWithFallback(
            int fallbackUrlIndex,
            int stopIndex,
            List urls) {
        String url = null;
        // An index past the end fails the Single instead of throwing, e.g. index 3 on three urls
        // emits "IndexOutOfBounds. Index: 3, Size: 3".
        if (fallbackUrlIndex >= urls.size()) {
            return Single.error(new ErrorResult(
                    "IndexOutOfBounds. Index: " + fallbackUrlIndex + ", Size: " + urls.size(),
                    0,
                    null
            ));
        }
        String baseUrl = (String) urls.get(fallbackUrlIndex);
        String tValue = String.valueOf(System.currentTimeMillis());
        // Appends the timestamp parameter "t" unless the url already has one
        try {
            Uri uri = Uri.parse(baseUrl);
            // An existing t is kept; otherwise one is added, so a url ending in ?a=1 gains &t=
            // followed by the current milliseconds.
            url = (uri.getQueryParameter("t") == null
                    ? uri.buildUpon().appendQueryParameter("t", tValue).build()
                    : uri).toString();
        } catch (Throwable e) {
            // A parse failure is only logged; url stays null and the raw baseUrl is requested
            // instead.
            Log.e("com.calvenia.core.utils.UriUtil",
                    "appendQuery failed. url: " + baseUrl + ", key: t, value: " + tValue + ", overridefalse", e);
        }
        String requestUrl = url == null ? baseUrl : url;
        RequestBuilder builder = RequestBuilder.create();
        builder.url = requestUrl;
        builder.retryCount = 0;
        builder.loading = false;
        builder.encrypt = false;
        Single observable = builder.withCallback(new CallbackDispatcher(11)).observeOn(AndroidSchedulers.mainThread());
        ResponseMapper mapper = new ResponseMapper(baseUrl, 5);
        Single mapped = observable.map(mapper);
        // Each attempt gets a handler holding its own index; e.g. with three urls, start 1 and
        // stopIndex 1, attempts run 1, 2, 0, and then the last error is emitted.
        FallbackUrlHandler handler = new FallbackUrlHandler(fallbackUrlIndex, stopIndex, urls);
        return mapped.onErrorResumeNext(handler);
    }
}
