/*
 * Pairs an image decoder with a kind, both fixed at construction. The kind chooses between the two
 * input types.
 */
package decoders;

import codec.ResourceDecoder;

/**
 * Decodes a bitmap through the image decoder; kind 0 reads a ByteBuffer, 1 a file descriptor.
 */
public class StreamBitmapDecoder implements ResourceDecoder<Object, Object> {
    public final Object decoder;
    public final int kind;

    public StreamBitmapDecoder(Object decoder, int kind) {
        this.decoder = decoder;
        this.kind = kind;
    }
}
