/*
 * Instances come only from obtain, since the constructor is private. get always returns the same
 * bitmap, and the pool is kept alongside it.
 */
package decoding;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pools.BitmapCache;
import resources.ResourceHolder;

/**
 * A bitmap as a resource, with the pool it came from.
 */
public final class RecycledBitmapResource implements ResourceHolder<Bitmap> {
    private final Bitmap bitmap;
    private final BitmapCache pool;

    private RecycledBitmapResource(Bitmap bitmap, BitmapCache pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }

    /** The bitmap as a resource, or null for a null bitmap. */
    public static RecycledBitmapResource obtain(@Nullable Bitmap bitmap, @NonNull BitmapCache pool) {
        // Callers must check the result, which can be null despite the holder type.
        return bitmap == null ? null : new RecycledBitmapResource(bitmap, pool);
    }

    @NonNull
    @Override
    public Bitmap get() {
        return bitmap;
    }
}
