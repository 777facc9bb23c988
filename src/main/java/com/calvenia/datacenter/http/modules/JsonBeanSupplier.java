/*
 * Parses a retrofit Response body string with Gson each time get is called: kind 0 gives a
 * ServerConfigBean, and every other kind, negative ones included, gives an UploadOSSBean. A null
 * body yields null, since Gson returns null for null input.
 */
package com.calvenia.datacenter.http.modules;

import com.calvenia.centralhub.services.config.beans.ServerConfigBean;
import com.calvenia.datacenter.http.modules.base.beans.UploadOSSBean;
import com.google.gson.Gson;

import java.util.function.Supplier;

import retrofit2.Response;

public final class JsonBeanSupplier implements Supplier {
    public final int kind;
    public final Response response;

    public JsonBeanSupplier(Response response, int kind) {
        this.kind = kind;
        this.response = response;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // response.body() must be a String. Any other type throws ClassCastException.
                return new Gson().fromJson((String) response.body(), ServerConfigBean.class);
            default:
                return new Gson().fromJson((String) response.body(), UploadOSSBean.class);
        }
    }
}
