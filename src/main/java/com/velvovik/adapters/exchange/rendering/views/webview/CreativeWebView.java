/*
 * Each instance creates its own MraidController and passes itself to it, so the controller and the
 * web view are one-to-one for their lifetime. Expanding only records a state string on the
 * controller. dialog and preloadedListener start null and are set by other code.
 */
package com.velvovik.adapters.exchange.rendering.views.webview;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovik.adapters.exchange.rendering.views.webview.mraid.MraidController;

/**
 * The web view of an MRAID creative, with its controller, the dialog it is expanded in (if any)
 * and the holder it was preloaded in.
 */
public class CreativeWebView extends WebViewBase {
    @NonNull
    public final MraidController controller;
    @Nullable
    public ExpandDialog dialog;
    @Nullable
    public Object preloadedListener;
    /** Whether the user may close the creative (MRAID lets a creative draw its own close). */
    public boolean isClosable = true;

    public CreativeWebView(@NonNull Context context) {
        super(context);
        controller = new MraidController(this);
    }

    /** The MRAID side the creative talks to. */
    @NonNull
    public MraidController getMRAIDInterface() {
        return controller;
    }

    @Override
    public void initMraidExpanded() {
        // Only moves the controller's state to expanded; no layout or dialog change happens here.
        controller.changeState("expanded");
    }

    /** The layout the web view is in now, null when it is in none. */
    @Nullable
    public ViewGroup getParentContainer() {
        // Returns null both when the view is detached and when its parent is not a ViewGroup.
        return getParent() instanceof ViewGroup ? (ViewGroup) getParent() : null;
    }
}
