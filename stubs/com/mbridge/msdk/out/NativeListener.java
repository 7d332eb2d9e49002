// Stand-in for com.mbridge.msdk.out.NativeListener (Mintegral SDK): holds the listener of native campaign loads.
package com.mbridge.msdk.out;

import java.util.List;

public class NativeListener {
    /** Told when native campaigns loaded or failed, and of their clicks and impressions. */
    public interface NativeAdListener {
        void onAdLoaded(List<Campaign> campaigns, int template);

        void onAdLoadError(String message);

        void onAdClick(Campaign campaign);

        void onAdFramesLoaded(List<Frame> frames);

        void onLoggingImpression(int adSourceType);
    }
}
