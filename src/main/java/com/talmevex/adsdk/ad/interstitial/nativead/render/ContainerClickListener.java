/*
 * Forwards a click on the ad container to NativeAdPresenter.present, passing the down and up
 * points the container recorded for that gesture.
 */
package com.talmevex.adsdk.ad.interstitial.nativead.render;

import android.content.Context;
import android.view.View;

final class ContainerClickListener implements View.OnClickListener {
    final NativeAdPresenter presenter;
    final Context context;
    final NativeAdPresenter.TouchFrameLayout frame;

    public ContainerClickListener(NativeAdPresenter presenter, Context context, NativeAdPresenter.TouchFrameLayout frame) {
        this.presenter = presenter;
        this.context = context;
        this.frame = frame;
    }

    @Override
    public final void onClick(View v) {
        // getTouchPoints returns the frame's own TouchInfo field, not a snapshot of it.
        presenter.present(context, NativeAdPresenter.TouchFrameLayout.getTouchPoints(frame));
    }
}
