// Stand-in for com.bumptech.glide.RequestBuilder under its R8 name m_2 (Glide): decodes a local model, or an http(s) one it fetches, into an ImageView on the main looper.
package com.bumptech.glide;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

public class m_2<TranscodeType> extends BaseRequestOptions<m_2<TranscodeType>> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    // The latest request per view: a newer into() on the same view drops the older result.
    private static final Map<ImageView, Object> CURRENT = new WeakHashMap<>();

    private final Context context;
    private final Object model;
    private RequestListener<TranscodeType> listener;

    m_2(@NonNull Context context, @Nullable Object model) {
        this.context = context;
        this.model = model;
    }

    @NonNull
    public m_2<TranscodeType> listener(@Nullable RequestListener<TranscodeType> listener) {
        this.listener = listener;
        return this;
    }

    /** listener(...) taking the listener under its R8 name. */
    @NonNull
    public m_2<TranscodeType> C(@NonNull final F.f<TranscodeType> l) {
        return listener(new RequestListener<TranscodeType>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<TranscodeType> target,
                                        boolean isFirstResource) {
                return l.onLoadFailed(e, model, target, isFirstResource);
            }

            @Override
            public boolean onResourceReady(TranscodeType resource, Object model, Target<TranscodeType> target,
                                           DataSource dataSource, boolean isFirstResource) {
                return l.onResourceReady(resource, model, target, n.a_2.valueOf(dataSource.name()), isFirstResource);
            }
        });
    }

    /** placeholder(int) */
    @NonNull
    public m_2<TranscodeType> k(int resourceId) {
        return placeholder(resourceId);
    }

    /** centerCrop() */
    @NonNull
    public m_2<TranscodeType> g() {
        return centerCrop();
    }

    /** dontAnimate() */
    @NonNull
    public m_2<TranscodeType> b() {
        return dontAnimate();
    }

    /** into(ImageView) */
    @NonNull
    public Target<TranscodeType> B(@NonNull ImageView view) {
        return into(view);
    }

    /** Shows the placeholder now, then the image (or, on failure, the placeholder again) once the main looper runs. */
    @NonNull
    public Target<TranscodeType> into(@NonNull final ImageView view) {
        if (view == null) {
            throw new IllegalArgumentException("You must pass in a non null View");
        }
        final Object request = new Object();
        CURRENT.put(view, request);
        final Drawable placeholder = placeholderId != 0 ? context.getDrawable(placeholderId) : null;
        view.setImageDrawable(placeholder);
        // An empty target here, unlike Glide's ImageViewTarget, which holds the view and can clear
        // or resize the request.
        final Target<TranscodeType> target = new Target<TranscodeType>() {
        };
        // The decode and any fetch run on the main looper here, with no memory or disk cache,
        // unlike Glide, which loads on background threads and caches results.
        MAIN.post(() -> {
            if (CURRENT.get(view) != request) return;
            CURRENT.remove(view);
            deliver(view, target, placeholder);
        });
        return target;
    }

    @SuppressWarnings("unchecked")
    private void deliver(ImageView view, Target<TranscodeType> target, Drawable placeholder) {
        Drawable drawable;
        try {
            drawable = decode(view);
        } catch (GlideException e) {
            Log.w("Glide", "Load failed for " + model + ": " + e.getMessage());
            if (listener == null || !listener.onLoadFailed(e, model, target, true)) {
                view.setImageDrawable(placeholder);
            }
            return;
        }
        // Always reports LOCAL here, even for bytes fetched over http, where Glide reports REMOTE;
        // isFirstResource is always true because this builder makes no thumbnail requests.
        if (listener == null || !listener.onResourceReady((TranscodeType) drawable, model, target, DataSource.LOCAL, true)) {
            view.setImageDrawable(drawable);
        }
    }

    private Drawable decode(ImageView view) throws GlideException {
        if (model == null) throw new GlideException("Received null model");
        if (model instanceof Drawable) return (Drawable) model;
        // Reads the view's size at the moment the post runs, where Glide waits for layout. A view
        // not yet measured gives 0 here, so the image is decoded at full size and is neither
        // downsampled nor center-cropped.
        int width = overrideWidth > 0 ? overrideWidth : view.getWidth();
        int height = overrideHeight > 0 ? overrideHeight : view.getHeight();
        if (model instanceof Bitmap) return finish((Bitmap) model, width, height);
        if (model instanceof Integer) {
            int id = (Integer) model;
            try {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), id);
                // Vector and shape drawables have no bitmap to decode.
                return bitmap != null ? finish(bitmap, width, height) : context.getDrawable(id);
            } catch (RuntimeException e) {
                throw new GlideException("No resource " + id + ": " + e.getMessage());
            }
        }
        byte[] data;
        if (model instanceof File) {
            data = read((File) model);
        } else if (model instanceof Uri || model instanceof String) {
            String s = model.toString();
            if (s.isEmpty()) throw new GlideException("Received empty model");
            Uri uri = Uri.parse(s);
            String scheme = uri.getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                data = fetch(s);
            } else if (scheme == null || "file".equals(scheme)) {
                data = read(new File(uri.getPath()));
            } else if (ContentResolver.SCHEME_CONTENT.equals(scheme) || ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)) {
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    if (in == null) throw new GlideException("No data for " + s);
                    data = readAll(in);
                } catch (IOException | RuntimeException e) {
                    throw new GlideException("Cannot open " + s + ": " + e.getMessage());
                }
            } else {
                throw new GlideException("Unsupported scheme: " + s);
            }
        } else {
            throw new GlideException("Unsupported model " + model.getClass().getName());
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw new GlideException("Cannot decode " + model);
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (width > 0 && height > 0) {
            DownsampleStrategy strategy = downsampleStrategy != null ? downsampleStrategy : DownsampleStrategy.CENTER_OUTSIDE;
            float scale = strategy.getScaleFactor(bounds.outWidth, bounds.outHeight, width, height);
            if (scale > 0 && scale < 1) options.inSampleSize = Integer.highestOneBit((int) (1 / scale));
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null) throw new GlideException("Cannot decode " + model);
        return finish(bitmap, width, height);
    }

    private Drawable finish(Bitmap bitmap, int width, int height) {
        if (centerCrop && width > 0 && height > 0) {
            float scale = Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            matrix.postTranslate((width - bitmap.getWidth() * scale) / 2f, (height - bitmap.getHeight() * scale) / 2f);
            Bitmap cropped = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            new Canvas(cropped).drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
            bitmap = cropped;
        }
        if (transformation != null) {
            bitmap = transformation.transform(bitmap, width > 0 ? width : bitmap.getWidth(), height > 0 ? height : bitmap.getHeight());
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    private static byte[] read(File file) throws GlideException {
        try (InputStream in = new FileInputStream(file)) {
            return readAll(in);
        } catch (IOException e) {
            throw new GlideException("Cannot read " + file + ": " + e.getMessage());
        }
    }

    private static byte[] fetch(String url) throws GlideException {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            try (InputStream in = connection.getInputStream()) {
                return readAll(in);
            } finally {
                connection.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            throw new GlideException("Cannot fetch " + url + ": " + e.getMessage());
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
