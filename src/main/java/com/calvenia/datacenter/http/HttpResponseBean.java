package com.calvenia.datacenter.http;

import androidx.annotation.Keep;

/**
 * Envelope of a successful API answer: ret and msg from the base class plus the payload in data.
 * data stays null when the server sends no payload.
 */
@Keep
public class HttpResponseBean<T> extends HttpResponseBaseBean {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "HttpResponseBean{" +
                "ret=" + getRet() +
                ", msg='" + getMsg() + '\'' +
                ", data=" + data +
                '}';
    }
}
