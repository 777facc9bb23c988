/*
 * Static factories that pass their arguments unchanged and in order to the matching model
 * constructor and return the new object; nothing is checked or kept between calls. A StampStyle
 * from stampStyle can be handed to strokeStyle, so a stamped stroke is built in that order.
 */
package com.google.android.gms.maps.model;

import android.os.IBinder;

import java.util.List;

/**
 * App code in the maps model package: the merged creator in app.parcel.ParcelCreators builds these
 * values with their package-private constructors, as the library's own creators do.
 */
public final class MapModelParcels {

    /**
     * Not instantiable; only the static methods are used.
     */
    private MapModelParcels() {
    }

    public static StampStyle stampStyle(IBinder stamp) {
        return new StampStyle(stamp);
    }

    public static Cap cap(int type, IBinder bitmap, Float refWidth) {
        return new Cap(type, bitmap, refWidth);
    }

    public static StrokeStyle strokeStyle(float width, int fromColor, int toColor, boolean visible, StampStyle stamp) {
        return new StrokeStyle(width, fromColor, toColor, visible, stamp);
    }

    /**
     * Arguments go positionally, so a swap of two same-typed values, such as anchorU and anchorV,
     * still compiles and yields a wrong marker.
     */
    public static MarkerOptions markerOptions(LatLng position, String title, String snippet, IBinder icon,
            float anchorU, float anchorV, boolean draggable, boolean visible, boolean flat, float rotation,
            float infoWindowAnchorU, float infoWindowAnchorV, float alpha, float zIndex, int field17,
            IBinder view, int field19, String field20, float field21) {
        return new MarkerOptions(position, title, snippet, icon, anchorU, anchorV, draggable, visible, flat, rotation,
                infoWindowAnchorU, infoWindowAnchorV, alpha, zIndex, field17, view, field19, field20, field21);
    }

    /**
     * The pattern list is handed over as given.
     */
    public static CircleOptions circleOptions(LatLng center, double radius, float strokeWidth, int strokeColor,
            int fillColor, float zIndex, boolean visible, boolean clickable, List<PatternItem> strokePattern) {
        return new CircleOptions(center, radius, strokeWidth, strokeColor, fillColor, zIndex, visible, clickable,
                strokePattern);
    }
}
