// Stand-in for com.bumptech.glide.load.resource.bitmap.DownsampleStrategy (Glide): how far a decoded image may shrink toward the requested size.
package com.bumptech.glide.load.resource.bitmap;

public abstract class DownsampleStrategy {
    /** Keeps the image at least as large as the requested size in both directions. */
    public static final DownsampleStrategy CENTER_OUTSIDE = new DownsampleStrategy() {
        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return Math.max((float) requestedWidth / sourceWidth, (float) requestedHeight / sourceHeight);
        }
    };

    public abstract float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);
}
