/*
 * Holds the presenter's ImageView. destroy clears its image and click listener and detaches it
 * from its parent while keeping the reference; it does nothing when no view was built.
 */
package com.vallania.sdk.flow.components.nativead;

import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The native ad's media view, as the presenter builds it: the ad's image.
 */
public final class NativeViewHolder {
    public ImageView view;

    public void destroy() {
        if (view == null) return;
        view.setImageDrawable(null);
        view.setOnClickListener(null);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
