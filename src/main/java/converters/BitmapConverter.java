/*
 * Encodes the held bitmap into memory at convert time and returns a holder whose get hands out
 * that same finished array every time.
 */
package converters;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;

import imageload.DecodeOptions;
import resources.ResourceHolder;
import transcoding.ResourceConverter;

/**
 * Compresses a bitmap into PNG bytes.
 */
public class BitmapConverter implements ResourceConverter<Bitmap, byte[]> {

    @NonNull
    @Override
    public ResourceHolder<byte[]> convert(@NonNull ResourceHolder<Bitmap> resource, @NonNull DecodeOptions options) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the encoder ignores the quality of 100.
        resource.get().compress(Bitmap.CompressFormat.PNG, 100, out);
        byte[] bytes = out.toByteArray();
        return () -> bytes;
    }
}
