/*
 * One object serves as both the product-details listener and the purchases-query listener for a
 * BillingManager. Each response goes to the matching static BillingManager method, with the held
 * manager as the first argument and no branching.
 */
package com.norritec.meet.call.people.livechat.utils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;

import java.util.List;

public final /* synthetic */ class BillingResponseForwarder implements ProductDetailsResponseListener, PurchasesResponseListener {
    public final /* synthetic */ BillingManager manager;

    public /* synthetic */ BillingResponseForwarder(BillingManager billingManager) {
        this.manager = billingManager;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult) {
        BillingManager.onProductDetailsResponse(this.manager, billingResult, queryProductDetailsResult);
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        // The purchases list is passed as received, including when it is empty.
        BillingManager.onPurchasesQueried(this.manager, billingResult, list);
    }
}
