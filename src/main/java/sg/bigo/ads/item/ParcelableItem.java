/*
 * Holds a record's id, type and data plus active, priority, expiry and version fields, and moves
 * them to and from an Android Parcel. writeToParcel and readFromParcel use one fixed field order,
 * so both must change together. Equality and hashing use only the id.
 */
package sg.bigo.ads.item;

import android.os.Parcel;
import android.text.TextUtils;
import sg.bigo.ads.parcel.ParcelData;
import sg.bigo.ads.parcel.ParcelUtils;
import sg.bigo.ads.record.BaseRecord;

public final class ParcelableItem extends BaseRecord implements ParcelData {
    public static final ParcelableItemFactory FACTORY = new ParcelableItemFactory();
    public boolean active = true;
    public int priority = 0;
    public long expireTime = 0;
    public int version = 0;

    public ParcelableItem(String id, int type, String data) {
        super(id, type, data);
    }

    @Override // ParcelData
    public final void readFromParcel(Parcel parcel) {
        // Each read first checks that data remains, so a shorter parcel leaves later fields at
        // defaults: empty strings, type 1, priority, expiry and version 0.
        this.id = parcel.dataAvail() > 0 ? parcel.readString() : "";
        this.type = parcel.dataAvail() > 0 ? parcel.readInt() : 1;
        this.active = ParcelUtils.readBoolean(parcel, true);
        this.data = parcel.dataAvail() > 0 ? parcel.readString() : "";
        this.priority = parcel.dataAvail() > 0 ? parcel.readInt() : 0;
        this.expireTime = parcel.dataAvail() > 0 ? parcel.readLong() : 0;
        this.version = parcel.dataAvail() > 0 ? parcel.readInt() : 0;
    }

    @Override // ParcelData
    public final void writeToParcel(Parcel parcel) {
        parcel.writeString(this.id);
        parcel.writeInt(this.type);
        // Stored as an int so readFromParcel can read it through ParcelUtils.readBoolean, with
        // true as fallback.
        parcel.writeInt(this.active ? 1 : 0);
        parcel.writeString(this.data);
        parcel.writeInt(this.priority);
        parcel.writeLong(this.expireTime);
        parcel.writeInt(this.version);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Matches any BaseRecord with the same id, including two null ids, whatever its other
        // fields hold.
        if (obj instanceof BaseRecord) {
            return TextUtils.equals(this.id, ((BaseRecord) obj).id);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.id;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }
}
