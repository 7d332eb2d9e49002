package com.talmevex.adsdk.inner.tracking;

/**
 * Counts an ad's impression once: on its first track, or when the page reports it shown.
 */
public class ImpressionTracker {
    private final Runnable onImpression;
    private boolean tracked;

    /**
     * onImpression runs at the impression; may be null.
     */
    public ImpressionTracker(Runnable onImpression) {
        this.onImpression = onImpression;
    }

    public synchronized boolean isTracked() {
        return tracked;
    }

    public void track() {
        synchronized (this) {
            if (tracked) {
                return;
            }
            tracked = true;
        }
        if (onImpression != null) {
            onImpression.run();
        }
    }

    /**
     * The page the ad renders in reported itself shown.
     */
    public void handleEvent() {
        track();
    }
}
