/*
 * Maps clicks on ReconnectActivity buttons to its static dispatch methods by caseIndex: 0 history,
 * 1 free call, 2 ad-gated search, and any other value purchase. Each handler also receives the
 * clicked view.
 */
package com.norritec.meet.call.people.livechat.webrtc;

import android.view.View;

public final class ReconnectClickListener implements View.OnClickListener {
    public final ReconnectActivity activity;
    public final int caseIndex;

    public ReconnectClickListener(ReconnectActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0: ReconnectActivity.dispatchHistoryClick(activity, view); break;
            case 1: ReconnectActivity.dispatchFreeCallClick(activity, view); break;
            case 2: ReconnectActivity.dispatchAdGatedSearchClick(activity, view); break;
            default: ReconnectActivity.dispatchPurchaseClick(activity, view); break;
        }
    }
}
