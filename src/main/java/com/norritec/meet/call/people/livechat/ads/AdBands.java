/*
 * Hides a screen's ad views for premium users by walking the view tree once. A container
 * disappears only when it has children and every one of them was hidden, so layouts mixing ads and
 * content stay visible while wrappers around ads collapse.
 */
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

    /** For a premium user, hides every ad view under root, and each container that holds only ads. */
    public static void applyPremiumGate(View root, Activity activity) {
        if (root != null && new SharedPref(activity).getPremium()) {
            hideAds(root);
        }
    }

    /** Hides an ad view, or a container holding only ads; returns whether it did. */
    private static boolean hideAds(View view) {
        if (view instanceof MyNativeAdView || view instanceof CustomCASBannerView) {
            view.setVisibility(View.GONE);
            return true;
        }
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup group = (ViewGroup) view;
        // An empty group starts false, so empty frames are never hidden; a frame holding a banner
        // and a TextView ends false after the TextView.
        boolean onlyAds = group.getChildCount() > 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            // &= rather than && so every child is still visited and each ad is hidden even after a
            // non-ad child made the group mixed.
            onlyAds &= hideAds(group.getChildAt(i));
        }
        if (onlyAds) {
            group.setVisibility(View.GONE);
        }
        return onlyAds;
    }
}
