/*
 * The constructor fixes the path. One form takes a kind, a decoder and a pool, and leaves
 * resources null. The other takes resources and a decoder, sets kind 0 and leaves pool null.
 */
package decoders;

import android.content.res.Resources;
import codec.ResourceDecoder;

/**
 * Decodes data into a drawable: either wraps what decoder gives in a BitmapDrawable of the
 * resources, or (kind 1 and 2) decodes through decoder with the pool.
 */
public class DrawableDecoder implements ResourceDecoder<Object, Object> {
    public final int kind;
    public final Resources resources;
    public final Object decoder;
    public final Object pool;

    public DrawableDecoder(int kind, Object decoder, Object pool) {
        this.kind = kind;
        this.resources = null;
        this.decoder = decoder;
        this.pool = pool;
    }

    public DrawableDecoder(Resources resources, Object decoder) {
        this.kind = 0;
        this.resources = resources;
        this.decoder = decoder;
        this.pool = null;
    }
}
