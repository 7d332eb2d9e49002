/*
 * Wraps the Play Billing client for the subscription product IDs in subscriptionProductIds: it
 * connects, and after a successful setup fetches product details and existing subscription
 * purchases, launches purchase flows and acknowledges purchased items. Queries are queued on a
 * single-thread executor, and listener callbacks from instance methods pass through notifyOnMain
 * so they run on the main thread. Two flags are shared state: isBillingClientConnected gates
 * queries and purchase launches, and isShuttingDown, set only by endConnection, stops reconnects
 * and new queries. A lost service connection triggers a new connection attempt three seconds later
 * on the executor.
 */
package com.norritec.meet.call.people.livechat.utils

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import com.android.billingclient.api.QueryPurchasesParams
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * BillingManager handles all interactions with Google Play Billing:
 * - Connecting and reconnecting
 * - Fetching product details
 * - Launching purchases
 * - Acknowledging purchases
 *
 * Controller should implement BillingUpdatesListener to receive callbacks.
 */
class BillingManager(
    private val context: Context,
    private val billingUpdatesListener: BillingUpdatesListener?
) : PurchasesUpdatedListener {

    /**
     * onPurchasesUpdated receives both the purchases found by a purchases query and those reported
     * after a purchase flow, so an implementation cannot tell the two sources apart by which
     * method was called.
     */
    interface BillingUpdatesListener {
        fun onBillingClientSetupFinished()
        fun onBillingSetupFailed(responseCode: Int, message: String?)
        fun onProductDetailsFetched(productDetailsList: List<ProductDetails>?)
        fun onProductDetailsError(responseCode: Int, message: String?)
        fun onPurchasesUpdated(result: BillingResult?, purchases: List<Purchase>?)
        fun onPurchaseError(responseCode: Int, message: String?)
        fun onPurchaseAcknowledged(purchase: Purchase?)
        fun onPurchaseCanceled()
        fun onPurchasesError(responseCode: Int, message: String?)
    }

    /**
     * Registering this as the PurchasesUpdatedListener routes the outcome of each
     * launchBillingFlow call to onPurchasesUpdated below; the client is built once, in the
     * initializer.
     */
    private var billingClient: BillingClient = BillingClient.newBuilder(context)
        .enablePendingPurchases(
            PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts()
                .build()
        )
        .setListener(this)
        .build()

    /**
     * Posts callbacks to the main thread for notifyOnMain.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A var because reconnectBillingClientWithDelay swaps in a new executor if this one has been
     * shut down.
     */
    private var billingExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Each ID is queried as a SUBS product, and purchases are queried only for SUBS.
     */
    private val subscriptionProductIds = listOf("meeto_pro")
    /**
     * Cleared and refilled on each successful product fetch, so repeated fetches do not duplicate
     * entries.
     */
    private val productDetailsList = mutableListOf<ProductDetails>()
    /**
     * Never reset to false, so once endConnection runs this instance cannot connect again.
     */
    private var isShuttingDown = false
    /**
     * True only after an OK setup; cleared on setup failure, disconnect and endConnection.
     */
    private var isBillingClientConnected = false

    companion object {
        private const val TAG = "BillingManager"

        // The lambdas below in the static form that the utils/Billing*.java helpers call them in.
        @JvmStatic fun notifySetupFinished(m: BillingManager) = m.billingUpdatesListener?.onBillingClientSetupFinished()
        /**
         * These forwarders pass the response code and debug message to the listener on the calling
         * thread; they do not go through notifyOnMain themselves.
         */
        @JvmStatic fun notifySetupFailed(m: BillingManager, r: BillingResult) = m.billingUpdatesListener?.onBillingSetupFailed(r.responseCode, r.debugMessage)
        @JvmStatic fun notifyProductDetailsError(m: BillingManager, r: BillingResult) = m.billingUpdatesListener?.onProductDetailsError(r.responseCode, r.debugMessage)
        @JvmStatic fun notifyPurchasesError(m: BillingManager, r: BillingResult) = m.billingUpdatesListener?.onPurchasesError(r.responseCode, r.debugMessage)
        @JvmStatic fun notifyPurchaseError(m: BillingManager, r: BillingResult) = m.billingUpdatesListener?.onPurchaseError(r.responseCode, r.debugMessage)
        @JvmStatic fun notifyPurchaseCanceled(m: BillingManager) = m.billingUpdatesListener?.onPurchaseCanceled()
        @JvmStatic fun notifyPurchasesUpdated(m: BillingManager, r: BillingResult, p: List<Purchase>) = m.billingUpdatesListener?.onPurchasesUpdated(r, p)
        /**
         * Invokes the same listener callback as notifyPurchasesUpdated.
         */
        @JvmStatic fun notifyQueriedPurchasesUpdated(m: BillingManager, r: BillingResult, p: List<Purchase>) = m.billingUpdatesListener?.onPurchasesUpdated(r, p)
        @JvmStatic fun queryPurchasesNow(m: BillingManager) = m.queryPurchasesNow()
        /**
         * Blocks the calling thread for three seconds before reconnecting, and does nothing once
         * shutdown has begun.
         */
        @JvmStatic fun sleepAndReconnect(m: BillingManager) { if (!m.isShuttingDown) { Thread.sleep(3000L); m.startConnection() } }

        /**
         * Runs the block immediately on the calling thread.
         */
        @JvmStatic fun runNotifyBlock(block: () -> Unit) = block()  // notifyOnMain's posted runnable

        /**
         * Does the same work as the callback in queryProductDetailsNow, without the logging; code
         * 0 is BillingResponseCode.OK.
         */
        @JvmStatic fun onProductDetailsResponse(m: BillingManager, r: BillingResult, q: QueryProductDetailsResult) {
            if (r.responseCode != 0) { m.notifyOnMain { notifyProductDetailsError(m, r) }; return }
            m.productDetailsList.clear()
            m.productDetailsList.addAll(q.productDetailsList.filterNotNull())
            // The copy keeps the list handed to the listener from changing when a later fetch
            // clears and refills the cache.
            val snapshot = ArrayList(m.productDetailsList)
            m.notifyOnMain { m.billingUpdatesListener?.onProductDetailsFetched(snapshot) }
        }

        @JvmStatic fun onPurchasesQueried(m: BillingManager, r: BillingResult, p: List<Purchase>) {
            if (r.responseCode != 0) { m.notifyOnMain { notifyPurchasesError(m, r) }; return }
            m.notifyOnMain { notifyQueriedPurchasesUpdated(m, r, p) }
            // acknowledgePurchase also skips anything not in the PURCHASED state, so pending
            // purchases pass this filter but are not acknowledged.
            p.filter { !it.isAcknowledged }.forEach(m::acknowledgePurchase)
        }

        /**
         * Takes the purchase first and the manager second; a failed acknowledge is only logged and
         * the listener is not told.
         */
        @JvmStatic fun onAcknowledgeResponse(p: Purchase, m: BillingManager, r: BillingResult) {
            if (r.responseCode == 0) m.notifyOnMain { m.billingUpdatesListener?.onPurchaseAcknowledged(p) }
            else Log.e(TAG, "Acknowledge failed: ${r.debugMessage}")
        }
    }

    /**
     * On the main thread the block runs synchronously before the caller continues; from any other
     * thread it is posted and runs later, in posting order.
     */
    private fun notifyOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block()
        else{ mainHandler.post { block() } }
    }

    /**
     * Each call asks the client to connect again; the listener object below handles both the setup
     * result and later disconnects.
     */
    fun startConnection() {
        if (isShuttingDown) {
            Log.w(TAG, "Cannot start connection - BillingManager is shutting down")
            return
        }

        Log.d(TAG, "Starting billing connection...")
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.d(TAG, "Billing setup successful.")
                    // Must be set before the two queries below, which return early while it is
                    // false.
                    isBillingClientConnected = true
                    queryProductDetails()
                    queryPurchases()
                    // The queries run on the executor, so this setup notification can reach the
                    // listener before any product or purchase results.
                    notifyOnMain { billingUpdatesListener?.onBillingClientSetupFinished() }

                } else {
                    isBillingClientConnected = false
                    Log.e(TAG, "Billing setup failed: ${result.debugMessage}")
                    notifyOnMain { billingUpdatesListener?.onBillingSetupFailed(
                        result.responseCode,
                        result.debugMessage
                    ) }
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.w(TAG, "Billing service disconnected. Reconnecting...")
                isBillingClientConnected = false
                // This is the only automatic retry; a failed setup (the branch above) reports the
                // failure and does not retry.
                reconnectBillingClientWithDelay()
            }
        })
    }

    /**
     * The three-second sleep runs on the single executor thread, so any query tasks queued behind
     * it also wait; a shutdown during the sleep still stops the retry, because startConnection
     * checks isShuttingDown.
     */
    private fun reconnectBillingClientWithDelay() {
        if (isShuttingDown){
            Log.w(TAG, "Skipping reconnection - shutting down")
            return
        }

        // Create a fresh executor if needed
        if (billingExecutor.isShutdown || billingExecutor.isTerminated){
            Log.w(TAG, "Executor shutdown, creating new one")
            billingExecutor = Executors.newSingleThreadExecutor()
        }

        billingExecutor.execute {
            if (!isShuttingDown) {
                Thread.sleep(3000L)
                startConnection()
            }
        }

    }

    /**
     * Builds one SUBS Product entry per ID, then sends the request from the executor thread; with
     * the single listed ID the request holds one entry.
     */
    fun queryProductDetails() {
        if (!isBillingClientConnected){
            Log.e(TAG, "BillingClient not ready to query product details.")
            return
        }

        // Check if executor is still valid
        if (isShuttingDown || billingExecutor.isShutdown) {
            Log.w(TAG, "Cannot query - executor shutdown")
            return
        }
        
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(
                subscriptionProductIds.map {
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                }
            )
            .build()

        billingExecutor.execute { queryProductDetailsNow(queryProductDetailsParams) }
    }

    private fun queryProductDetailsNow(params: QueryProductDetailsParams) {

        // The callback may arrive on a thread other than the executor, which is why results go
        // through notifyOnMain.
        billingClient.queryProductDetailsAsync(params) { result, queryResult ->
            val list = queryResult.productDetailsList
            if (result.responseCode == 0) {
                Log.d(TAG, "Fetched product details: ${list.size}")
                list.forEach {
                    Log.d(
                        TAG,
                        "Product ID: ${it.productId}, offers: ${it.subscriptionOfferDetails?.size}"
                    )
                }
                // The cache is replaced, not appended to.
                productDetailsList.clear()
                productDetailsList.addAll(list.filterNotNull())
                val snapshot = ArrayList(productDetailsList)
                notifyOnMain { billingUpdatesListener?.onProductDetailsFetched(snapshot) }
            } else {
                Log.e(TAG, "Failed to fetch product details: ${result.debugMessage}")
                notifyOnMain { billingUpdatesListener?.onProductDetailsError(
                    result.responseCode,
                    result.debugMessage
                ) }
            }
        }
    }

    /**
     * Same two guards as queryProductDetails: not before a successful setup, and not after
     * shutdown.
     */
    fun queryPurchases() {
        if (!isBillingClientConnected){
            Log.e(TAG, "BillingClient not ready to query purchases.")
            return
        }

        // Check if executor is still valid
        if (isShuttingDown || billingExecutor.isShutdown) {
            Log.w(TAG, "Cannot query - executor shutdown")
            return
        }
        
        billingExecutor.execute { queryPurchasesNow() }
    }

    /**
     * Only SUBS purchases are requested, so one-time purchases never reach the listener from this
     * path.
     */
    private fun queryPurchasesNow() {

        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        ) { result, purchases ->
            if (result.responseCode == 0) {
                Log.d(TAG, "Purchases found: ${purchases.size}")
                notifyOnMain { billingUpdatesListener?.onPurchasesUpdated(result, purchases) }
                // The acknowledge requests start right after the notification is queued, so the
                // listener may still see these purchases as unacknowledged.
                purchases.filter { !it.isAcknowledged }.forEach { acknowledgePurchase(it) }
            } else {
                Log.e(TAG, "Failed to query purchases: ${result.debugMessage}")
                notifyOnMain { billingUpdatesListener?.onPurchasesError(
                    result.responseCode,
                    result.debugMessage
                ) }
            }
        }
    }

    /**
     * Public, so callers can acknowledge directly; pending purchases are skipped, already
     * acknowledged ones send no request, and a failed acknowledge is only logged.
     */
    fun acknowledgePurchase(purchase: Purchase) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            Log.d(TAG, "Purchase not in PURCHASED state, skipping acknowledge: ${purchase.orderId}")
            return
        }
        if (!purchase.isAcknowledged) {
            val ackParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

            billingClient.acknowledgePurchase(ackParams) { result ->
                if (result.responseCode == 0) {
                    Log.d(TAG, "Purchase acknowledged: ${purchase.orderId}")
                    notifyOnMain {
                        billingUpdatesListener?.onPurchaseAcknowledged(purchase)
                    }

                } else {
                    Log.e(TAG, "Acknowledge failed: ${result.debugMessage}")
                }
            }
        }
    }

    /**
     * Called by the client for flows started by launchPurchaseFlow; an OK result with a null list
     * does nothing, and any code other than OK or USER_CANCELED goes to onPurchaseError.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Log.d(TAG, "Purchase updated. Count: ${purchases?.size ?: 0}")
                purchases?.let {
                    notifyOnMain { billingUpdatesListener?.onPurchasesUpdated(result, it) }
                    it.filter { p -> !p.isAcknowledged }.forEach(::acknowledgePurchase)
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Log.d(TAG, "User canceled purchase.")
                notifyOnMain {
                    billingUpdatesListener?.onPurchaseCanceled()
                }
            }
            else -> {
                Log.e(TAG, "Purchase update error: ${result.debugMessage}")
                notifyOnMain { billingUpdatesListener?.onPurchaseError(
                    result.responseCode,
                    result.debugMessage
                ) }
            }
        }
    }

    /**
     * Returns the cache list itself rather than a copy, so callers see later refreshes; it is
     * empty until a fetch succeeds.
     */
    fun getProductDetailsList(): List<ProductDetails> = productDetailsList

    /**
     * Returns null when no fetch has succeeded yet or when the ID was not among the fetched
     * products.
     */
    fun getProductDetailsById(productId: String): ProductDetails? =
        productDetailsList.find { it.productId == productId }

    /**
     * Returns the launch result at once; the final purchase outcome arrives later through
     * onPurchasesUpdated. When not connected it starts a new connection and returns
     * SERVICE_DISCONNECTED, so the caller must retry after setup finishes.
     */
    fun launchPurchaseFlow(
        activity: Activity,
        productDetails: ProductDetails,
        basePlanId: String,
        offerId: String?
    ): BillingResult {
        if (!isBillingClientConnected) {
            Log.e(TAG, "BillingClient not ready. Reconnecting...")
            startConnection()
            return BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
                .setDebugMessage("BillingClient not connected")
                .build()
        }

        // Picks the first offer whose base plan matches and, when offerId is non-null, whose offer
        // ID also matches; for example basePlanId "monthly" with offerId null takes whichever
        // "monthly" entry comes first in subscriptionOfferDetails.
        val offerToken = productDetails.subscriptionOfferDetails
            ?.firstOrNull {
                it.basePlanId == basePlanId && (offerId == null || it.offerId == offerId)
            }?.offerToken

        // Also covers products with no subscription offers, where the safe call chain yields null.
        if (offerToken.isNullOrEmpty()) {
            Log.e(TAG, "No matching offer token found for basePlanId=$basePlanId offerId=$offerId")
            return BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE)
                .setDebugMessage("No matching offer token")
                .build()
        }

        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken)
                        .build()
                )
            )
            .build()

        val result = billingClient.launchBillingFlow(activity, flowParams)
        Log.d(TAG, "LaunchBillingFlow result: ${result.responseCode} - ${result.debugMessage}")
        return result
    }

    /**
     * Permanent: isShuttingDown stays true, and shutdown lets tasks already queued on the executor
     * still run.
     */
    fun endConnection() {
        Log.d(TAG, "Ending billing connection.")
        isShuttingDown = true
        isBillingClientConnected = false
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
        billingExecutor.shutdown()
    }
}
