/*
 * Adapts a bitmap Resource to a drawable: each get builds a new BitmapDrawable from the stored
 * Resources and the wrapped resource's bitmap, so the drawables it returns are distinct but share
 * one bitmap.
 */
package resource;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import engine.Resource;

/**
 * A bitmap resource seen as a drawable: get() wraps the bitmap in a BitmapDrawable for resources.
 */
public final class DrawableResource implements Resource {
    public final Resources resources;
    public final Resource bitmapResource;

    public DrawableResource(Resources resources, Resource bitmapResource) {
        this.resources = resources;
        this.bitmapResource = bitmapResource;
    }

    @Override
    public Object get() {
        // The cast throws ClassCastException when the wrapped resource returns anything other than
        // a Bitmap.
        return new BitmapDrawable(resources, (Bitmap) bitmapResource.get());
    }
}
