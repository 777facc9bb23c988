/*
 * Gathers marker settings in public fields and builds a MarkerOptions through
 * MapModelParcels.markerOptions, turning the icon and the custom view into binders on the way.
 */
package app.parcel;

import android.view.View;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapModelParcels;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * The MarkerOptions fields as ParcelCreators fills them (fieldN: the safe-parcel field with id N),
 * made into the real MarkerOptions by toOptions().
 */
public final class MarkerOptionsFields {
    public LatLng position;
    public String title;
    public String snippet;
    public BitmapDescriptor icon;
    public float anchorU;
    public float anchorV;
    public boolean draggable;
    public boolean visible;
    public boolean flat;
    public float rotation;
    public float infoWindowAnchorU;
    public float infoWindowAnchorV;
    public float alpha;
    public float zIndex;
    public int field17;
    public View view;
    public int field19;
    public String field20;
    public float field21;

    public MarkerOptions toOptions() {
        // The icon is passed as the binder returned by icon.zza() and the view as the binder of
        // its ObjectWrapper; a null icon or view is passed as null instead of being wrapped.
        return MapModelParcels.markerOptions(position, title, snippet, icon == null ? null : icon.zza().asBinder(), anchorU,
                anchorV, draggable, visible, flat, rotation, infoWindowAnchorU, infoWindowAnchorV, alpha, zIndex, field17,
                view == null ? null : ObjectWrapper.wrap(view).asBinder(), field19, field20, field21);
    }
}
