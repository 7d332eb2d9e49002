/*
 * Reads the user's subscription purchases from Google Play Billing and reduces them to product
 * IDs, an auto-renewing flag, (product, base plan) pairs or detailed records. Each public query
 * method builds its own BillingClient and connects. It queries SUBS purchases and, for base plans,
 * follows with a product-details query. Every completed path hands one result to the caller's
 * callback and then closes that client. Base plans are always resolved by
 * extractBasePlanFromPurchase, which both the instance methods and the companion's static handlers
 * call. The companion repeats the same result handling as @JvmStatic functions that receive the
 * client, callback and query results as parameters, so no state is kept between calls.
 */
package com.norritec.meet.call.people.livechat.utils

import android.content.Context
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import com.android.billingclient.api.QueryPurchasesParams
import org.json.JSONObject

/**
 * Holds only the Context used to build a fresh BillingClient on every call; no client or result is
 * cached, so overlapping calls each run their own connection.
 */
class BillingUtils(private val context: Context) {

    /**
     * Built anew for every client so each query method configures its BillingClient the same way;
     * the builder needs pending purchases enabled before build().
     */
    private fun pendingPurchasesParams(): PendingPurchasesParams =
        PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()

    /**
     * Calls back with the distinct product IDs of PURCHASED subscriptions, or an empty list when
     * setup or the query fails. Example: [A(PURCHASED, [p1]), B(PENDING, [p2]), C(PURCHASED,
     * [p1])] gives [p1].
     */
    fun getPurchasedProductIds(callback: (List<String>) -> Unit) {
        val billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases(pendingPurchasesParams())
            .setListener { _, _ -> }
            .build()

        // Connecting is asynchronous, so all querying waits inside onBillingSetupFinished until
        // the client is ready.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Only subscriptions are queried, so in-app products never appear in any
                    // result of this class.
                    val params = QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()

                    billingClient.queryPurchasesAsync(params) { result: BillingResult, purchases: List<Purchase> ->
                        val productIds = if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                            // Pending purchases are dropped; flatMap spreads multi-product
                            // purchases into single IDs, and distinct removes IDs repeated across
                            // purchases.
                            purchases.filter {
                                it.purchaseState == Purchase.PurchaseState.PURCHASED
                            }.flatMap { it.products }.distinct()
                        } else {
                            emptyList()
                        }
                        callback(productIds)
                        // The connection is ended after the callback runs; each call owns its
                        // client and closes it on every completed path.
                        billingClient.endConnection()
                    }
                } else {
                    callback(emptyList())
                    billingClient.endConnection()
                }
            }

            override fun onBillingServiceDisconnected() {
                // A lost connection reports an empty list, the same value a caller sees for a user
                // with no subscriptions.
                callback(emptyList())
            }
        })
    }

    /**
     * Calls back true only when some subscription is both PURCHASED and auto-renewing, so a
     * purchased subscription with auto-renew turned off gives false.
     */
    fun hasActiveSubscription(callback: (Boolean) -> Unit) {
        val billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases(pendingPurchasesParams())
            .setListener { _, _ -> }
            .build()

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val params = QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()

                    // Example: [(PURCHASED, renewing false), (PURCHASED, renewing true)] yields
                    // true; [(PENDING, renewing true)] yields false.
                    billingClient.queryPurchasesAsync(params) { _, purchases ->
                        val hasActive = purchases.any { purchase ->
                            purchase.purchaseState == Purchase.PurchaseState.PURCHASED && purchase.isAutoRenewing
                        }
                        callback(hasActive)
                        billingClient.endConnection()
                    }
                } else {
                    callback(false)
                    billingClient.endConnection()
                }
            }

            override fun onBillingServiceDisconnected() {
                callback(false)
            }
        })
    }

    /**
     * Queries active subscription purchases and returns pairs of
     * (productId, basePlanId) — basePlanId is resolved from the purchase
     * and the ProductDetails offers of the purchased products, and may be null.
     */
    fun getPurchasedBasePlans(callback: (List<Pair<String, String?>>) -> Unit) {
        // Three async stages chain here: setup, the purchase query, then a product-details query
        // for the purchased IDs; a failure at any stage logs, calls back with an empty list and
        // closes the client.
        val billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases(pendingPurchasesParams())
            .setListener { _, _ -> }
            .build()

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    Log.w("BILLING_DEBUG", "Billing setup failed: ${billingResult.debugMessage}")
                    callback(emptyList())
                    billingClient.endConnection()
                    // Returning early keeps the purchase query from running on a client whose
                    // setup failed.
                    return
                }

                val params = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()

                billingClient.queryPurchasesAsync(params) { result, purchases ->
                    if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                        Log.w("BILLING_DEBUG", "Query failed: ${result.debugMessage}")
                        callback(emptyList())
                        billingClient.endConnection()
                        return@queryPurchasesAsync
                    }

                    val activePurchases = purchases.filter {
                        it.purchaseState == Purchase.PurchaseState.PURCHASED
                    }

                    // With nothing purchased, the second round trip for product details is skipped
                    // entirely.
                    if (activePurchases.isEmpty()) {
                        Log.d("BILLING_DEBUG", "No active purchases")
                        callback(emptyList())
                        billingClient.endConnection()
                        return@queryPurchasesAsync
                    }

                    val allProductIds = activePurchases.flatMap { it.products }.distinct()
                    Log.d("BILLING_DEBUG", "Purchased products: $allProductIds")

                    // Each ID is requested as a SUBS product so the returned details carry the
                    // subscription offers that extractBasePlanFromPurchase matches against.
                    val productList = allProductIds.map { id ->
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(id)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    }

                    val productDetailsParams = QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build()

                    billingClient.queryProductDetailsAsync(productDetailsParams) { detailsResult, queryProductDetailsResult ->
                        val productDetailsList = queryProductDetailsResult.productDetailsList

                        // The details list read above is ignored on a non-OK code, and the caller
                        // gets an empty list.
                        if (detailsResult.responseCode != BillingClient.BillingResponseCode.OK) {
                            Log.w("BILLING_DEBUG", "ProductDetails query failed: ${detailsResult.debugMessage}")
                            callback(emptyList())
                            billingClient.endConnection()
                            return@queryProductDetailsAsync
                        }

                        val purchasedPairs = mutableListOf<Pair<String, String?>>()

                        // A purchase's base plan is resolved once and paired with every product in
                        // it, so a purchase with products [p1, p2] and plan "m" adds (p1, m) and
                        // (p2, m); the list keeps purchase order.
                        for (purchase in activePurchases) {
                            val basePlanId = extractBasePlanFromPurchase(purchase, productDetailsList)
                            for (productId in purchase.products) {
                                Log.d("BILLING_DEBUG", "✅ Product: $productId, Purchased BasePlan: $basePlanId")
                                purchasedPairs.add(productId to basePlanId)
                            }
                        }

                        callback(purchasedPairs)
                        billingClient.endConnection()
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                callback(emptyList())
            }
        })
    }

    /**
     * Tries the purchase JSON first, then offer token and order ID matching,
     * and finally falls back to the only or the first offered base plan.
     */
    fun extractBasePlanFromPurchase(purchase: Purchase, productDetailsList: List<ProductDetails>?): String? {
        // Any JSON parse or read error falls into the catch below, so callers get null instead of
        // an exception.
        try {
            val jsonObject = JSONObject(purchase.originalJson)

            Log.d("BILLING_DEBUG", "📄 Purchase JSON: ${purchase.originalJson}")

            // The productId field is only logged and plays no part in the result.
            if (jsonObject.has("productId")) {
                Log.d("BILLING_DEBUG", "🔍 productId field: ${jsonObject.getString("productId")}")
            }

            // First source: a basePlanId nested under subscriptionPurchase in the purchase JSON;
            // when present it wins over every offer-based match.
            if (jsonObject.has("subscriptionPurchase")) {
                val subscriptionPurchase = jsonObject.getJSONObject("subscriptionPurchase")
                if (subscriptionPurchase.has("basePlanId")) {
                    val basePlanId = subscriptionPurchase.getString("basePlanId")
                    Log.d("BILLING_DEBUG", "✅ Found basePlanId in subscriptionPurchase: $basePlanId")
                    return basePlanId
                }
            }

            // Only logged; the acknowledgement state does not change the result.
            if (jsonObject.has("acknowledgementState")) {
                val ackState = jsonObject.getInt("acknowledgementState")
                Log.d("BILLING_DEBUG", "Acknowledgement state: $ackState")
            }

            val purchaseToken = purchase.purchaseToken
            Log.d("BILLING_DEBUG", "🎫 Purchase Token (first 50 chars): ${purchaseToken.take(50)}")

            // Without product details all offer matching is skipped and the method returns null.
            if (productDetailsList != null) {
                // Only the purchase's first product is looked up, so every product of a
                // multi-product purchase gets the plan found for the first one.
                val productId = purchase.products.firstOrNull()
                val productDetails = productDetailsList.find { it.productId == productId }

                if (productDetails != null) {
                    Log.d("BILLING_DEBUG", "🔍 Checking ${productDetails.subscriptionOfferDetails?.size} offers")

                    productDetails.subscriptionOfferDetails?.forEach { offer ->
                        val offerToken = offer.offerToken
                        Log.d("BILLING_DEBUG", "Comparing offer: basePlanId=${offer.basePlanId}, offerId=${offer.offerId}")
                        Log.d("BILLING_DEBUG", "  Offer token (first 50): ${offerToken.take(50)}")

                        // Token match: an offer wins if either token begins with the first 30
                        // characters of the other; offers are tried in ProductDetails order and
                        // the first match returns.
                        if (purchaseToken.startsWith(offerToken.take(30)) ||
                            offerToken.startsWith(purchaseToken.take(30))) {
                            Log.d("BILLING_DEBUG", "✅ MATCHED by token comparison: ${offer.basePlanId}")
                            // forEach is inline, so this return leaves extractBasePlanFromPurchase
                            // itself, not just the lambda.
                            return offer.basePlanId
                        }
                    }

                    val orderId = purchase.orderId
                    Log.d("BILLING_DEBUG", "📋 Order ID: $orderId")

                    productDetails.subscriptionOfferDetails?.forEach { offer ->
                        if (orderId?.contains(offer.basePlanId, ignoreCase = true) == true) {
                            Log.d("BILLING_DEBUG", "✅ MATCHED by order ID: ${offer.basePlanId}")
                            return offer.basePlanId
                        }
                    }

                    // distinct matters because several offers can share one base plan: three
                    // offers all on plan "m" count as one available plan.
                    val availablePlans = productDetails.subscriptionOfferDetails?.map { it.basePlanId }?.distinct()
                    Log.d("BILLING_DEBUG", "Available base plans: $availablePlans")

                    // When subscriptionOfferDetails is null, size is null and this test is false,
                    // so control reaches the fallback.
                    if (availablePlans?.size == 1) {
                        Log.d("BILLING_DEBUG", "✅ Only one base plan available: ${availablePlans[0]}")
                        return availablePlans[0]
                    }

                    // Takes the first offer's plan even when several plans exist, and is null when
                    // the product lists no subscription offers.
                    val fallback = productDetails.subscriptionOfferDetails?.firstOrNull()?.basePlanId
                    Log.w("BILLING_DEBUG", "⚠️ Could not definitively match base plan, using fallback: $fallback")
                    Log.w("BILLING_DEBUG", "⚠️ THIS MAY BE INCORRECT - CHECK PURCHASE JSON ABOVE")

                    return fallback
                }
            }

        } catch (e: Exception) {
            Log.e("BILLING_DEBUG", "❌ Error extracting base plan: ${e.message}", e)
        }

        // Reached after an exception, or when no details entry has the purchase's first product
        // ID.
        return null
    }

    /**
     * One record per product per purchase; basePlanId comes from extractBasePlanFromPurchase and
     * the rest is copied from the Purchase, so rows of a multi-product purchase differ only in
     * productId.
     */
    data class PurchaseInfo(
        val productId: String,
        val basePlanId: String?,
        val orderId: String?,
        val purchaseTime: Long,
        val isAutoRenewing: Boolean,
        val originalJson: String
    )

    /**
     * Follows the same chain as getPurchasedBasePlans without the logging, building a PurchaseInfo
     * per product instead of a pair; every non-OK stage and an empty active list yield an empty
     * list.
     */
    fun getDetailedPurchaseInfo(callback: (List<PurchaseInfo>) -> Unit) {
        val billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases(pendingPurchasesParams())
            .setListener { _, _ -> }
            .build()

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val params = QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()

                    billingClient.queryPurchasesAsync(params) { result, purchases ->
                        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                            val activePurchases = purchases.filter {
                                it.purchaseState == Purchase.PurchaseState.PURCHASED
                            }

                            // When nothing is PURCHASED the details query is skipped and the
                            // client is closed right away.
                            if (activePurchases.isNotEmpty()) {
                                val allProductIds = activePurchases.flatMap { it.products }.distinct()

                                val productList = allProductIds.map { id ->
                                    QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(id)
                                        .setProductType(BillingClient.ProductType.SUBS)
                                        .build()
                                }

                                val productDetailsParams = QueryProductDetailsParams.newBuilder()
                                    .setProductList(productList)
                                    .build()

                                billingClient.queryProductDetailsAsync(productDetailsParams) { detailsResult, queryProductDetailsResult ->
                                    val productDetailsList = queryProductDetailsResult.productDetailsList

                                    // Base plans are resolved only when the details query
                                    // succeeded; the purchases themselves come from the earlier
                                    // query.
                                    val purchaseInfos = if (detailsResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                        activePurchases.flatMap { purchase ->
                                            val basePlanId = extractBasePlanFromPurchase(purchase, productDetailsList)
                                            purchase.products.map { productId ->
                                                PurchaseInfo(
                                                    productId = productId,
                                                    basePlanId = basePlanId,
                                                    orderId = purchase.orderId,
                                                    purchaseTime = purchase.purchaseTime,
                                                    isAutoRenewing = purchase.isAutoRenewing,
                                                    originalJson = purchase.originalJson
                                                )
                                            }
                                        }
                                    } else {
                                        emptyList()
                                    }

                                    callback(purchaseInfos)
                                    billingClient.endConnection()
                                }
                            } else {
                                callback(emptyList())
                                billingClient.endConnection()
                            }
                        } else {
                            callback(emptyList())
                            billingClient.endConnection()
                        }
                    }
                } else {
                    callback(emptyList())
                    billingClient.endConnection()
                }
            }

            override fun onBillingServiceDisconnected() {
                callback(emptyList())
            }
        })
    }

    // The query callbacks above in the static form that the utils/Billing*.java helpers call them in.
    companion object {
        /**
         * Shared filter for the handlers below: keeps only PURCHASED entries, in input order.
         */
        private fun purchased(purchases: List<Purchase>) = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }

        /**
         * Requests details for the distinct products across the given purchases, all typed SUBS,
         * the same request the instance methods build.
         */
        private fun detailsParams(purchases: List<Purchase>) = QueryProductDetailsParams.newBuilder()
            .setProductList(purchases.flatMap { it.products }.distinct().map {
                QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(BillingClient.ProductType.SUBS).build()
            })
            .build()

        /**
         * Same handling as the purchase-query callback in getPurchasedProductIds: distinct
         * purchased IDs or an empty list, then the passed client is closed.
         */
        @JvmStatic fun onProductIdPurchasesReceived(callback: (List<String>) -> Unit, client: BillingClient, result: BillingResult, purchases: List<Purchase>) {
            callback(if (result.responseCode == BillingClient.BillingResponseCode.OK) purchased(purchases).flatMap { it.products }.distinct() else emptyList())
            client.endConnection()
        }

        /**
         * Same decision as the purchase-query callback in hasActiveSubscription, followed by
         * closing the passed client.
         */
        @JvmStatic fun onSubscriptionPurchasesReceived(callback: (Boolean) -> Unit, client: BillingClient, result: BillingResult, purchases: List<Purchase>) {
            callback(purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED && it.isAutoRenewing })
            client.endConnection()
        }

        /**
         * First stage of the detailed-info chain: a non-OK result is handled like having no active
         * purchases; otherwise the active purchases are copied into an ArrayList and handed, with
         * callback, client and utils, to a BillingDetailsListener for the details query.
         */
        @JvmStatic fun onPurchasesReceived(client: BillingClient, callback: (List<PurchaseInfo>) -> Unit, utils: BillingUtils, result: BillingResult, purchases: List<Purchase>) {
            val active = if (result.responseCode == BillingClient.BillingResponseCode.OK) purchased(purchases) else emptyList()
            if (active.isEmpty()) { callback(emptyList()); client.endConnection(); return }
            client.queryProductDetailsAsync(detailsParams(active), BillingDetailsListener(ArrayList(active), callback, client, utils))
        }

        /**
         * Second stage: builds PurchaseInfo records from the saved purchases exactly as
         * getDetailedPurchaseInfo does, and closes the client in both outcomes.
         */
        @JvmStatic fun onProductDetailsReceived(client: BillingClient, result: BillingResult, details: QueryProductDetailsResult, utils: BillingUtils, purchases: ArrayList<Purchase>, callback: (List<PurchaseInfo>) -> Unit) {
            callback(if (result.responseCode != BillingClient.BillingResponseCode.OK) emptyList() else purchases.flatMap { purchase ->
                val basePlanId = utils.extractBasePlanFromPurchase(purchase, details.productDetailsList)
                purchase.products.map { PurchaseInfo(it, basePlanId, purchase.orderId, purchase.purchaseTime, purchase.isAutoRenewing, purchase.originalJson) }
            })
            client.endConnection()
        }

        /**
         * First stage for the pair result, matching onPurchasesReceived except that
         * BillingDetailsListener receives utils before the callback.
         */
        @JvmStatic fun onBasePlanPurchasesReceived(client: BillingClient, callback: (List<Pair<String, String?>>) -> Unit, utils: BillingUtils, result: BillingResult, purchases: List<Purchase>) {
            val active = if (result.responseCode == BillingClient.BillingResponseCode.OK) purchased(purchases) else emptyList()
            if (active.isEmpty()) { callback(emptyList()); client.endConnection(); return }
            client.queryProductDetailsAsync(detailsParams(active), BillingDetailsListener(ArrayList(active), utils, callback, client))
        }

        /**
         * Second stage for pairs: same pairing as the loop in getPurchasedBasePlans without
         * logging; a non-OK result gives an empty list, then the client is closed.
         */
        @JvmStatic fun onBasePlanDetailsReceived(client: BillingClient, result: BillingResult, details: QueryProductDetailsResult, utils: BillingUtils, purchases: ArrayList<Purchase>, callback: (List<Pair<String, String?>>) -> Unit) {
            callback(if (result.responseCode != BillingClient.BillingResponseCode.OK) emptyList() else purchases.flatMap { purchase ->
                val basePlanId = utils.extractBasePlanFromPurchase(purchase, details.productDetailsList)
                purchase.products.map { it to basePlanId }
            })
            client.endConnection()
        }
    }
}
