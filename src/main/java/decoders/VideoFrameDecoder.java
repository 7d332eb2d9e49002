/*
 * Holds the bitmap pool and the source initializer given at construction. Both are typed as Object
 * and never change afterwards.
 */
package decoders;

import codec.ResourceDecoder;

/**
 * Decodes a frame of a video into a bitmap from the pool; the initializer says how the video's
 * source is opened.
 */
public class VideoFrameDecoder implements ResourceDecoder<Object, Object> {
    public final Object pool;
    public final Object initializer;

    public VideoFrameDecoder(Object pool, Object initializer) {
        this.pool = pool;
        this.initializer = initializer;
    }
}
