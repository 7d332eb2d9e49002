/*
 * Only stores the pool passed in, typed as Object.
 */
package decoders;

/**
 * Writes a Bitmap out, taking its buffers from the array pool.
 */
public class BitmapEncoder {
    public final Object arrayPool;

    public BitmapEncoder(Object arrayPool) {
        this.arrayPool = arrayPool;
    }
}
