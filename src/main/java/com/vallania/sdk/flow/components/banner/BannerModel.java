/*
 * Holder for one banner show. The activity and broadcast id are fixed at construction, while the
 * lifecycle receiver is assigned later and BannerPresenter.destroy unregisters and clears it.
 */
package com.vallania.sdk.flow.components.banner;

import com.vallania.sdk.flow.components.AdActivity;
import com.vallania.sdk.flow.components.AdActivityLifecycleReceiver;

/**
 * What a full-screen banner show holds: the activity it shows in, the show's broadcast id and
 * the receiver of that activity's lifecycle.
 */
public final class BannerModel {
    public final AdActivity activity;
    public final long broadcastId;
    public AdActivityLifecycleReceiver lifecycleReceiver;

    public BannerModel(AdActivity activity, long broadcastId) {
        this.activity = activity;
        this.broadcastId = broadcastId;
    }
}
