/*
 * Runs RichVideoInterstitialAd against a real Robolectric activity. Each test builds the ad with
 * an AdDetails and calls onLayoutReady with the ad's own layout id. The tests then check the media
 * height cap and countdown text, the back-press reload timer and its replacement on dismiss, and
 * that a paused and destroyed countdown never advances.
 */
package com.talmevex.adsdk.ad.interstitial.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.talmevex.adsdk.R;
import com.talmevex.adsdk.ad.AdDetails;
import com.talmevex.adsdk.base.common.utils.CountdownTimer;
import com.talmevex.adsdk.base.common.utils.DisplayUtils;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RichVideoInterstitialAdTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Builds the ad and inflates its layout, with adData set before onLayoutReady runs.
     */
    private RichVideoInterstitialAd laidOut() {
        RichVideoInterstitialAd ad = new RichVideoInterstitialAd(activity);
        ad.adData = new AdDetails(new AdDetails.Params(activity), null, null);
        ad.onLayoutReady(ad.getLayoutId());
        return ad;
    }

    @Test
    public void layoutCapsTheMediaBelowTheScreenAndShowsTheContent() {
        RichVideoInterstitialAd ad = laidOut();

        View media = ad.rootView.findViewById(R.id.inter_media);
        // An exact height of 100 000 px is far above any screen, so the measured result shows the
        // cap: screen height minus 292 dp.
        media.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.EXACTLY));
        assertEquals(DisplayUtils.getScreenHeight(activity) - DisplayUtils.dpToPx(activity, 292), media.getMeasuredHeight());
        ViewGroup container = ad.rootView.findViewById(R.id.inter_media_container);
        assertTrue(container.getChildAt(0) instanceof RichVideoAdView);

        // The countdown becomes visible and starts at 5.
        ad.showCountdown();
        assertEquals(View.VISIBLE, ad.countDownButton.getVisibility());
        assertEquals("5", ad.countDownButton.getText().toString());
    }

    @Test
    public void backInTheMainStateSchedulesAReloadAndIsTakenWhenNothingIsLeft() {
        RichVideoInterstitialAd ad = laidOut();

        // In the main state, a back press with true is consumed and starts the reload timer; a
        // back press with false is not consumed.
        assertTrue(ad.handleBackPress(true));
        assertTrue(ad.getReloadTimer().isRunning());
        assertFalse(ad.handleBackPress(false));

        // Dismissed without unloading: the running reload is dropped for a fresh, unstarted one.
        CountdownTimer before = ad.getReloadTimer();
        ad.onDismissed(0);
        assertNotSame(before, ad.getReloadTimer());
        assertFalse(ad.getReloadTimer().isRunning());
    }

    @Test
    public void aCountdownPausedWithTheScreenStaysStoppedOnceDestroyed() {
        RichVideoInterstitialAd ad = laidOut();
        ad.showCountdown();
        ad.onPause();
        ad.onDestroy();

        // Ten seconds of main-looper work are run, yet after pause and destroy the countdown stays
        // at 5 and is not finished.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertFalse(ad.countDownButton.finished);
        assertEquals("5", ad.countDownButton.getText().toString());
    }
}
