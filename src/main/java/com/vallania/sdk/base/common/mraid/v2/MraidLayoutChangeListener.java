/*
 * Reports real layout changes of a watched view to the ad view as a LayoutChangeEvent.
 */
package com.vallania.sdk.base.common.mraid.v2;

import android.view.View;

import com.vallania.sdk.base.common.mraid.v2.event.LayoutChangeEvent;

public final class MraidLayoutChangeListener implements View.OnLayoutChangeListener {
    public final LayoutManager layoutManager;

    public MraidLayoutChangeListener(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }


    @Override
    public final void onLayoutChange(
            View v,
            int left,
            int top,
            int right,
            int bottom,
            int oldLeft,
            int oldTop,
            int oldRight,
            int oldBottom
    ) {


        // Layout passes that leave all four edges as they were are dropped; a move with no resize,
        // such as left 0 to 10 and right 320 to 330, still sends an event.
        if ((left == oldLeft && top == oldTop && right == oldRight &&
                bottom == oldBottom)) {
            return;
        }

        layoutManager.adView.dispatchCommand(new LayoutChangeEvent());
    }
}
