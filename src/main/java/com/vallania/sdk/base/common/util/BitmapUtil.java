/*
 * Image helpers. decodeFile returns null for a null file. blur shrinks the bitmap to a quarter in
 * each direction, averages each pixel over a square window, then scales the result back up.
 */
package com.vallania.sdk.base.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Decodes downloaded images and blurs them for end-card backgrounds.
 */
public final class BitmapUtil {
    /**
     * Window half-width in pixels of the small copy, so each window is at most 17 by 17.
     */
    private static final int RADIUS = 8;

    private BitmapUtil() {
    }

    public static Bitmap decodeFile(File file) {
        return file == null ? null : BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    public static Bitmap blur(Bitmap bitmap, Context context) {
        // The same blur as the one-argument form.
        return blur(bitmap);
    }

    /** A box blur of a quarter-size copy, scaled back to the bitmap's size. */
    public static Bitmap blur(Bitmap bitmap) {
        if (bitmap == null) return null;
        // max keeps tiny bitmaps at least 1 pixel. Example: 400 by 200 becomes 100 by 50, and 3 by
        // 3 becomes 1 by 1.
        int w = Math.max(1, bitmap.getWidth() / 4);
        int h = Math.max(1, bitmap.getHeight() / 4);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, w, h, true);
        int[] in = new int[w * h];
        int[] out = new int[w * h];
        small.getPixels(in, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // Offsets outside the small image are skipped, so edge pixels average fewer
                // samples: a corner averages 9 by 9 = 81, an inner pixel 289. n is never 0,
                // because the pixel itself is always inside. Work grows as w times h times 289
                // reads.
                for (int dy = -RADIUS; dy <= RADIUS; dy++) {
                    int yy = y + dy;
                    if (yy < 0 || yy >= h) continue;
                    for (int dx = -RADIUS; dx <= RADIUS; dx++) {
                        int xx = x + dx;
                        if (xx < 0 || xx >= w) continue;
                        int c = in[yy * w + xx];
                        // The unsigned shift keeps alpha positive; a signed shift would make alpha
                        // above 127 negative. Sums stay within int, at most 255 times 289.
                        a += c >>> 24;
                        r += (c >> 16) & 0xFF;
                        g += (c >> 8) & 0xFF;
                        b += c & 0xFF;
                        n++;
                    }
                }
                // Channels are averaged separately and repacked as ARGB; integer division rounds
                // down.
                out[y * w + x] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
        Bitmap blurred = Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
        // Scaling up with filtering adds smoothing on top of the box average.
        return Bitmap.createScaledBitmap(blurred, bitmap.getWidth(), bitmap.getHeight(), true);
    }
}
