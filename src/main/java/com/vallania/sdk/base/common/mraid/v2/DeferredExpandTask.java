/*
 * Captures the arguments for LayoutManager.applyLayout so the call can run later as a Runnable;
 * run passes the stored context, animate flag and delay through unchanged.
 */
package com.vallania.sdk.base.common.mraid.v2;

import android.content.Context;

public final class DeferredExpandTask implements Runnable {

    public final LayoutManager layoutManager;

    public final Context context;

    public final boolean animate;

    public final int delayMs;

    public DeferredExpandTask(
            LayoutManager layoutManager,
            Context context,
            boolean animate,
            int delayMs
    ) {
        this.layoutManager = layoutManager;
        this.context = context;
        this.animate = animate;
        this.delayMs = delayMs;
    }

    @Override
    public final void run() {
        layoutManager.applyLayout(context, animate, delayMs);
    }
}
