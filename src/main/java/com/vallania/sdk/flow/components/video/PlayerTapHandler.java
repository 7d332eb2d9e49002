/*
 * Reports a player tap by tracking a "click_player" event with the coordinates fixed at
 * construction, then notifying OmsdkUtils of an ad click. AdClickHandler calls it last, after its
 * own click handling.
 */
package com.vallania.sdk.flow.components.video;

import com.vallania.sdk.flow.components.helper.TapCallback;
import com.vallania.sdk.track.TrackEvent2;
import com.vallania.sdk.track.TrackManager;
import com.vallania.sdk.utils.OmsdkUtils;

public final class PlayerTapHandler implements TapCallback {

    public final float clickX;

    public final float clickY;

    public final NativeVideoPresenter presenter;

    public PlayerTapHandler(NativeVideoPresenter presenter, float clickX, float clickY) {
        this.presenter = presenter;
        this.clickX = clickX;
        this.clickY = clickY;
    }

    @Override
    public final void onPlayerTap(boolean isDown) {
        TrackManager.getInstance().track(new TrackEvent2(this.presenter.flowContext, "click_player").withParam("x", Float.valueOf(this.clickX)).withParam("y", Float.valueOf(this.clickY)));
        OmsdkUtils.notifyAdClick(this.presenter.flowContext);
    }
}
