// Stand-in for com.mbridge.msdk.out.MBBidNativeHandler (Mintegral SDK): the handler that loads native campaigns from a bid; it loads nothing here and registers views for no clicks.
package com.mbridge.msdk.out;

import android.view.View;

import java.util.List;

public class MBBidNativeHandler {
    private NativeListener.NativeAdListener listener;

    public void setAdListener(NativeListener.NativeAdListener listener) {
        this.listener = listener;
    }

    public void registerView(View view, List<View> clickViews, Campaign campaign) {
    }

    public void unregisterView(View view, List<View> clickViews, Campaign campaign) {
    }

    public void bidRelease() {
        listener = null;
    }
}
