/*
 * Keeps only the kind fixed at construction, which selects the resource class.
 */
package decoders;

import codec.ResourceDecoder;

/**
 * Hands its data on unchanged as the resource; kind picks the resource class (Bitmap, Drawable, File).
 */
public class IdentityDecoder implements ResourceDecoder<Object, Object> {
    public final int kind;

    public IdentityDecoder(int kind) {
        this.kind = kind;
    }
}
