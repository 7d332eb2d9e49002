package com.velvovik.adapters.ironsource.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.sdk.AdFormat;

/**
 * One LevelPlay load request that waits on a core ad: its format, the floor price taken from the
 * instance name, and the LevelPlay listener it answers (null once it is dropped). A full-screen
 * ad is shown with it as the ad's event listener.
 */
public class PickerValueChangeListener implements AdEventListener {
    @NonNull
    public final AdFormat format;
    public final double floorPrice;
    @Nullable
    public AdapterAdListener listener;

    public PickerValueChangeListener(@NonNull AdFormat format, double floorPrice, @Nullable AdapterAdListener listener) {
        this.format = format;
        this.floorPrice = floorPrice;
        this.listener = listener;
    }
}
