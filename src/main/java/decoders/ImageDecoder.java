/*
 * Holds the decoding dependencies fixed at construction: the parser list, display metrics, bitmap
 * pool and array pool. The list is kept by reference, not copied.
 */
package decoders;

import android.util.DisplayMetrics;
import java.util.List;

/**
 * Decodes and downsamples images to the display, reading their headers with the parsers and
 * taking bitmaps and buffers from the pools.
 */
public class ImageDecoder {
    public final List<?> parsers;
    public final DisplayMetrics displayMetrics;
    public final Object pool;
    public final Object arrayPool;

    public ImageDecoder(List<?> parsers, DisplayMetrics displayMetrics, Object pool, Object arrayPool) {
        this.parsers = parsers;
        this.displayMetrics = displayMetrics;
        this.pool = pool;
        this.arrayPool = arrayPool;
    }
}
