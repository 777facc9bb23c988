/*
 * Wraps the server configuration's data block and passes the validity check down to it.
 */
package com.calvenia.centralhub.services.config.beans;

import validation.GsonValidatable;

import androidx.annotation.Keep;

@Keep
public class ServerConfigBean implements GsonValidatable {
    private DataBean data;

    public ServerConfigBean() {
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public boolean isValidFromGson() {
        // A missing data block makes the whole config invalid; otherwise DataBean decides.
        return data != null && data.isValidFromGson();
    }

    @Override
    public String toString() {
        return "ServerConfigBean{" +
                "data=" + data +
                '}';
    }
}
