/*
 * Supplies a blank ParcelData instance for a reader to fill.
 */
package sg.bigo.ads.parcel;

/**
 * Makes the empty record a Parcel is read into.
 */
public interface ParcelFactory {
    ParcelData create();
}
