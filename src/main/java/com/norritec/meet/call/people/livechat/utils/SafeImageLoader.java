/*
 * Loads URL images through Glide capped to a square size, and decodes Base64 images in two passes:
 * first the size, then the pixels at a power-of-two sample. loadAvatar picks between the two
 * paths, and setBitmapSafe places the result. Every path returns quietly on null, empty or
 * undecodable input, and on a finishing or destroyed activity.
 */
package com.norritec.meet.call.people.livechat.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

/**
 * Image loading that never crashes a screen: URLs go through Glide scaled down to a maximum size,
 * Base64 avatars are decoded with sampling, and a closed screen or bad data is simply skipped.
 */
public final class SafeImageLoader {
    private static final String TAG = "SafeImageLoader";
    /**
     * The largest side an avatar is loaded or sampled toward, whether it comes from a URL or from
     * Base64.
     */
    private static final int AVATAR_MAX_PX = 512;

    private SafeImageLoader() {
    }

    /** Loads the image at url into the view, at most maxPx on either side. */
    public static void loadUrl(@Nullable Context context, @Nullable ImageView view, @Nullable String url, int maxPx) {
        // isGone only applies to an Activity context; other contexts always pass.
        if (context == null || view == null || url == null || url.trim().isEmpty() || isGone(context)) {
            return;
        }
        try {
            // The URL is trimmed and the result capped to maxPx by maxPx pixels, so a large image
            // is never loaded at full size.
            Glide.with(context).load(url.trim()).override(maxPx, maxPx).into(view);
        } catch (Exception e) {
            Log.w(TAG, "loadUrl failed: " + e.getMessage());
        }
    }

    /** An avatar is either a URL or a Base64 image. */
    public static void loadAvatar(@Nullable Context context, @Nullable ImageView view, @Nullable String avatar) {
        // The context is not checked here because only the URL path uses it, and loadUrl checks it
        // itself.
        if (avatar == null || avatar.trim().isEmpty() || view == null) {
            return;
        }
        String value = avatar.trim();
        if (value.startsWith("http://") || value.startsWith("https://")) {
            loadUrl(context, view, value, AVATAR_MAX_PX);
            return;
        }
        // A failed decode returns null, which setBitmapSafe skips.
        setBitmapSafe(view, decodeBase64(value, AVATAR_MAX_PX));
    }

    /** Decodes a Base64 image (with or without a data: prefix), sampled down to about maxPx. */
    @Nullable
    public static Bitmap decodeBase64(@Nullable String data, int maxPx) {
        if (data == null || data.trim().isEmpty()) {
            return null;
        }
        try {
            String raw = data.trim();
            int comma = raw.indexOf(',');
            // Strips a data-URI header such as "data:image/png;base64," and keeps what follows the
            // first comma.
            if (raw.startsWith("data:") && comma > 0) {
                raw = raw.substring(comma + 1);
            }
            // Malformed Base64 throws IllegalArgumentException, which the catch below turns into
            // null.
            byte[] bytes = Base64.decode(raw, Base64.DEFAULT);
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            // Reads only the image header to get its size; no pixels are allocated yet.
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
            // Bytes that are not an image leave the sizes at zero or below, which is treated as a
            // failed decode.
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return null;
            }
            int sample = 1;
            // Doubles the sample while half the current size still reaches maxPx. For a 3000 px
            // side and maxPx 512: 1500 gives 2, 750 gives 4, and at 375 it stops, giving 4 and a
            // 750 px result. A maxPx of 0 or less turns off sampling.
            while (maxPx > 0 && Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxPx) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            // Can still return null if the full decode fails.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        } catch (IllegalArgumentException | OutOfMemoryError e) {
            Log.w(TAG, "decodeBase64 failed: " + e.getMessage());
            return null;
        }
    }

    public static void setBitmapSafe(@Nullable ImageView view, @Nullable Bitmap bitmap) {
        // Drawing a recycled bitmap throws, so recycled bitmaps are skipped along with null ones.
        if (view == null || bitmap == null || bitmap.isRecycled()) {
            return;
        }
        try {
            view.setImageBitmap(bitmap);
        } catch (RuntimeException e) {
            Log.w(TAG, "setImageBitmap failed: " + e.getMessage());
        }
    }

    private static boolean isGone(Context context) {
        // Any non-Activity context, such as the application context, is never treated as gone.
        return context instanceof Activity
                && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }
}
