/*
 * Keeps the raw GIF bytes for getData and decodes one bitmap from them in the constructor.
 * Drawing, alpha and colour filter all act on that single bitmap through one shared paint, so the
 * image shown never changes.
 */
package common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.graphics.drawable.Drawable;

/**
 * A GIF kept as its encoded bytes; it draws the first frame, scaled to its bounds.
 */
public class AnimatedGifDrawable extends Drawable {
    private final byte[] data;
    private final Bitmap firstFrame;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public AnimatedGifDrawable(@NonNull byte[] data) {
        this.data = data;
        // BitmapFactory yields only the first frame of a GIF, and null for data it cannot decode.
        // In that case draw paints nothing.
        this.firstFrame = BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /** The GIF's encoded bytes. */
    @NonNull
    public byte[] getData() {
        return data;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (firstFrame != null) canvas.drawBitmap(firstFrame, null, getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // The drawable always reports translucent, since GIF pixels may be transparent and an
        // alpha can be set.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        // -1 is Drawable's value for no intrinsic size, reported when decoding failed.
        return firstFrame == null ? -1 : firstFrame.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return firstFrame == null ? -1 : firstFrame.getHeight();
    }
}
