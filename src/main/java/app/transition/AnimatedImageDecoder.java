/*
 * Holds the Context, the header parsers and two pools, all fixed at construction. pool and
 * arrayPool are typed Object, so no pool type is checked here.
 */
package app.transition;

import android.content.Context;
import java.util.List;

/**
 * Decodes animated images, reading their headers with the parsers and taking frames and
 * buffers from the pools.
 */
public class AnimatedImageDecoder {
    public final Context context;
    public final List<?> parsers;
    public final Object pool;
    public final Object arrayPool;

    public AnimatedImageDecoder(Context context, List<?> parsers, Object pool, Object arrayPool) {
        this.context = context;
        this.parsers = parsers;
        this.pool = pool;
        this.arrayPool = arrayPool;
    }
}
