/*
 * Returns a fresh placeholder ParcelableItem on each call, ready for readFromParcel to fill.
 */
package sg.bigo.ads.item;

/**
 * Yields an empty ParcelableItem for parcel reading.
 */
public final class ParcelableItemFactory implements sg.bigo.ads.parcel.ParcelFactory {

    @Override
    public final sg.bigo.ads.parcel.ParcelData create() {
        return new ParcelableItem("", 1, "");
    }
}
