// Part of the Play Billing stand-in (com.android.billingclient), for tests only: a purchase exists in the store only when a test sets one here.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TestPlayStore {
    private static final Map<String, Entry> PURCHASES = new LinkedHashMap<>();
    private static int count;

    private TestPlayStore() {
    }

    /** Records a purchased, auto-renewing, unacknowledged subscription; returns its purchase token. */
    public static synchronized String setPurchase(String productId, String basePlanId) {
        count++;
        // Tokens and order ids come from a counter that clear() does not reset, so they stay
        // unique across tests; for example, the third call gives "test-purchase-token-3".
        Entry entry = new Entry(productId, basePlanId, "test-purchase-token-" + count, "GPA.TEST-" + count,
                System.currentTimeMillis());
        PURCHASES.put(entry.token, entry);
        return entry.token;
    }

    /** True once acknowledgePurchase has been called for this token. */
    public static synchronized boolean isAcknowledged(String purchaseToken) {
        Entry entry = PURCHASES.get(purchaseToken);
        return entry != null && entry.acknowledged;
    }

    /** Forgets every purchase. */
    public static synchronized void clear() {
        PURCHASES.clear();
    }

    static synchronized List<Purchase> purchases() {
        List<Purchase> list = new ArrayList<>();
        for (Entry entry : PURCHASES.values()) {
            // Each query reports every purchase as PURCHASED and auto-renewing, and rebuilds the
            // JSON, so the current acknowledged flag shows in both.
            list.add(new Purchase(Collections.singletonList(entry.productId), entry.token, entry.orderId, entry.time,
                    Purchase.PurchaseState.PURCHASED, entry.acknowledged, true, entry.json()));
        }
        return list;
    }

    static synchronized boolean acknowledge(String purchaseToken) {
        Entry entry = PURCHASES.get(purchaseToken);
        if (entry == null) return false;
        entry.acknowledged = true;
        return true;
    }

    private static final class Entry {
        final String productId;
        final String basePlanId;
        final String token;
        final String orderId;
        final long time;
        boolean acknowledged;

        Entry(String productId, String basePlanId, String token, String orderId, long time) {
            this.productId = productId;
            this.basePlanId = basePlanId;
            this.token = token;
            this.orderId = orderId;
            this.time = time;
        }

        String json() {
            try {
                JSONObject json = new JSONObject()
                        .put("orderId", orderId)
                        .put("productId", productId)
                        .put("purchaseTime", time)
                        .put("purchaseToken", token)
                        .put("autoRenewing", true)
                        .put("acknowledged", acknowledged);
                if (basePlanId != null) {
                    json.put("subscriptionPurchase", new JSONObject().put("basePlanId", basePlanId));
                }
                return json.toString();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
