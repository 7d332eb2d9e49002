/*
 * Turns a click on the layout manager's close button into a CloseButtonEvent sent through its ad
 * view.
 */
package com.vallania.sdk.base.common.mraid.v2;

import android.view.View;

import com.vallania.sdk.base.common.mraid.v2.event.CloseButtonEvent;

public final class CloseButtonClickListener implements View.OnClickListener {

    public final LayoutManager layoutManager;

    public CloseButtonClickListener(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onClick(View v) {
        // Clicks from any other view are ignored, so only the view currently held as closeButton
        // triggers the event.
        if (v != layoutManager.closeButton) return;
        layoutManager.adView.dispatchCommand(new CloseButtonEvent());
    }
}
