// Stand-in for com.bumptech.glide.request.BaseRequestOptions (Glide): the options a request or RequestOptions carries.
package com.bumptech.glide.request;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> {
    protected int placeholderId;
    protected int overrideWidth = -1;
    protected int overrideHeight = -1;
    protected DownsampleStrategy downsampleStrategy;
    protected BitmapTransformation transformation;
    protected boolean centerCrop;

    @NonNull
    public T placeholder(int resourceId) {
        placeholderId = resourceId;
        return self();
    }

    @NonNull
    public T centerCrop() {
        centerCrop = true;
        return self();
    }

    /** Nothing here animates, so there is nothing to turn off. */
    @NonNull
    public T dontAnimate() {
        return self();
    }

    @NonNull
    public T override(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        return self();
    }

    @NonNull
    public T downsample(@NonNull DownsampleStrategy strategy) {
        downsampleStrategy = strategy;
        return self();
    }

    @NonNull
    public T transform(@NonNull BitmapTransformation transformation) {
        this.transformation = transformation;
        return self();
    }

    /** Takes over each option that o sets. */
    @NonNull
    public T apply(@NonNull BaseRequestOptions<?> o) {
        // Options left at their unset values (placeholder 0, size -1 by -1, null) are skipped
        // here, while Glide copies whatever o marked as set, even at those values.
        if (o.placeholderId != 0) placeholderId = o.placeholderId;
        if (o.overrideWidth != -1 || o.overrideHeight != -1) {
            overrideWidth = o.overrideWidth;
            overrideHeight = o.overrideHeight;
        }
        if (o.downsampleStrategy != null) downsampleStrategy = o.downsampleStrategy;
        if (o.transformation != null) transformation = o.transformation;
        if (o.centerCrop) centerCrop = true;
        return self();
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
}
