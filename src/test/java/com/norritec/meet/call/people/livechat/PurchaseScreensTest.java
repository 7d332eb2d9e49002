/*
 * Exercises the app's two purchase screens under Robolectric, with TestPlayStore supplying
 * products and purchases. Each test opens an activity, waits with idleUntil for the billing
 * answers to reach the screen, then checks the views, the premium flag in SharedPref and, where
 * the screen leaves, the next activity started. Tests that set a purchase expect it to be
 * acknowledged and premium switched on; the others expect the cancelled outcome and the app to
 * stay free.
 */
package com.norritec.meet.call.people.livechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.TestPlayStore;
import com.norritec.meet.call.people.livechat.activities.MainActivityJava;
import com.norritec.meet.call.people.livechat.activities.PurchaseSplashActivity;
import com.norritec.meet.call.people.livechat.splashandnetwork.SplashScreen;
import com.norritec.meet.call.people.livechat.utils.SharedPref;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** The paywall (from a VIP button) and the splash paywall against the Play Billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseScreensTest {

    @After
    public void clearStore() {
        // TestPlayStore keeps its state between tests, so a purchase set in one test would
        // otherwise be found by the next.
        TestPlayStore.clear();
    }

    /** Billing queries leave the main thread on the manager's executor; their answers come back on it. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Polls at most 200 times with 10 ms sleeps, about two seconds in all. This gives the
        // executor's real thread time to answer, then idles the paused main looper so the posted
        // answers run. The final assert turns a timeout into a test failure instead of a hang.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static boolean premium() {
        return new SharedPref(RuntimeEnvironment.getApplication()).getPremium();
    }

    private static PurchaseActivity openPaywall() throws InterruptedException {
        // Opened as if from the home screen, through the "from" extra.
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PurchaseActivity.class).putExtra("from", "home")).setup().get();
        TextView monthly = activity.findViewById(R.id.tvMonthlyFinalPrice);
        // The monthly price appears only once the store's product details have arrived, so waiting
        // for it means the paywall has finished loading.
        idleUntil(() -> monthly.getText().toString().equals("$9.99"));
        return activity;
    }

    @Test
    public void paywallShowsTheStoresPlans() throws InterruptedException {
        PurchaseActivity activity = openPaywall();

        assertEquals("$4.99", ((TextView) activity.findViewById(R.id.tvWeeklyPrice)).getText().toString());
        // The per-day price is the weekly price over seven days: 4.99 / 7 is about 0.713, shown
        // with two decimals as 0.71.
        assertEquals("$ 0.71 / day", ((TextView) activity.findViewById(R.id.tvWeeklyPerDay)).getText().toString());
        assertEquals(activity.getString(R.string.get_started), ((TextView) activity.findViewById(R.id.tvButtonTxt)).getText().toString());
    }

    @Test
    public void aPurchaseAttemptEndsUnpaidAndTheAppStaysFree() throws InterruptedException {
        PurchaseActivity activity = openPaywall();
        // Picks the weekly plan, then taps imageView11 to start the attempt; no purchase is set in
        // the store, so the flow ends in the cancelled toast.
        activity.findViewById(R.id.layout_weekly).performClick();
        activity.findViewById(R.id.imageView11).performClick();
        idleUntil(() -> "Purchase cancelled.".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(premium());
        // The failed attempt leaves the paywall showing and does not switch to the success
        // section.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.paywallSection).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.successSection).getVisibility());
    }

    @Test
    public void aPurchaseTheTestSetIsAcknowledgedAndMakesTheAppPremium() throws InterruptedException {
        // The purchase exists before the screen opens; the screen, opened with no extras,
        // acknowledges it and shows the success section without any click.
        String token = TestPlayStore.setPurchase("meeto_pro", "monthly");
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        idleUntil(() -> activity.findViewById(R.id.successSection).getVisibility() == View.VISIBLE);

        assertTrue(TestPlayStore.isAcknowledged(token));
        assertTrue(premium());
        assertEquals(View.GONE, activity.findViewById(R.id.paywallSection).getVisibility());
    }

    private static PurchaseSplashActivity openSplashPaywall(String plan) throws InterruptedException {
        // fromSplash selects the splash variant, and paywall_plan picks the plan it offers.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseSplashActivity.class)
                .putExtra("fromSplash", true).putExtra("from", "Splash").putExtra("paywall_plan", plan);
        PurchaseSplashActivity activity = Robolectric.buildActivity(PurchaseSplashActivity.class, intent).setup().get();
        TextView price = activity.findViewById(R.id.priceValues);
        // Only the plan's price is waited for, as text that begins with a dollar sign.
        idleUntil(() -> price.getText().toString().startsWith("$"));
        return activity;
    }

    @Test
    public void splashPaywallOffersTheRemoteConfigPlanAndStaysFreeWhenNotPaid() throws InterruptedException {
        PurchaseSplashActivity activity = openSplashPaywall("Weekly");
        // The Weekly plan shows the store's weekly $4.99 followed by " / week".
        assertEquals("$4.99 / week", ((TextView) activity.findViewById(R.id.priceValues)).getText().toString());

        activity.findViewById(R.id.activate).performClick();
        TextView status = activity.findViewById(R.id.status);
        // Here the cancelled outcome appears in the status view, not in a toast.
        idleUntil(() -> status.getText().toString().equals(activity.getString(R.string.purchase_splash_cancelled)));
        assertFalse(premium());

        activity.findViewById(R.id.close).performClick();
        // Closing goes on to the main screen, not back to the splash.
        assertTrue(activity.isFinishing());
        assertEquals(MainActivityJava.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashPaywallTurnsAnAcknowledgedPurchaseIntoPremiumAndRestartsTheApp() throws InterruptedException {
        String token = TestPlayStore.setPurchase("meeto_pro", "monthly");
        // There is no "from" extra here, and the Monthly plan matches the purchase set above.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseSplashActivity.class)
                .putExtra("fromSplash", true).putExtra("paywall_plan", "Monthly");
        Activity activity = Robolectric.buildActivity(PurchaseSplashActivity.class, intent).setup().get();
        // The screen finishes by itself once the purchase is handled, so finishing is the signal
        // to stop waiting.
        idleUntil(activity::isFinishing);

        assertTrue(TestPlayStore.isAcknowledged(token));
        assertTrue(premium());
        // Becoming premium restarts the app at SplashScreen, where closing the unpaid screen goes
        // to the main screen instead.
        assertEquals(SplashScreen.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
