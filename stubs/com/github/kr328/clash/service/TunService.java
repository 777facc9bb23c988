// Stand-in for Clash for Android's com.github.kr328.clash.service.TunService (not served): the
// VPN core's service. It starts, stops and can be bound; running tells whether it is up.
package com.github.kr328.clash.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class TunService extends Service {

    /** Whether the service is started (set on start, cleared when it is destroyed). */
    public static volatile boolean running;

    /** What a bound client gets: the service's state. */
    public static final class StateBinder extends Binder {
        public boolean isRunning() {
            return running;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        running = true;
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new StateBinder();
    }

    @Override
    public void onDestroy() {
        running = false;
        super.onDestroy();
    }
}
