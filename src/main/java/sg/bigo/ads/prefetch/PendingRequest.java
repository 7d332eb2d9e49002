/*
 * Mutable record pairing a request target with its listener; priority starts at 1 and attempts at
 * 0, and all fields are public for callers to update.
 */
package sg.bigo.ads.prefetch;

import sg.bigo.ads.listener.AdListener2;
import sg.bigo.ads.response.AdResponse;

/**
 * A pending request to be executed.
 */
public final class PendingRequest {
    /**
     * CacheFetchTask casts this to AdRequest2.
     */
    public final Object target;
    public final AdListener2 callback;
    public int priority = 1;
    public boolean cancelled;
    public int attempts = 0;
    public boolean loading;
    public AdResponse response;

    public PendingRequest(Object target, AdListener2 callback) {
        this.target = target;
        this.callback = callback;
    }
}
