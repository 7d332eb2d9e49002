package converters;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;

import imageload.DecodeOptions;
import resources.ResourceHolder;
import transcoding.ResourceConverter;

/**
 * Compresses a bitmap into bytes, PNG by default.
 */
public class BitmapConverter implements ResourceConverter<Bitmap, byte[]> {
    private final Bitmap.CompressFormat format;
    private final int quality;

    public BitmapConverter() {
        this(Bitmap.CompressFormat.PNG, 100);
    }

    public BitmapConverter(@NonNull Bitmap.CompressFormat format, int quality) {
        this.format = format;
        this.quality = quality;
    }

    @NonNull
    @Override
    public ResourceHolder<byte[]> convert(@NonNull ResourceHolder<Bitmap> resource, @NonNull DecodeOptions options) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        resource.get().compress(format, quality, out);
        byte[] bytes = out.toByteArray();
        return () -> bytes;
    }
}
