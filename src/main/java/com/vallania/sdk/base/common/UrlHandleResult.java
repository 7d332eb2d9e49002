/*
 * Pairs a reported url with the UrlAction tied to it, plus a mutable fromReplacedUrl flag that
 * UrlHandler sets when the url came from a replacement retry.
 */
package com.vallania.sdk.base.common;

public final class UrlHandleResult {
    public final String url;
    public final UrlAction urlAction;
    /**
     * Stays false unless a caller sets it; UrlHandler sets it from its fromReplaceUrl argument.
     */
    public boolean fromReplacedUrl = false;

    public UrlHandleResult(String url, UrlAction urlAction) {
        this.url = url;
        this.urlAction = urlAction;
    }

    @Override
    public final String toString() {
        return "HandleResult{" +
                "url='" + url + '\'' +
                ", urlAction=" + urlAction +
                '}';
    }

    /**
     * Produces the same fields as the two-argument constructor; UrlHandler uses this form for its
     * failure results.
     */
    public UrlHandleResult(String url, UrlAction urlAction, int variant) {
        this.url = url;
        this.urlAction = urlAction;
    }
}
