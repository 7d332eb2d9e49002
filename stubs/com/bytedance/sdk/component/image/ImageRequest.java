// Stand-in for com.bytedance.sdk.component.image.ImageRequest (Pangle SDK image component): one caller's image request (target size, format, listener).
package com.bytedance.sdk.component.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageRequest {
    private final ImageLoader imageLoader;
    private final String url;
    private final ResultListener resultListener;

    public ImageRequest(ImageLoader imageLoader, String url, ResultListener resultListener) {
        this.imageLoader = imageLoader;
        this.url = url;
        this.resultListener = resultListener;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public String getUrl() {
        return url;
    }

    /** Requests for one URL share its key. */
    public String getCacheKey() {
        return url;
    }

    public ResultListener getResultListener() {
        return resultListener;
    }

    public ImageView.ScaleType getScaleType() {
        return null;
    }

    public Bitmap.Config getBitmapConfig() {
        return null;
    }

    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    public int getMaxWidth() {
        return 0;
    }

    public int getMaxHeight() {
        return 0;
    }
}
