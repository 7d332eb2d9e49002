/*
 * A FrameLayout that keeps a reference to the creative it displays; the reference is final, set
 * only by the constructor, and may be null.
 */
package com.velvovik.adapters.exchange.rendering.video;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The view a video creative is shown in.
 */
public class VideoCreativeView extends FrameLayout {
    @Nullable
    public final VideoCreative creative;

    public VideoCreativeView(@NonNull Context context, @Nullable VideoCreative creative) {
        super(context);
        this.creative = creative;
    }
}
