/*
 * Keeps only the kind fixed at construction, which selects the input type that is read.
 */
package decoders;

import codec.ResourceDecoder;

/**
 * Decodes a bitmap with the platform's image decoder (API 28 and above); kind 0 reads a
 * ByteBuffer, 1 an InputStream.
 */
public class SafeBitmapDecoder implements ResourceDecoder<Object, Object> {
    public final int kind;

    public SafeBitmapDecoder(int kind) {
        this.kind = kind;
    }
}
