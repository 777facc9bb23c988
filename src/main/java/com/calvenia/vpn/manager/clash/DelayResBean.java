package com.calvenia.vpn.manager.clash;

import androidx.annotation.Keep;

/**
 * Answer of the Clash controller's delay test (GET /proxies/&lt;name&gt;/delay): the delay in
 * milliseconds.
 */
@Keep
public class DelayResBean {

    private long delay;

    public long getDelay() {
        return delay;
    }
}
