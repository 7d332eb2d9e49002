package com.velvovik.adapters.exchange.api.rendering;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The view an interstitial's creative is loaded into; the creative's view is its child.
 */
public class InterstitialAdView extends FrameLayout {
    public InterstitialAdView(@NonNull Context context) {
        super(context);
    }

    /** The view of the loaded creative, null before one is loaded. */
    @Nullable
    public View getCreativeView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }
}
