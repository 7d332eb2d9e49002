// Stand-in for com.mbridge.msdk.nativex.view.MBMediaView (Mintegral SDK): the view that shows a campaign's image or video; it plays nothing here.
package com.mbridge.msdk.nativex.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.OnMBMediaViewListener;

public class MBMediaView extends FrameLayout {
    private Campaign campaign;
    private OnMBMediaViewListener listener;
    private boolean soundOn;
    private boolean allowVideoRefresh;

    public MBMediaView(Context context) {
        super(context);
    }

    public void setVideoSoundOnOff(boolean on) {
        soundOn = on;
    }

    public void setOnMediaViewListener(OnMBMediaViewListener listener) {
        this.listener = listener;
    }

    public void setAllowVideoRefresh(boolean allow) {
        allowVideoRefresh = allow;
    }

    public void setNativeAd(Campaign campaign) {
        this.campaign = campaign;
    }

    /** Releases the campaign and the listener (the SDK's own spelling). */
    public void destory() {
        campaign = null;
        listener = null;
    }
}
