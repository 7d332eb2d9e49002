/*
 * Reads must follow the write order exactly, because a Parcel stores its values without names.
 */
package sg.bigo.ads.parcel;

import android.os.Parcel;

/**
 * A record that writes itself to a Parcel and reads itself back in the same order.
 */
public interface ParcelData {
    void readFromParcel(Parcel parcel);

    void writeToParcel(Parcel parcel);
}
