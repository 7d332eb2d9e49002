package com.norritec.meet.call.people.livechat.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.norritec.meet.call.people.livechat.utils.SharedPref;

/**
 * Ad bands: the banner and native ad views of a screen, with the frames that only hold them.
 * A premium user sees none of them.
 */
public final class AdBands {
    private AdBands() {
    }

    /** For a premium user, hides every ad view under root, and each container left empty by that. */
    public static void applyPremiumGate(View root, Activity activity) {
        if (root != null && new SharedPref(activity).getPremium()) {
            hideAds(root);
        }
    }

    /** Returns whether the view ended up hidden. */
    private static boolean hideAds(View view) {
        if (view instanceof MyNativeAdView || view instanceof CustomCASBannerView) {
            view.setVisibility(View.GONE);
            return true;
        }
        if (!(view instanceof ViewGroup)) {
            return view.getVisibility() == View.GONE;
        }
        ViewGroup group = (ViewGroup) view;
        boolean hadAds = false;
        boolean allHidden = group.getChildCount() > 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            boolean hidden = hideAds(child);
            hadAds |= hidden && child.getVisibility() == View.GONE && containsAd(child);
            allHidden &= hidden;
        }
        if (hadAds && allHidden) {
            group.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    private static boolean containsAd(View view) {
        if (view instanceof MyNativeAdView || view instanceof CustomCASBannerView) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (containsAd(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
