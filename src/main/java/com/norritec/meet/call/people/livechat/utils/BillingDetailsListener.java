/*
 * Adapts a product-details query response to one of two static BillingUtils handlers, chosen by
 * which constructor built the object. The captured purchase list, callback, client and utils
 * instance are passed through unchanged, together with the BillingResult and
 * QueryProductDetailsResult that the billing library delivers.
 */
package com.norritec.meet.call.people.livechat.utils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class BillingDetailsListener implements ProductDetailsResponseListener {
    /**
     * Only the constructor sets this. 0 routes to onProductDetailsReceived and 1 routes to
     * onBasePlanDetailsReceived.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ ArrayList purchases;
    public final /* synthetic */ BillingUtils utils;
    public final /* synthetic */ Function1 callback;
    public final /* synthetic */ BillingClient client;

    /**
     * The two constructors take the same four values in a different parameter order, and that
     * order alone fixes kind. Calling the other constructor therefore changes which handler runs.
     */
    public /* synthetic */ BillingDetailsListener(ArrayList arrayList, Function1 function1, BillingClient billingClient, BillingUtils billingUtils) {
        this.kind = 0;
        this.purchases = arrayList;
        this.callback = function1;
        this.client = billingClient;
        this.utils = billingUtils;
    }

    public /* synthetic */ BillingDetailsListener(ArrayList list, BillingUtils billingUtils, Function1 function1, BillingClient billingClient) {
        this.kind = 1;
        this.purchases = list;
        this.utils = billingUtils;
        this.callback = function1;
        this.client = billingClient;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult) {
        switch (kind) {
            case 0:
                BillingUtils.onProductDetailsReceived(this.client, billingResult, queryProductDetailsResult, this.utils, this.purchases, this.callback);
                return;
            // Any kind other than 0 lands here, and only 1 is ever set.
            default:
                BillingUtils.onBasePlanDetailsReceived(this.client, billingResult, queryProductDetailsResult, this.utils, this.purchases, this.callback);
                return;
        }
    }
}
