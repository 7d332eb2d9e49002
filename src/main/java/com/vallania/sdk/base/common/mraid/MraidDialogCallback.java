/*
 * Two notifications; onOpenUrl passes the reporting dialog along with the URL.
 */
package com.vallania.sdk.base.common.mraid;

/**
 * What an MRAID dialog tells the ad: it closed, or the page in it wants a URL opened.
 */
public interface MraidDialogCallback {
    void onClose();

    void onOpenUrl(MraidDialog dialog, String url);
}
