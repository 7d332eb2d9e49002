/*
 * Paywall that offers one plan of the subscription and drives Play Billing through BillingManager.
 * onCreate picks the plan, where the intent extra wins over SplashPaywallConfig.splashPlan, and
 * starts the billing connection; onProductDetailsFetched then finds that plan's offer, stores
 * productDetails and fills the price and trial texts, and buy needs that before it can launch the
 * flow. The user becomes premium either when an already acknowledged purchase comes back or when
 * the manager reports acknowledging a new one, and both paths restart the app from the splash.
 * Every exit logs analytics, and close opens the main screen only when the paywall came from the
 * splash.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.databinding.ActivityPurchaseSplashBinding;
import com.norritec.meet.call.people.livechat.splashandnetwork.SplashScreen;
import com.norritec.meet.call.people.livechat.utils.BillingManager;
import com.norritec.meet.call.people.livechat.utils.PaywallAnalytics;
import com.norritec.meet.call.people.livechat.utils.SharedPref;
import com.norritec.meet.call.people.livechat.utils.SplashPaywallConfig;
import com.norritec.meet.call.people.livechat.utils.SubscriptionAnalytics;

import java.util.List;
import java.util.Locale;

/**
 * The paywall Remote Config puts after the splash: it offers one plan, "Weekly" or "Monthly"
 * (extra paywall_plan), of the meeto_pro subscription. Closing it or buying goes on the way
 * PurchaseActivity does.
 */
public class PurchaseSplashActivity extends BaseActivity implements BillingManager.BillingUpdatesListener {
    /**
     * Screen name carried by every SubscriptionAnalytics event of this activity.
     */
    private static final String SCREEN = SubscriptionAnalytics.SCREEN_PURCHASE_SPLASH;

    private ActivityPurchaseSplashBinding binding;
    private BillingManager billingManager;
    private SharedPref sharedPref;
    /**
     * True when the splash opened this paywall; close then starts MainActivityJava before
     * finishing.
     */
    private boolean fromSplash;
    /**
     * Always exactly "Weekly" or "Monthly"; the base plan id, price text and analytics all derive
     * from it.
     */
    private String plan;
    /**
     * The fetched product whose offer matches the plan; null until onProductDetailsFetched finds
     * it, and buy will not launch while it is null.
     */
    private ProductDetails productDetails;
    /**
     * Whether the matched offer has more than one pricing phase; it is sent with the CTA analytics
     * event.
     */
    private boolean hasTrial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPurchaseSplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyHeaderStatusBarPadding(binding.close);

        sharedPref = new SharedPref(this);
        fromSplash = getIntent().getBooleanExtra("fromSplash", false);
        String extraPlan = getIntent().getStringExtra("paywall_plan");
        // Anything but "weekly" in any case becomes Monthly: "weekly" gives "Weekly", while
        // "yearly", or a missing extra with a null config value, gives "Monthly".
        plan = "Weekly".equalsIgnoreCase(extraPlan != null ? extraPlan : SplashPaywallConfig.splashPlan) ? "Weekly" : "Monthly";

        PaywallAnalytics.logViewed(this, plan);
        SubscriptionAnalytics.logScreenView(this, SCREEN, plan, getIntent().getStringExtra("from"), sharedPref.getPremium());

        binding.close.setOnClickListener(v -> close());
        binding.activate.setOnClickListener(v -> buy());
        binding.unsub.setOnClickListener(v -> {
            SubscriptionAnalytics.logManageSubscription(this, SCREEN, plan);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")));
        });
        // The manage-subscription link is shown only to a user already marked premium.
        binding.unsub.setVisibility(sharedPref.getPremium() ? View.VISIBLE : View.GONE);

        billingManager = new BillingManager(this, this);
        // Results of the connection come back through this activity's listener callbacks, not from
        // this call.
        billingManager.startConnection();
    }

    @Override
    public void onBackPressed() {
        // Back goes through close, so the skip is logged and a splash-opened paywall still
        // continues to the main screen.
        close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the billing connection together with the screen.
        billingManager.endConnection();
    }

    private String basePlanId() {
        // The base plan id is the plan lowercased: "Weekly" gives "weekly" and "Monthly" gives
        // "monthly"; Locale.ROOT keeps this the same under locales such as Turkish.
        return plan.toLowerCase(Locale.ROOT);
    }

    private void buy() {
        PaywallAnalytics.logPurchaseTapped(this, plan);
        SubscriptionAnalytics.logCtaClicked(this, SCREEN, plan, hasTrial);
        // A tap before the matching offer was fetched, or when none exists, only shows a status
        // message; the CTA has still been logged.
        if (productDetails == null) {
            binding.status.setText(R.string.purchase_splash_unavailable);
            return;
        }
        // The result only tells whether the flow launched; the purchase outcome arrives later
        // through onPurchasesUpdated or the error and cancel callbacks.
        BillingResult result = billingManager.launchPurchaseFlow(this, productDetails, basePlanId(), null);
        SubscriptionAnalytics.logFlowStarted(this, SCREEN, plan, SubscriptionAnalytics.PRODUCT_ID, result.getResponseCode());
    }

    private void close() {
        PaywallAnalytics.logSkipped(this, plan);
        SubscriptionAnalytics.logScreenClosed(this, SCREEN, plan);
        if (fromSplash) {
            startActivity(new Intent(this, MainActivityJava.class));
        }
        finish();
    }

    @Override
    public void onBillingClientSetupFinished() {
    }

    @Override
    public void onBillingSetupFailed(int responseCode, String message) {
        binding.status.setText(getString(R.string.purchase_splash_failed, message));
    }

    @Override
    public void onProductDetailsFetched(List<ProductDetails> productDetailsList) {
        // A late callback after the screen has closed, or a null list, is dropped.
        if (isFinishing() || isDestroyed() || productDetailsList == null) return;
        for (ProductDetails details : productDetailsList) {
            // Only the subscription product that has offers is considered.
            if (!SubscriptionAnalytics.PRODUCT_ID.equals(details.getProductId()) || details.getSubscriptionOfferDetails() == null) continue;
            for (ProductDetails.SubscriptionOfferDetails offer : details.getSubscriptionOfferDetails()) {
                List<ProductDetails.PricingPhase> phases = offer.getPricingPhases().getPricingPhaseList();
                // Offers of the other base plan, and any offer without phases, are skipped.
                if (!basePlanId().equals(offer.getBasePlanId()) || phases.isEmpty()) continue;
                productDetails = details;
                // More than one phase: the first is the trial, the last the recurring price.
                String price = phases.get(phases.size() - 1).getFormattedPrice();
                binding.priceValues.setText(getString("Weekly".equals(plan)
                        ? R.string.purchase_splash_weekly_price : R.string.purchase_splash_monthly_price, price));
                // Example: a free trial phase of P1W followed by the recurring phase gives
                // hasTrial true and the trial text with "P1W"; a single phase gives the
                // cancel-anytime text.
                hasTrial = phases.size() > 1;
                binding.trialInfo.setText(hasTrial
                        ? getString(R.string.purchase_splash_trial, phases.get(0).getBillingPeriod())
                        : getString(R.string.purchase_splash_cancel_anytime));
                // The first matching offer wins, and later offers are not looked at.
                return;
            }
        }
    }

    @Override
    public void onProductDetailsError(int responseCode, String message) {
        // buy stays unavailable as well, since productDetails was never set.
        binding.status.setText(R.string.purchase_splash_unavailable);
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // Any non-OK result or missing list is ignored here.
        if (isFinishing() || isDestroyed() || result == null || purchases == null
                || result.getResponseCode() != BillingClient.BillingResponseCode.OK) return;
        for (Purchase purchase : purchases) {
            // Purchases of other products, and pending ones, are skipped.
            if (!purchase.getProducts().contains(SubscriptionAnalytics.PRODUCT_ID)
                    || purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) continue;
            // Premium comes only with an acknowledged purchase; the manager acknowledges the rest.
            if (purchase.isAcknowledged()) {
                binding.status.setText(R.string.purchase_splash_active);
                binding.unsub.setVisibility(View.VISIBLE);
                // Guarded so that an already premium user opening the paywall is not sent through
                // the splash again.
                if (!sharedPref.getPremium()) becomePremium();
            }
            // Only the first matching purchase is handled, acknowledged or not.
            return;
        }
    }

    @Override
    public void onPurchaseError(int responseCode, String message) {
        PaywallAnalytics.logPurchaseFailed(this, plan);
        SubscriptionAnalytics.logPurchaseFailed(this, SCREEN, plan, responseCode, message);
        binding.status.setText(getString(R.string.purchase_splash_failed, message));
    }

    @Override
    public void onPurchaseAcknowledged(Purchase purchase) {
        // A null purchase, or a screen already finishing, grants nothing here.
        if (purchase == null || isFinishing()) return;
        PaywallAnalytics.logPurchaseSuccess(this, plan);
        SubscriptionAnalytics.logPurchaseSuccess(this, SCREEN, plan, SubscriptionAnalytics.PRODUCT_ID);
        becomePremium();
    }

    @Override
    public void onPurchaseCanceled() {
        // A user cancel counts as a failed purchase in PaywallAnalytics but as a cancellation in
        // SubscriptionAnalytics.
        PaywallAnalytics.logPurchaseFailed(this, plan);
        SubscriptionAnalytics.logPurchaseCancelled(this, SCREEN, plan);
        binding.status.setText(R.string.purchase_splash_cancelled);
    }

    @Override
    public void onPurchasesError(int responseCode, String message) {
        binding.status.setText(getString(R.string.purchase_splash_failed, message));
    }

    /** As PurchaseActivity does: the app starts again from the splash, now premium. */
    private void becomePremium() {
        // Premium is saved before the restart, so the splash and the ad managers already read it;
        // finishAffinity clears every activity of the task, so no screen opened before premium
        // stays on the back stack.
        sharedPref.setPremium(true);
        startActivity(new Intent(this, SplashScreen.class));
        finishAffinity();
    }
}
