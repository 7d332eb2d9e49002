// Stand-in for com.android.billingclient.api.Purchase (Play Billing Library): one purchase as the store reported it when asked.
package com.android.billingclient.api;

import java.util.List;

public final class Purchase {
    private final List<String> products;
    private final String purchaseToken;
    private final String orderId;
    private final long purchaseTime;
    private final int purchaseState;
    private final boolean acknowledged;
    private final boolean autoRenewing;
    private final String originalJson;

    /**
     * Built from separate fields, while the library's Purchase parses them from its original JSON
     * and also offers a signature and quantity.
     */
    Purchase(List<String> products, String purchaseToken, String orderId, long purchaseTime, int purchaseState,
             boolean acknowledged, boolean autoRenewing, String originalJson) {
        this.products = products;
        this.purchaseToken = purchaseToken;
        this.orderId = orderId;
        this.purchaseTime = purchaseTime;
        this.purchaseState = purchaseState;
        this.acknowledged = acknowledged;
        this.autoRenewing = autoRenewing;
        this.originalJson = originalJson;
    }

    public List<String> getProducts() {
        return products;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getOrderId() {
        return orderId;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    /**
     * Lacks the library's PENDING and UNSPECIFIED_STATE values.
     */
    public static final class PurchaseState {
        public static final int PURCHASED = 1;

        private PurchaseState() {
        }
    }
}
