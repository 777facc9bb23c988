package com.google.android.gms.location;

import android.location.Location;
import android.os.WorkSource;

import com.google.android.gms.internal.location.zzd;

import java.util.List;

/**
 * App code in the location package: the merged creator in app.parcel.ParcelCreators builds these
 * values with their package-private constructors, as the library's own creators do.
 */
public final class LocationParcels {

    private LocationParcels() {
    }

    public static LocationSettingsRequest locationSettingsRequest(List<LocationRequest> requests, boolean alwaysShow,
            boolean needBle) {
        return new LocationSettingsRequest(requests, alwaysShow, needBle);
    }

    public static LocationResult locationResult(List<Location> locations) {
        return new LocationResult(locations);
    }

    public static LocationRequest locationRequest(int priority, long interval, long minUpdateInterval,
            long maxUpdateDelay, long duration, long expireAt, int maxUpdates, float minUpdateDistance,
            boolean waitForAccurateLocation, long maxUpdateAge, int granularity, int throttleBehavior,
            String moduleId, boolean bypass, WorkSource workSource, zzd impersonation) {
        return new LocationRequest(priority, interval, minUpdateInterval, maxUpdateDelay, duration, expireAt,
                maxUpdates, minUpdateDistance, waitForAccurateLocation, maxUpdateAge, granularity, throttleBehavior,
                moduleId, bypass, workSource, impersonation);
    }

    /**
     * The creator's five fields; the flag that play-services-location 21 adds as a sixth argument
     * is read and dropped by that creator, so it is false here.
     */
    public static LocationAvailability locationAvailability(int locationStatus, int cellStatus, int wifiStatus,
            long elapsedRealtimeNs, zzac[] batchedStatus) {
        return new LocationAvailability(locationStatus, cellStatus, wifiStatus, elapsedRealtimeNs, batchedStatus, false);
    }
}
