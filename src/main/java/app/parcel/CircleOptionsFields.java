package app.parcel;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapModelParcels;

import java.util.List;

/**
 * The CircleOptions fields as ParcelCreators fills them (under the names it uses), made into the
 * real CircleOptions by toOptions().
 */
public final class CircleOptionsFields {
    public LatLng a;
    public double b;
    public float c;
    public int d;
    public int e;
    public float f;
    public boolean g;
    public boolean h;
    public List i;

    public CircleOptions toOptions() {
        return MapModelParcels.circleOptions(a, b, c, d, e, f, g, h, i);
    }
}
