package com.calvenia.datacenter.http.modules;

import com.calvenia.centralhub.services.config.beans.ServerConfigBean;
import com.calvenia.datacenter.http.modules.base.beans.UploadOSSBean;
import com.google.gson.j_2;

import request.Supplier;

import x7.S_2;

public final class JsonBeanSupplier implements Supplier {
    public final int kind;
    public final S_2 response;

    public JsonBeanSupplier(S_2 response, int kind) {
        this.kind = kind;
        this.response = response;
    }

    @Override
    public final Object get() {
        // Kind 0 parses a ServerConfigBean. Any other kind parses an UploadOSSBean.
        switch (this.kind) {
            case 0:
                // response.b must be a String. Any other type throws ClassCastException.
                return new j_2().d(ServerConfigBean.class, (String) response.b);
            default:
                return new j_2().d(UploadOSSBean.class, (String) response.b);
        }
    }
}
