/*
 * Holds a creative's web views and its expanded flag as public fields. d only acts on the web view
 * held in i_2 and does nothing when that field is null.
 */
package com.velvovik.adapters.exchange.rendering.interstitial;

import com.velvovik.adapters.exchange.rendering.views.webview.CreativeWebView;

/**
 * A creative that can be expanded: f is its web view, i_2 the one shown expanded, p whether it
 * is expanded.
 */
public class g {
    public CreativeWebView f;
    public CreativeWebView i_2;
    public boolean p;

    /** Puts the web view to be shown expanded in its expanded state. */
    public void d() {
        // The field is read into a local once, so the null check and the call use the same
        // reference.
        CreativeWebView expanded = i_2;
        if (expanded != null) expanded.initMraidExpanded();
    }
}
