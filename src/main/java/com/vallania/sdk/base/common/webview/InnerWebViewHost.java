/*
 * An owner opens a URL in place, asks whether the view is available or expanded, and closes it;
 * OnCloseListener hears the close.
 */
package com.vallania.sdk.base.common.webview;

/**
 * A web view inside an ad's layout that can open a click's page in place.
 */
public interface InnerWebViewHost {
    /** Told when the in-place page is closed. */
    interface OnCloseListener {
        void onClosed();
    }

    boolean isAvailable();

    void open(String url);

    void close();

    boolean isExpanded();

    void setOnCloseListener(OnCloseListener listener);
}
