/*
 * Value holder for a pool, two transcoders and kind. Every field is final and set only by the
 * constructor, and the Object types mean nothing here checks what is passed.
 */
package com.velvovik.adapters.exchange.rendering.sdk;

/**
 * Transcodes a drawable into bytes: a bitmap drawable through the bitmap transcoder, an
 * animated one through the animated transcoder; kind picks the role of the merged class.
 */
public class b_2 {
    public final Object pool;
    public final Object bitmapTranscoder;
    public final Object animatedTranscoder;
    public final int kind;

    public b_2(Object pool, Object bitmapTranscoder, Object animatedTranscoder, int kind) {
        this.pool = pool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.animatedTranscoder = animatedTranscoder;
        this.kind = kind;
    }
}
