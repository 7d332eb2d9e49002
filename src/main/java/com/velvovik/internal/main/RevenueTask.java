/*
 * Captures a render context, an ad's info and its revenue, then builds one log line from them when
 * run. Posting the task is left to the caller.
 */
package com.velvovik.internal.main;

import androidx.annotation.NonNull;

import com.velvovik.adapters.exchange.rendering.sdk.calendar.RenderContext;
import com.velvovik.internal.content.AdInfo2;

/**
 * Logs a paid impression on the main thread, for the configuration of the render context: the
 * ad's source, format and price and the revenue it brought.
 */
public class RevenueTask implements Runnable {
    @NonNull
    private final RenderContext context;
    @NonNull
    private final AdInfo2 info;
    /**
     * Kept apart from the info's CPM, which the log line prints beside it.
     */
    private final double revenue;

    public RevenueTask(@NonNull RenderContext context, @NonNull AdInfo2 info, double revenue) {
        this.context = context;
        this.info = info;
        this.revenue = revenue;
    }

    @Override
    public void run() {
        // Logs under the context's description when it has one, otherwise under this task.
        Object source = context.description != null ? context.description : this;
        com.bumptech.glide.c.d(source, "Paid impression " + info.getSource() + " " + info.getFormat().getLabel()
                + ": cpm " + info.getCpm() + ", revenue " + revenue, 3);
    }
}
