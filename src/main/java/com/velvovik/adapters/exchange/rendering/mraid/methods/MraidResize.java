/*
 * The state shared by an MRAID resize: the fixed controller, the web view and close button, a
 * main-thread handler and the render context. MraidResizeTask reads g from here, so g must be set
 * before a task runs, or the task returns without any change.
 */
package com.velvovik.adapters.exchange.rendering.mraid.methods;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovik.adapters.exchange.rendering.sdk.calendar.RenderContext;
import com.velvovik.adapters.exchange.rendering.views.webview.CreativeWebView;
import com.velvovik.adapters.exchange.rendering.views.webview.mraid.MraidController;

/**
 * An MRAID resize: d_3 is the creative's MRAID controller (a close of the resized view hands it to
 * MraidCloseTask, as RenderContext does), g the web view being resized, c the main-thread handler
 * the resize runs on, e_3 the render context told when the resized view is closed.
 */
public class MraidResize {
    @NonNull
    public final MraidController d_3;
    @Nullable
    public CreativeWebView g;
    /** The close button of the resized view, null when it is not an ImageView. */
    @Nullable
    public ImageView f;
    /**
     * Created with the object on the main looper, so view changes posted to it run on the UI
     * thread.
     */
    @NonNull
    public final Handler c = new Handler(Looper.getMainLooper());
    public RenderContext e_3;

    public MraidResize(@NonNull MraidController controller) {
        this.d_3 = controller;
    }
}
