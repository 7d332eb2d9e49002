/*
 * Provides static helpers for reading Parcels that may end early.
 */
package sg.bigo.ads.parcel;

import android.os.Parcel;

public final class ParcelUtils {
    private ParcelUtils() {
    }

    /**
     * Reads a boolean written as an int (1 or 0); an exhausted parcel gives the default.
     */
    public static boolean readBoolean(Parcel parcel, boolean defaultValue) {
        // dataAvail counts the bytes left after the read position, so zero means the parcel is
        // used up; any nonzero int reads as true.
        if (parcel.dataAvail() <= 0) {
            return defaultValue;
        }
        return parcel.readInt() != 0;
    }
}
