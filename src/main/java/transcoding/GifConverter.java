/*
 * Reads the GIF's data once, at conversion, and returns a holder whose get gives back that same
 * array reference every time.
 */
package transcoding;

import androidx.annotation.NonNull;

import common.AnimatedGifDrawable;
import imageload.DecodeOptions;
import resources.ResourceHolder;

/**
 * Gives an animated GIF back as its encoded bytes.
 */
public class GifConverter implements ResourceConverter<AnimatedGifDrawable, byte[]> {
    @NonNull
    @Override
    public ResourceHolder<byte[]> convert(@NonNull ResourceHolder<AnimatedGifDrawable> resource, @NonNull DecodeOptions options) {
        byte[] bytes = resource.get().getData();
        return () -> bytes;
    }
}
