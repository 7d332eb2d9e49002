/*
 * Declares the presenter contract and EventHub, which forwards int event codes to a single
 * listener that can be replaced.
 */
package com.talmevex.adsdk.ad.interstitial.nativead.wrapper.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A presenter a native ad view delegates to: it renders the ad and reports page events.
 */
public interface AbstractNativeAd {
    View getView();

    boolean isReady();

    void onPageEvent(int event);

    boolean show(Context context);

    void destroy();

    void reportViewTime();

    /**
     * Passes an ad's event codes to its listener: now, or posted to the main thread.
     */
    final class EventHub {
        private final Handler handler = new Handler(Looper.getMainLooper());
        public volatile Listener listener;

        public void dispatch(int event) {
            // Posting delivers the event on a later main-looper turn, even when called on the main
            // thread.
            handler.post(() -> dispatchNow(event));
        }

        public void dispatchNow(int event) {
            // The volatile field is read once, so a listener cleared by another thread between the
            // check and the call cannot lead to a call on null.
            Listener current = listener;
            if (current != null) {
                current.onEvent(event);
            }
        }

        public interface Listener {
            void onEvent(int event);
        }
    }
}
