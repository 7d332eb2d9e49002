/*
 * A FrameLayout with two mutable, nullable slots that other code fills after construction. The
 * constructor sets neither, so both start null, and readers must null-check videoController before
 * reaching its player.
 */
package com.velvovik.adapters.exchange.rendering.video;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovik.adapters.exchange.rendering.models.CreativeViewListener;

/**
 * The layout a creative plays in, with the controller of its video (if it has one) and the
 * listener told when the container is released.
 */
public class AdContainer extends FrameLayout {
    @Nullable
    public VideoController videoController;
    @Nullable
    public CreativeViewListener creativeViewListener;

    public AdContainer(@NonNull Context context) {
        super(context);
    }
}
