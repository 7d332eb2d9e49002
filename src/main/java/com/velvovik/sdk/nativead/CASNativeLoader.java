/*
 * A small app-facing wrapper over NativeAdLoader2 a. The constructor builds the loader with the
 * app's callback and stamps the current manager's ID on its request. The setters write onto that
 * same request, and load sets the count on a and starts it.
 */
package com.velvovik.sdk.nativead;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cleversolutions.ads.MediationManager;
import com.cleversolutions.ads.android.CAS;
import com.velvovik.internal.content.nativead.AdLoadRequest;
import com.velvovik.internal.content.nativead.NativeAdLoader2;

/**
 * Loads native ads for the app through the mediation of the manager built last (the CAS ID is
 * taken from CAS.manager): each loaded ad, or the error that ended the load, goes to the callback.
 * The placement and options are set on the request of the SDK's loader {@link #a} before a load.
 */
public final class CASNativeLoader {
    @NonNull
    public final NativeAdLoader2 a;

    public CASNativeLoader(@NonNull Context context, @NonNull NativeAdCallback callback) {
        a = new NativeAdLoader2(context, callback);
        MediationManager manager = CAS.manager;
        // The manager is read only once, here. With no manager built yet, the request keeps the
        // CAS ID the loader gave it, and a manager built later is not picked up by this instance.
        if (manager != null) {
            a.getRequest().setCasId(manager.getManagerID());
        }
    }

    /** Whether a load is in progress. */
    public boolean a() {
        return a.getLoading();
    }

    public void setPlacement(@Nullable String placement) {
        a.getRequest().putExtra(placement, "cas_placement");
        com.bumptech.glide.c.d(a, "Set placement: " + placement, 3);
    }

    /** The corner of the ad the AdChoices mark sits in: 0 top left, 1 top right, 2 bottom right, 3 bottom left. */
    public void setAdChoicesPlacement(int position) {
        a.getRequest().setPriority(position);
    }

    public void setStartVideoMuted(boolean muted) {
        a.getRequest().setMutedSounds(muted);
    }

    /** Requests up to the number of ads; each is told to the callback as it loads. */
    public void load(int maxNumberOfAds) {
        // The count goes straight into the loader's public field before the load starts. Nothing
        // here checks it for zero or negative values.
        a.pendingRequests = maxNumberOfAds;
        a.loadWithMode(0, null);
    }
}
