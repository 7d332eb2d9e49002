// Stand-in for com.bytedance.sdk.component.image.impl.loader.task.LoadTask (Pangle SDK image component): the decode target of one image load.
package com.bytedance.sdk.component.image.impl.loader.task;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class LoadTask {
    public static final ImageView.ScaleType DEFAULT_SCALE_TYPE = ImageView.ScaleType.CENTER_INSIDE;
    public static final Bitmap.Config DEFAULT_CONFIG = Bitmap.Config.ARGB_8888;

    public final int width;
    public final int height;
    public final ImageView.ScaleType scaleType;
    public final Bitmap.Config config;
    public final int maxWidth;
    public final int maxHeight;

    public LoadTask(int width, int height, ImageView.ScaleType scaleType, Bitmap.Config config, int maxWidth, int maxHeight) {
        this.width = width;
        this.height = height;
        this.scaleType = scaleType;
        this.config = config;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }
}
