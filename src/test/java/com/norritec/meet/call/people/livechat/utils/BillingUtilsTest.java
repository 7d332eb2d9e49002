/*
 * Checks how BillingUtils answers premium questions from purchases recorded in TestPlayStore:
 * owned product ids, whether a subscription is active, product and base plan pairs, and full
 * purchase details. Each query takes a Kotlin function type, so the Java lambdas must return
 * Unit.INSTANCE. Answers are only read after the main looper is idled, so callbacks posted there
 * have run. The store is cleared after every test, so each test starts with no purchase unless it
 * records one.
 */
package com.norritec.meet.call.people.livechat.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import com.android.billingclient.api.TestPlayStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

/** The purchase-state rules BillingUtils answers the app's premium questions with. */
@RunWith(RobolectricTestRunner.class)
public class BillingUtilsTest {

    /**
     * JUnit makes a new test instance per method, so each test gets its own BillingUtils over the
     * same application.
     */
    private final BillingUtils utils = new BillingUtils(RuntimeEnvironment.getApplication());

    @After
    public void clearStore() {
        TestPlayStore.clear();
    }

    @Test
    public void withoutAPurchaseNothingIsOwnedOrActive() {
        // One list collects all four answers; the checks index it by position, so they rely on the
        // callbacks arriving in the order the queries were made.
        List<Object> answers = new ArrayList<>();
        utils.getPurchasedProductIds(ids -> { answers.add(ids); return Unit.INSTANCE; });
        utils.hasActiveSubscription(active -> { answers.add(active); return Unit.INSTANCE; });
        utils.getPurchasedBasePlans(plans -> { answers.add(plans); return Unit.INSTANCE; });
        utils.getDetailedPurchaseInfo(infos -> { answers.add(infos); return Unit.INSTANCE; });
        shadowOf(Looper.getMainLooper()).idle();

        // Four entries prove every callback fired exactly once, even with nothing to report.
        assertEquals(4, answers.size());
        assertEquals(Collections.emptyList(), answers.get(0));
        assertEquals(false, answers.get(1));
        assertEquals(Collections.emptyList(), answers.get(2));
        assertEquals(Collections.emptyList(), answers.get(3));
    }

    @Test
    public void aPurchasedRenewingSubscriptionIsOwnedActiveAndNamesItsBasePlan() {
        // Records one renewing purchase of the product with base plan monthly.
        TestPlayStore.setPurchase("meeto_pro", "monthly");
        List<Object> answers = new ArrayList<>();
        utils.getPurchasedProductIds(ids -> { answers.add(ids); return Unit.INSTANCE; });
        utils.hasActiveSubscription(active -> { answers.add(active); return Unit.INSTANCE; });
        utils.getPurchasedBasePlans(plans -> { answers.add(plans); return Unit.INSTANCE; });
        utils.getDetailedPurchaseInfo(infos -> { answers.add(infos); return Unit.INSTANCE; });
        shadowOf(Looper.getMainLooper()).idle();

        // The product id is the subscription, not its base plan.
        assertEquals(Collections.singletonList("meeto_pro"), answers.get(0));
        assertEquals(true, answers.get(1));
        assertEquals(Collections.singletonList(new Pair<>("meeto_pro", "monthly")), answers.get(2));
        // The shared list is typed as Object, hence the unchecked cast back to the detail list.
        BillingUtils.PurchaseInfo info = ((List<BillingUtils.PurchaseInfo>) answers.get(3)).get(0);
        assertEquals("meeto_pro", info.getProductId());
        assertEquals("monthly", info.getBasePlanId());
        assertTrue(info.isAutoRenewing());
        assertTrue(info.getOrderId().startsWith("GPA."));
    }

    @Test
    public void aPurchaseThatNamesNoBasePlanFallsBackToTheFirstOfferedPlan() {
        // A purchase without a base plan; the expected fallback is weekly, which the test's name
        // calls the first offered plan.
        TestPlayStore.setPurchase("meeto_pro", null);
        List<List<Pair<String, String>>> answers = new ArrayList<>();
        utils.getPurchasedBasePlans(plans -> { answers.add(plans); return Unit.INSTANCE; });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList(new Pair<>("meeto_pro", "weekly")), answers.get(0));
    }

    @Test
    public void productIdsAreListedOnceWhateverTheNumberOfPurchases() {
        TestPlayStore.setPurchase("meeto_pro", "weekly");
        // Two purchases of the same product with different base plans still give one product id.
        TestPlayStore.setPurchase("meeto_pro", "monthly");
        List<List<String>> answers = new ArrayList<>();
        utils.getPurchasedProductIds(ids -> { answers.add(ids); return Unit.INSTANCE; });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList("meeto_pro"), answers.get(0));
    }
}
