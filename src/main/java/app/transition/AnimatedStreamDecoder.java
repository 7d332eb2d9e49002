/*
 * Keeps its own parser list and array pool beside the AnimatedImageDecoder it hands buffered data
 * to. All three are fixed at construction.
 */
package app.transition;

import java.util.List;

/**
 * Decodes an animated image from a stream by reading it into a buffer for the byte decoder.
 */
public class AnimatedStreamDecoder {
    public final List<?> parsers;
    public final AnimatedImageDecoder decoder;
    public final Object arrayPool;

    public AnimatedStreamDecoder(List<?> parsers, AnimatedImageDecoder decoder, Object arrayPool) {
        this.parsers = parsers;
        this.decoder = decoder;
        this.arrayPool = arrayPool;
    }
}
