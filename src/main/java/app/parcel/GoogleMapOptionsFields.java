/*
 * Holds map settings in which a null wrapper means unset, and converts them to GoogleMapOptions
 * through MapParcels.googleMapOptions. Each tri-state Boolean goes through flag and is passed as a
 * byte; toBoolean turns such a byte back into a Boolean. The other values are passed unchanged:
 * zoom limits, camera, bounds, colour and map id.
 */
package app.parcel;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapParcels;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * The GoogleMapOptions fields as ParcelCreators fills them (a null flag is unset), made into the
 * real GoogleMapOptions by toOptions().
 */
public final class GoogleMapOptionsFields {
    public Boolean zOrderOnTop;
    public Boolean useViewLifecycleInFragment;
    /**
     * A primitive, so mapType has no unset state and defaults to 0.
     */
    public int mapType;
    public CameraPosition camera;
    public Boolean zoomControlsEnabled;
    public Boolean compassEnabled;
    public Boolean scrollGesturesEnabled;
    public Boolean zoomGesturesEnabled;
    public Boolean tiltGesturesEnabled;
    public Boolean rotateGesturesEnabled;
    public Boolean liteMode;
    public Boolean mapToolbarEnabled;
    public Boolean ambientEnabled;
    public Float minZoomPreference;
    public Float maxZoomPreference;
    public LatLngBounds latLngBoundsForCameraTarget;
    public Boolean scrollGesturesEnabledDuringRotateOrZoom;
    public Integer backgroundColor;
    public String mapId;

    public GoogleMapOptions toOptions() {
        // Arguments are positional, so their order must match googleMapOptions; two Boolean flags
        // swapped by mistake would still compile.
        return MapParcels.googleMapOptions(flag(zOrderOnTop), flag(useViewLifecycleInFragment), mapType, camera,
                flag(zoomControlsEnabled), flag(compassEnabled), flag(scrollGesturesEnabled), flag(zoomGesturesEnabled),
                flag(tiltGesturesEnabled), flag(rotateGesturesEnabled), flag(liteMode), flag(mapToolbarEnabled),
                flag(ambientEnabled), minZoomPreference, maxZoomPreference, latLngBoundsForCameraTarget,
                flag(scrollGesturesEnabledDuringRotateOrZoom), backgroundColor, mapId);
    }

    /** A flag as stored in the parcel: 1 true, 0 false, anything else unset (null). */
    public static Boolean toBoolean(byte flag) {
        // Example: 1 gives TRUE, 0 gives FALSE, and -1 (what flag writes for null) or any other
        // byte gives null.
        if (flag == 1) {
            return Boolean.TRUE;
        }
        if (flag == 0) {
            return Boolean.FALSE;
        }
        return null;
    }

    private static byte flag(Boolean value) {
        // The reverse of toBoolean: null becomes -1, so the unset state survives a round trip
        // through both methods.
        return value == null ? -1 : value ? (byte) 1 : (byte) 0;
    }
}
