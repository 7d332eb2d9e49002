/*
 * The status and URL are fixed at construction, while timedOut and inWebView can change later. The
 * one-argument constructor is the only place that sets inWebView, and toString leaves inWebView
 * out.
 */
package com.vallania.sdk.base.common;

/**
 * How following a click URL's redirects ended: a status (see UrlResolutionTask; negative values
 * are failures, 3 a page a web view stopped at) and the URL reached; timedOut marks a result
 * that came after (or was cut by) the time limit.
 */
public class RedirectResult extends AdEvent2 {
    public final int statusCode;
    public final String url;
    /**
     * Volatile, so a write made after construction, as AdEvent's constructor does, is visible to
     * other threads.
     */
    public volatile boolean timedOut;
    /** The redirects were followed in a web view. */
    public boolean inWebView;

    public RedirectResult(int statusCode, String url) {
        this.statusCode = statusCode;
        this.url = url;
    }

    /** The page a web view's redirects ended on once its redirect budget ran out. */
    public RedirectResult(String url) {
        this(3, url);
        inWebView = true;
    }

    @Override
    public String toString() {
        return "RedirectResult{statusCode=" + statusCode + ", url=" + url + ", timedOut=" + timedOut + "}";
    }
}
