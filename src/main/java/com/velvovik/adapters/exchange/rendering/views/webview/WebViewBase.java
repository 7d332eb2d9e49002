/*
 * Abstract base that every creative web view extends; jsName is public and stays null until set,
 * and each subclass supplies its own expanded-state setup.
 */
package com.velvovik.adapters.exchange.rendering.views.webview;

import android.content.Context;
import android.webkit.WebView;

import androidx.annotation.NonNull;

/**
 * The web view a creative runs in.
 */
public abstract class WebViewBase extends WebView {
    /** The name the creative's script knows the view by ("twopart" for an expanded ad's second part). */
    public String jsName;

    protected WebViewBase(@NonNull Context context) {
        super(context);
    }

    /** Sets up the creative in its expanded state. */
    public abstract void initMraidExpanded();
}
