// Stand-in for jp.wasabeef.glide.transformations.BlurTransformation (glide-transformations): blurs by scaling the bitmap down eightfold and back up with filtering.
package jp.wasabeef.glide.transformations;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class BlurTransformation extends BitmapTransformation {
    public BlurTransformation() {
    }

    @NonNull
    @Override
    public Bitmap transform(@NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Eightfold downscale and upscale only; the library blurs at default radius 25.
        Bitmap small = Bitmap.createScaledBitmap(toTransform, Math.max(1, width / 8), Math.max(1, height / 8), true);
        return Bitmap.createScaledBitmap(small, width, height, true);
    }
}
