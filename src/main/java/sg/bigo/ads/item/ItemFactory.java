/*
 * Supplies fresh, empty ItemRecord instances through the ParcelFactory create method.
 */
package sg.bigo.ads.item;

public final class ItemFactory implements sg.bigo.ads.parcel.ParcelFactory {

    @Override // sg.bigo.ads.parcel.ParcelFactory
    public final sg.bigo.ads.parcel.ParcelData create() {
        return new ItemRecord();
    }
}
