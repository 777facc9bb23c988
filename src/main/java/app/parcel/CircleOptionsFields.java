/*
 * Collects circle settings in mutable public fields and turns them into a CircleOptions in one
 * call to MapModelParcels.circleOptions, which takes every field by position.
 */
package app.parcel;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapModelParcels;

import java.util.List;

/**
 * The CircleOptions fields as ParcelCreators fills them, made into the real CircleOptions by
 * toOptions().
 */
public final class CircleOptionsFields {
    public LatLng center;
    public double radius;
    public float strokeWidth;
    public int strokeColor;
    public int fillColor;
    public float zIndex;
    public boolean visible;
    public boolean clickable;
    /**
     * A raw List, passed on as it is for the stroke pattern; its element type is not checked here.
     */
    public List strokePattern;

    public CircleOptions toOptions() {
        return MapModelParcels.circleOptions(center, radius, strokeWidth, strokeColor, fillColor, zIndex, visible, clickable,
                strokePattern);
    }
}
