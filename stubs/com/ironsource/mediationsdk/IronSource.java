// Stand-in for com.ironsource.mediationsdk.IronSource (ironSource SDK): the static demand-only API; with no ironSource server every load answers no fill on the main looper and nothing is ready to show.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerListener;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.logger.IronSourceError;

public final class IronSource {
    private static ISDemandOnlyInterstitialListener interstitialListener;
    private static ISDemandOnlyRewardedVideoListener rewardedListener;

    private IronSource() {
    }

    private static IronSourceError noFill(String instanceId) {
        return new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show for instance " + instanceId);
    }

    private static void onMain(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    public static void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setISDemandOnlyRewardedVideoListener(ISDemandOnlyRewardedVideoListener listener) {
        rewardedListener = listener;
    }

    /**
     * Unlike the SDK, which requests an ad and then reports it ready or failed, this ignores the
     * activity and only posts a 509 no-fill failure, or nothing when no listener is set.
     */
    public static void loadISDemandOnlyInterstitial(Activity activity, String instanceId) {
        ISDemandOnlyInterstitialListener listener = interstitialListener;
        if (listener != null) {
            onMain(() -> listener.onInterstitialAdLoadFailed(instanceId, noFill(instanceId)));
        }
    }

    public static void loadISDemandOnlyRewardedVideo(Activity activity, String instanceId) {
        ISDemandOnlyRewardedVideoListener listener = rewardedListener;
        if (listener != null) {
            onMain(() -> listener.onRewardedVideoAdLoadFailed(instanceId, noFill(instanceId)));
        }
    }

    public static boolean isISDemandOnlyInterstitialReady(String instanceId) {
        return false;
    }

    public static boolean isISDemandOnlyRewardedVideoAvailable(String instanceId) {
        return false;
    }

    /** Nothing was loaded, so there is nothing to show. */
    public static void showISDemandOnlyInterstitial(String instanceId) {
    }

    /**
     * Does nothing and calls no listener, while the SDK reports a show failure when no ad is
     * loaded.
     */
    public static void showISDemandOnlyRewardedVideo(String instanceId) {
    }

    public static ISDemandOnlyBannerLayout createBannerForDemandOnly(Activity activity, ISBannerSize size) {
        return new ISDemandOnlyBannerLayout(activity, size);
    }

    public static void loadISDemandOnlyBanner(Activity activity, ISDemandOnlyBannerLayout layout, String instanceId) {
        ISDemandOnlyBannerListener listener = layout.getBannerDemandOnlyListener();
        if (listener != null) {
            onMain(() -> listener.onBannerAdLoadFailed(instanceId, noFill(instanceId)));
        }
    }

    public static void destroyISDemandOnlyBanner(String instanceId) {
    }
}
