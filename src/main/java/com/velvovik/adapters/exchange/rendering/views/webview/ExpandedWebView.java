/*
 * Adds no behaviour: it inherits the MRAID controller, closability flag and expand handling of
 * CreativeWebView unchanged.
 */
package com.velvovik.adapters.exchange.rendering.views.webview;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The web view that an MRAID expand to another URL opens; closing it leaves the creative's own
 * interstitial open.
 */
public class ExpandedWebView extends CreativeWebView {
    public ExpandedWebView(@NonNull Context context) {
        super(context);
    }
}
