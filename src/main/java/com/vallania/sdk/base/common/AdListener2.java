/*
 * Adapts the UrlInterceptor and AdStateCallback pair onto two methods. shouldStop forwards to
 * check, and onResult hands its result to dispatch: null passes through, an AdEvent is reused as
 * is, and any other result is wrapped in a new AdEvent.
 */
package com.vallania.sdk.base.common;

/**
 * Follows a web view's redirects: says whether to stop at a URL (check) and gets the result as an
 * event (dispatch).
 */
public interface AdListener2 extends UrlInterceptor, AdStateCallback {
    boolean check(String url);

    void dispatch(AdEvent result);

    @Override
    default boolean shouldStop(String url) {
        return check(url);
    }

    @Override
    default void onResult(RedirectResult redirectResult) {
        dispatch(redirectResult == null ? null
                : redirectResult instanceof AdEvent ? (AdEvent) redirectResult : new AdEvent(redirectResult));
    }
}
