/*
 * Two public fields, both null until other code assigns them.
 */
package com.velvovik.adapters.exchange.rendering.views.webview;

/**
 * A creative shown in two web views: i_2 the one it was loaded in, h the expanded one if any.
 */
public class zt {
    public CreativeWebView h;
    public CreativeWebView i_2;
}
