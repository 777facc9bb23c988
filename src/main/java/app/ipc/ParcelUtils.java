package app.ipc;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reading helpers for the AIDL stubs here.
 */
public final class ParcelUtils {

    private ParcelUtils() {
    }

    /**
     * Reads a value written as a presence flag (0 = null) followed by the parcelable.
     */
    public static Object readTyped(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    /**
     * Fails when the caller sent more data than the transaction reads.
     */
    public static void finishRead(Parcel parcel) {
        int remaining = parcel.dataAvail();
        if (remaining > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + remaining);
        }
    }
}
