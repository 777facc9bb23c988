package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * App code in the maps package: the merged creator in app.parcel.ParcelCreators builds
 * GoogleMapOptions with its package-private constructor, as the library's own creator does. The
 * flags are bytes: 1 true, 0 false, -1 unset.
 */
public final class MapParcels {

    private MapParcels() {
    }

    public static GoogleMapOptions googleMapOptions(byte zOrderOnTop, byte useViewLifecycleInFragment, int mapType,
            CameraPosition camera, byte zoomControlsEnabled, byte compassEnabled, byte scrollGesturesEnabled,
            byte zoomGesturesEnabled, byte tiltGesturesEnabled, byte rotateGesturesEnabled, byte liteMode,
            byte mapToolbarEnabled, byte ambientEnabled, Float minZoomPreference, Float maxZoomPreference,
            LatLngBounds latLngBoundsForCameraTarget, byte scrollGesturesEnabledDuringRotateOrZoom,
            Integer backgroundColor, String mapId) {
        // The last argument (the map colour scheme of maps 19) is not carried by that creator: 0, the default.
        return new GoogleMapOptions(zOrderOnTop, useViewLifecycleInFragment, mapType, camera, zoomControlsEnabled,
                compassEnabled, scrollGesturesEnabled, zoomGesturesEnabled, tiltGesturesEnabled, rotateGesturesEnabled,
                liteMode, mapToolbarEnabled, ambientEnabled, minZoomPreference, maxZoomPreference,
                latLngBoundsForCameraTarget, scrollGesturesEnabledDuringRotateOrZoom, backgroundColor, mapId, 0);
    }
}
