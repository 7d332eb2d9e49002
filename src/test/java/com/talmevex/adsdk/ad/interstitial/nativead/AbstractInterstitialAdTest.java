/*
 * Exercises the state bookkeeping of AbstractInterstitialAd through a minimal subclass.
 * updateState pushes states onto a stack whose top two entries decide getDisplayType. markClosed,
 * followed by a later state change, decides readiness. postTask is checked for when it runs its
 * task inline.
 */
package com.talmevex.adsdk.ad.interstitial.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AbstractInterstitialAdTest {

    /**
     * Minimal concrete subclass that always proceeds and uses an all-off, all-zero display config,
     * so only the base class logic is exercised.
     */
    private static final class PlainInterstitial extends AbstractInterstitialAd {
        PlainInterstitial(Activity activity) {
            super(activity);
        }

        @Override
        public boolean shouldProceed(boolean delay) {
            return true;
        }

        @NonNull
        @Override
        public InterstitialDisplayConfig createConfig() {
            return new InterstitialDisplayConfig(false, 0, false, 0, 0);
        }
    }

    private final AbstractInterstitialAd ad = new PlainInterstitial(Robolectric.buildActivity(Activity.class).setup().get());

    @Test
    public void displayTypeFollowsTheTopStateAndTheOneBeneath() {
        // Before any update the state is -1 and the display type is 1.
        assertEquals(-1, ad.getCurrentState());
        assertEquals(1, ad.getDisplayType());

        ad.updateState(9);
        assertEquals(9, ad.getDisplayType());
        ad.updateState(5);
        ad.updateState(9);
        // A state pushed again moves to the top, so the stack is [9, 5].
        assertEquals(4, ad.getDisplayType());
        // Pushing 1 and then 9 gives [9, 1, 5], where 9 above 1 yields 2; pushing 7 on top then
        // yields 5.
        ad.updateState(1);
        ad.updateState(9);
        assertEquals(2, ad.getDisplayType());
        ad.updateState(7);
        assertEquals(5, ad.getDisplayType());
        assertFalse(ad.isEndState());
        // State 8 is an end state and 7 is not.
        ad.updateState(8);
        assertTrue(ad.isEndState());
    }

    @Test
    public void onceClosedTheAdIsReadyOnlyInItsMainState() {
        ad.updateState(1);
        assertTrue(ad.isAdReady());
        // After markClosed the ad is neither ready nor dismissable until updateState brings it
        // back to state 0.
        ad.markClosed(0);
        assertTrue(ad.isClosedState());
        assertFalse(ad.isAdReady());
        assertFalse(ad.canDismiss());
        ad.updateState(0);
        assertTrue(ad.isAdReady());
    }

    @Test
    public void aTaskWithoutAQueueRunsAtOnce() {
        AtomicInteger runs = new AtomicInteger();
        // With a null first argument the task does not run; with any object it runs inline. Both
        // calls return false.
        assertFalse(ad.postTask(null, runs::incrementAndGet));
        assertEquals(0, runs.get());
        assertFalse(ad.postTask(new Object(), runs::incrementAndGet));
        assertEquals(1, runs.get());
    }
}
