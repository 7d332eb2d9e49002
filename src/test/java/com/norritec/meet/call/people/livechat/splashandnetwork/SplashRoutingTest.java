/*
 * Runs the launcher splash under Robolectric and checks which activity it starts next for each
 * device state: age signals, network, premium flag, sign-in and the static paywall flags. Each
 * test builds the state first and then builds a fresh splash, because the splash decides its route
 * during its own timed start-up. routeOf advances the main looper clock and pops the splash's next
 * started intent, so every check reads one route exactly once. The network comes from
 * StartAppTest.online(), and the age state from TestAgeSignals, which is cleared after each test.
 * The last test follows the onboarding language screen that the splash routes to.
 */
package com.norritec.meet.call.people.livechat.splashandnetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.norritec.meet.call.people.livechat.PurchaseActivity;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.activities.MainActivityJava;
import com.norritec.meet.call.people.livechat.activities.PurchaseSplashActivity;
import com.norritec.meet.call.people.livechat.age.AgeBlockActivity;
import com.norritec.meet.call.people.livechat.age.AgeUnknownActivity;
import com.norritec.meet.call.people.livechat.createaccont.GenderScreen;
import com.norritec.meet.call.people.livechat.languages.LanguageSelectionActivity;
import com.norritec.meet.call.people.livechat.languages.SharedPrefManager;
import com.norritec.meet.call.people.livechat.utils.SharedPref;
import com.norritec.meet.call.people.livechat.utils.SplashPaywallConfig;
import com.norritec.meet.call.people.livechat.utils.SplashPaywallNavigator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import agesignals.TestAgeSignals;

/** Where the splash sends each kind of user, by the splash's own rules. */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {
    /**
     * Every TestAgeSignals.install call here passes this same third argument, so only the first
     * two arguments vary between the age cases.
     */
    private static final long PLAY_STORE_WITH_AGE_SIGNALS = 90_000_000L;

    /**
     * Drops whatever a test installed through TestAgeSignals so the next test starts without it;
     * network, sign-in and preference state are not touched here.
     */
    @After
    public void clearDevice() {
        TestAgeSignals.clear();
    }

    /**
     * Advances the main looper clock five seconds so the splash's delayed steps run, then pops the
     * first intent the splash started; returns null when it started none, and a second call would
     * return the next intent, not the same one.
     */
    private static Class<?> routeOf(SplashScreen splash) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null ? null : classOf(next);
    }

    /**
     * A component class missing from the test classpath fails the test as an AssertionError
     * instead of a checked exception; an intent without a component throws NullPointerException.
     */
    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * setup() takes the activity through create, start, resume and making it visible, so the
     * splash's start-up work is queued before any idling.
     */
    private static SplashScreen start() {
        return Robolectric.buildActivity(SplashScreen.class).setup().get();
    }

    /**
     * Idling the main looper lets anything the anonymous sign-in posted there run before the next
     * splash reads the user.
     */
    private static void signIn() {
        FirebaseAuth.getInstance().signInAnonymously();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theAgeGateBlocksMinorsAndSendsUnknownAgesToThePlayStorePage() {
        // Network first: without it every case below would end on ConnectionLostScreen, as the
        // next test shows.
        StartAppTest.online();
        TestAgeSignals.install(1, null, PLAY_STORE_WITH_AGE_SIGNALS);
        SplashScreen blocked = start();
        // First argument 1 with no second value routes to the block screen, and the splash also
        // finishes itself so back cannot return to it.
        assertEquals(AgeBlockActivity.class, routeOf(blocked));
        assertTrue(blocked.isFinishing());

        TestAgeSignals.install(4, null, PLAY_STORE_WITH_AGE_SIGNALS);
        assertEquals(AgeUnknownActivity.class, routeOf(start()));

        // First argument 0 with a second value of 17 also lands on the block screen.
        TestAgeSignals.install(0, 17, PLAY_STORE_WITH_AGE_SIGNALS);
        assertEquals(AgeBlockActivity.class, routeOf(start()));
    }

    @Test
    public void withoutANetworkTheSplashShowsTheOfflineScreen() {
        // Only this test skips StartAppTest.online(), and that alone sends the splash to the
        // offline screen.
        assertEquals(ConnectionLostScreen.class, routeOf(start()));
    }

    @Test
    public void premiumUsersGoHomeOrToOnboarding() {
        StartAppTest.online();
        // The premium flag is written once and stays set for both splash starts below; unsigned,
        // the premium user is sent to onboarding.
        new SharedPref(RuntimeEnvironment.getApplication()).setPremium(true);
        assertEquals(LanguageSelectionActivity.class, routeOf(start()));

        signIn();
        SplashScreen splash = start();
        // The idling is done inline rather than through routeOf because the intent itself is
        // needed to build the home activity with the extras the splash put in it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivityJava.class, classOf(next));
        // The home hub it opens shows how many people are online.
        MainActivityJava home = Robolectric.buildActivity(MainActivityJava.class, next).setup().get();
        assertEquals("2,847 people online now", ((TextView) home.findViewById(R.id.tv_online_now_count)).getText().toString());
    }

    @Test
    public void aSignedInFreeUserPassesTheInterstitialToThePaywall() {
        StartAppTest.online();
        signIn();
        SplashScreen splash = start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After 3 of the 5 seconds the loading section of the interstitial is already on screen;
        // routeOf then adds 5 more, 8 seconds in all, before the paywall is started.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.loadingSection).getVisibility());
        assertEquals(PurchaseActivity.class, routeOf(splash));
    }

    @Test
    public void agreeingWithoutTheBoxTickedOpensTheTermsSheetInstead() {
        StartAppTest.online();
        SplashScreen splash = start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The terms box checkTwo is left unticked; StartAppTest ticks it and the same click goes
        // on to the paywall instead.
        splash.findViewById(R.id.agree).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // getLatestDialog returns the most recent dialog shown; if none had been shown it would
        // return null and this line would throw.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theGuestRouteFollowsTheRemotePaywallFlags() {
        // Only create() runs and the looper is never idled, so each intent read below is the one
        // routeGuestAfterSplash itself starts.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).create().get();
        SharedPref pref = new SharedPref(splash);

        SplashPaywallConfig.isPaywall = true;
        SplashPaywallConfig.isShowSplashPaywall = true;
        SplashPaywallConfig.splashPlan = "Weekly";
        // Both paywall flags on: the splash paywall opens and carries the configured plan under
        // the paywall_plan extra.
        SplashPaywallNavigator.routeGuestAfterSplash(splash, pref);
        Intent splashPaywall = shadowOf(splash).getNextStartedActivity();
        assertEquals(PurchaseSplashActivity.class, classOf(splashPaywall));
        assertEquals("Weekly", splashPaywall.getStringExtra("paywall_plan"));

        SplashPaywallConfig.isShowSplashPaywall = false;
        // With isPaywall on but the splash paywall off, the guest gets the regular paywall.
        SplashPaywallNavigator.routeGuestAfterSplash(splash, pref);
        assertEquals(PurchaseActivity.class, classOf(shadowOf(splash).getNextStartedActivity()));

        SplashPaywallConfig.isPaywall = false;
        // isPaywall off wins over the other flag: the guest skips paywalls and goes to onboarding.
        SplashPaywallNavigator.routeGuestAfterSplash(splash, pref);
        assertEquals(LanguageSelectionActivity.class, classOf(shadowOf(splash).getNextStartedActivity()));
        // Puts isPaywall back to true after the third case switched it off.
        SplashPaywallConfig.isPaywall = true;
    }

    @Test
    public void choosingALanguageOnOnboardingSavesItAndGoesOnToTheGenderStep() {
        Intent fromSplash = new Intent(RuntimeEnvironment.getApplication(), LanguageSelectionActivity.class)
                .putExtra("fromSplash", true);
        // The fromSplash extra marks the onboarding run; the second activity below is built
        // without it.
        LanguageSelectionActivity languages = Robolectric.buildActivity(LanguageSelectionActivity.class, fromSplash).setup().get();
        androidx.recyclerview.widget.RecyclerView list = languages.findViewById(R.id.recyclerViewLanguages);
        // The third row, index 2, is the one whose code is saved as es; this needs the list to
        // have laid out at least three rows.
        list.getChildAt(2).performClick();
        languages.findViewById(R.id.btnSave).performClick();
        assertEquals("es", SharedPrefManager.getLanguage(languages));
        assertEquals(GenderScreen.class, classOf(shadowOf(languages).getNextStartedActivity()));

        // Without fromSplash, saving starts nothing and only finishes the screen.
        LanguageSelectionActivity fromSettings = Robolectric.buildActivity(LanguageSelectionActivity.class).setup().get();
        fromSettings.findViewById(R.id.btnSave).performClick();
        assertEquals(null, shadowOf(fromSettings).getNextStartedActivity());
        assertTrue(fromSettings.isFinishing());
    }
}
