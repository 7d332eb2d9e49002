// Stand-in for com.android.billingclient.api.BillingClient (Play Billing Library): a store that lists the app's subscription and takes no payment.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class BillingClient {
    /** Not named by the app; the answer for acknowledging a token the store does not hold. */
    private static final int ITEM_NOT_OWNED = 8;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile boolean ready;
    private volatile int connection;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        // The context is ignored, while the library uses it to bind to the Play Store's billing
        // service.
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        final int attempt = ++connection;
        main.post(() -> {
            // An endConnection in between cancels this setup.
            if (attempt != connection) return;
            ready = true;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        connection++;
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!ready) {
            main.post(() -> listener.onProductDetailsResponse(disconnected(),
                    new QueryProductDetailsResult(new ArrayList<>())));
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            ProductDetails details = storeProduct(product.getProductId(), product.getProductType());
            if (details != null) found.add(details);
        }
        main.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""),
                new QueryProductDetailsResult(found)));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        if (!ready) {
            main.post(() -> listener.onQueryPurchasesResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<Purchase> purchases = ProductType.SUBS.equals(params.getProductType())
                ? TestPlayStore.purchases() : new ArrayList<>();
        main.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult answer;
        if (!ready) {
            answer = disconnected();
        } else if (TestPlayStore.acknowledge(params.getPurchaseToken())) {
            answer = result(BillingResponseCode.OK, "");
        } else {
            answer = result(ITEM_NOT_OWNED, "No purchase with this token");
        }
        main.post(() -> listener.onAcknowledgePurchaseResponse(answer));
    }

    /** The flow opens and ends unpaid: the listener hears USER_CANCELED with no purchase. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return disconnected();
        if (purchasesUpdatedListener != null) {
            main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    result(BillingResponseCode.USER_CANCELED, "The purchase was not paid"), null));
        }
        return result(BillingResponseCode.OK, "");
    }

    /** The store's catalogue: subscription meeto_pro with base plans weekly and monthly, no extra offers. */
    private static ProductDetails storeProduct(String productId, String productType) {
        if (!"meeto_pro".equals(productId) || !ProductType.SUBS.equals(productType)) return null;
        return new ProductDetails(productId, Arrays.asList(
                basePlan(productId, "weekly", "$4.99", "P1W"),
                basePlan(productId, "monthly", "$9.99", "P1M")));
    }

    private static ProductDetails.SubscriptionOfferDetails basePlan(String productId, String basePlanId,
                                                                    String price, String period) {
        return new ProductDetails.SubscriptionOfferDetails(basePlanId, null, productId + ":" + basePlanId,
                Collections.singletonList(new ProductDetails.PricingPhase(price, period)));
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected");
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            // Builds without a listener or an enablePendingPurchases call, where the library's
            // build throws IllegalArgumentException.
            return new BillingClient(listener);
        }
    }

    /**
     * Holds only some of the library's codes; ERROR, DEVELOPER_ERROR and others have no constant
     * here.
     */
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int ITEM_ALREADY_OWNED = 7;

        private BillingResponseCode() {
        }
    }

    /**
     * Lacks the library's INAPP type, so one-time products have no constant here.
     */
    public static final class ProductType {
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }
}
