/*
 * Parcels a key, a value and a flag as two strings followed by an int, and reads them back in that
 * order, using defaults when the parcel runs out.
 */
package sg.bigo.ads.record;

import android.os.Parcel;

import sg.bigo.ads.parcel.ParcelData;
import sg.bigo.ads.parcel.ParcelUtils;

/**
 * A key and value with a flag, parcelled in that order.
 */
public class SimpleRecord implements ParcelData {
    public String key = "";
    public String value = "";
    public boolean flag;

    public SimpleRecord() {
    }

    public SimpleRecord(String key, String value, boolean flag) {
        this.key = key;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public void readFromParcel(Parcel parcel) {
        // Each read checks dataAvail first, so a shorter parcel leaves empty strings instead of
        // failing; readString still gives null when null was written.
        this.key = parcel.dataAvail() > 0 ? parcel.readString() : "";
        this.value = parcel.dataAvail() > 0 ? parcel.readString() : "";
        this.flag = ParcelUtils.readBoolean(parcel, false);
    }

    @Override
    public void writeToParcel(Parcel parcel) {
        parcel.writeString(this.key);
        parcel.writeString(this.value);
        // Writes 1 or 0, which ParcelUtils.readBoolean maps back to the flag.
        parcel.writeInt(this.flag ? 1 : 0);
    }
}
