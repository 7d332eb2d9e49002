// Stand-in for com.android.billingclient.api.ProductDetailsResponseListener (Play Billing Library): hears a product details query's answer.
package com.android.billingclient.api;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult);
}
