/*
 * Most methods are defaults that forward to a few core callbacks. A listener implements onAdShown,
 * onAdClicked, getPlacement, getFormat and getContextService, then overrides whichever names it
 * needs. Three pairs forward to each other: onAdClosed/onAdDismissed,
 * onAdFailedToShow/onShowFailed and getActivityForAd/getActivity. A listener that overrides
 * neither member of a pair recurses until StackOverflowError when that event arrives. Every other
 * alias ends in one of those pairs, in onAdShown, or in a no-op.
 */
package com.velvovik.mediation.api;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cleversolutions.ads.AdError;
import com.velvovik.mediation.ContextService;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.sdk.AdFormat;

/**
 * Told what happens to a loaded ad while it is shown: shown, impression, click, completion,
 * close, failure to show, expiry. It also gives the ad the activity, placement and format it is
 * shown for.
 */
public interface AdEventListener {
    void onAdShown(@NonNull MediationAd ad);

    /** Listeners that leave impressions to the network (the MAX bridges) ignore it. */
    default void onAdImpression(@NonNull MediationAd ad) {
    }

    void onAdClicked(@NonNull MediationAd ad);

    /** A rewarded ad was watched to the end. */
    default void onAdCompleted(@NonNull MediationAd ad) {
        // Completion and reward are one event here: unless something is overridden, every reward
        // alias ends in onUserEarnedReward.
        onUserEarnedReward(ad);
    }

    default void onAdOpened(@NonNull MediationAd ad) {
    }

    /** A listener overrides onAdClosed or onAdDismissed; the other leads to it. */
    default void onAdClosed(@NonNull MediationAd ad) {
        // onAdEnd and onAdHidden also land here, so one override of onAdClosed or onAdDismissed
        // serves all four names.
        onAdDismissed(ad);
    }

    /** The close under the name the network adapters call it. */
    default void onAdDismissed(@NonNull MediationAd ad) {
        onAdClosed(ad);
    }

    /** A listener overrides onAdFailedToShow or onShowFailed; the other leads to it. */
    default void onAdFailedToShow(@NonNull MediationAd ad, @NonNull AdError error) {
        // onAdError, onAdShowFailed and onAdDisplayFailed reach this method too. Overriding it
        // ends the loop with onShowFailed here.
        onShowFailed(ad, error);
    }

    /** The other names the network adapters call the same events by hand on to those above. */
    default void onAdStart(@NonNull MediationAd ad) {
        // onAdStart, onAdDisplayed and onAdShowed all map to onAdShown, which every listener must
        // implement.
        onAdShown(ad);
    }

    default void onAdDisplayed(@NonNull MediationAd ad) {
        onAdShown(ad);
    }

    default void onAdEnd(@NonNull MediationAd ad) {
        onAdClosed(ad);
    }

    default void onAdHidden(@NonNull MediationAd ad) {
        onAdClosed(ad);
    }

    default void onAdRewarded(@NonNull MediationAd ad) {
        onAdCompleted(ad);
    }

    default void onRewardEarned(@NonNull MediationAd ad) {
        onAdCompleted(ad);
    }

    default void onAdError(@NonNull MediationAd ad, @NonNull AdError error) {
        onAdFailedToShow(ad, error);
    }

    default void onAdShowFailed(@NonNull MediationAd ad, @NonNull AdError error) {
        onAdFailedToShow(ad, error);
    }

    default void onShowFailed(@NonNull MediationAd ad, @NonNull AdError error) {
        onAdFailedToShow(ad, error);
    }

    /** The reward was earned: what a listener overrides when it does not override onAdCompleted. */
    default void onUserEarnedReward(@NonNull MediationAd ad) {
    }

    /** Listeners with no use for expiry (the Google bridge) leave it. */
    default void onAdExpired(@NonNull MediationAd ad) {
    }

    /** The ad's price became known after it was shown; listeners that keep no revenue ignore it. */
    default void onAdRevenuePaid(@NonNull MediationAd ad) {
    }

    /** The activity to show the ad in, null when none can host it. */
    @Nullable
    default Activity getActivityForAd(@NonNull MediationAd ad) {
        return getActivity(ad);
    }

    /** A listener overrides getActivityForAd or getActivity; the other leads to it. */
    @Nullable
    default Activity getActivity(@NonNull MediationAd ad) {
        // getActivity, findActivity and getContext all end at getActivityForAd, so overriding
        // either member of this pair answers every activity query.
        return getActivityForAd(ad);
    }

    /** The activity under the name the network adapters ask for it. */
    @Nullable
    default Activity findActivity(@NonNull MediationAd ad) {
        return getActivityForAd(ad);
    }

    @Nullable
    String getPlacement();

    @NonNull
    AdFormat getFormat();

    @NonNull
    ContextService getContextService();

    /** More names of the same events, as the Google, InMobi, ironSource, Maticoo and Mintegral adapters call them. */
    default void onAdDisplayFailed(@NonNull MediationAd ad, @NonNull AdError error) {
        onAdFailedToShow(ad, error);
    }

    default void onAdShowed(@NonNull MediationAd ad) {
        onAdShown(ad);
    }

    default void onAdShowStarted(@NonNull MediationAd ad) {
        // Unlike onAdShowed and onAdDisplayed, this goes to onAdOpened, which does nothing by
        // default, so it never reaches onAdShown.
        onAdOpened(ad);
    }

    default void onAdShowing(@NonNull MediationAd ad) {
        onAdOpened(ad);
    }

    default void onRewarded(@NonNull MediationAd ad) {
        onAdCompleted(ad);
    }

    default void onRewardsUnlocked(@NonNull MediationAd ad) {
        onAdCompleted(ad);
    }

    /** The activity as the context a network shows its ad's own window in. */
    @Nullable
    default android.content.Context getContext(@NonNull MediationAd ad) {
        // Returns the same activity as getActivityForAd, so it is null whenever no activity can
        // host the ad.
        return getActivityForAd(ad);
    }
}
