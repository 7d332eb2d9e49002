/*
 * Shows a subscription paywall with weekly and monthly plans, runs the purchase through
 * BillingManager and switches to a success view once the user is premium. onCreate wires the click
 * handlers, starts the billing connection and chooses between the paywall and success sections
 * from the stored premium flag; the manager then calls back into the listener methods below.
 * onProductDetailsFetched fills in prices and stores the ProductDetails and offer ids that the CTA
 * handler later passes to launchPurchaseFlow, so buying a plan works only after its details have
 * arrived. The selected plan string is state shared by analytics, the CTA and the acknowledgement
 * handler, and the CTA label also acts as the switch between buying and managing.
 */
package com.norritec.meet.call.people.livechat

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.firebase.analytics.FirebaseAnalytics
import com.norritec.meet.call.people.livechat.activities.BaseActivity
import com.norritec.meet.call.people.livechat.activities.MainActivityJava
import com.norritec.meet.call.people.livechat.databinding.ActivityPurchaseBinding
import com.norritec.meet.call.people.livechat.splashandnetwork.SplashScreen
import com.norritec.meet.call.people.livechat.utils.BillingManager
import com.norritec.meet.call.people.livechat.utils.BillingUtils
import com.norritec.meet.call.people.livechat.utils.SharedPref
import com.norritec.meet.call.people.livechat.utils.SubscriptionAnalytics
import java.util.Locale

/**
 * Acts as its own BillingManager listener, so every billing result for this screen arrives through
 * the overrides further down.
 */
class PurchaseActivity : BaseActivity(), BillingManager.BillingUpdatesListener {

    companion object {
        private const val TAG = "Billing"
        private const val SCREEN_NAME = "app_purchase"
        /**
         * Purchases are matched against this product id in onPurchasesUpdated, and it is reported
         * as the item id in every analytics event.
         */
        private const val SUBSCRIPTION_ID = "meeto_pro"
        /**
         * The two base plan ids serve three purposes: they route offers in
         * onProductDetailsFetched, they are passed to launchPurchaseFlow, and they are looked up
         * in the list of purchased product ids in onCreate.
         */
        private const val WEEKLY_BASE_PLAN_ID = "weekly"
        private const val MONTHLY_BASE_PLAN_ID = "monthly"

        /** The root's insets listener of applyPurchaseWindowInsets, for the merged listener class (UiEventAdapter). */
        @JvmStatic
        fun applyInsetsPadding(b: ActivityPurchaseBinding, extraBottomPx: Int, view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            // Does the same work as the root listener in applyPurchaseWindowInsets but takes the
            // extra bottom padding from the caller. For example, a 48px system bar bottom, a 48px
            // navigation bar bottom and extraBottomPx of 36 give 84px.
            val sysBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val bottom = maxOf(sysBars.bottom, insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom) + extraBottomPx
            b.imgCross.setPadding(b.imgCross.paddingLeft, sysBars.top, b.imgCross.paddingRight, b.imgCross.paddingBottom)
            b.legalFooter.setPadding(b.legalFooter.paddingLeft, b.legalFooter.paddingTop, b.legalFooter.paddingRight, bottom)
            b.successSection.setPadding(b.successSection.paddingLeft, b.successSection.paddingTop, b.successSection.paddingRight, bottom)
            return insets
        }
    }

    private lateinit var billingManager: BillingManager
    private var binding: ActivityPurchaseBinding? = null
    /**
     * Set from the purchased-id lookup in onCreate. When set, tapping that plan shows "Manage
     * Subscription" instead of a buy label.
     */
    var isMonthly = false
    var isWeekly = false
    /**
     * Nullable but assigned in onCreate before any handler can run. The back and close handlers
     * unwrap it with !!, which relies on that order.
     */
    var isFromSplash: Boolean? = null
    /**
     * Holds the number of offers with a non-null offer id on the monthly product, or null until
     * details arrive. Any value above zero turns the monthly CTA into the free-trial variant.
     */
    var hasOffer: Int? = null
    /**
     * Defaults to "Monthly" so analytics and the CTA have a plan before the user taps a card. Only
     * the exact strings "Weekly" and "Monthly" are matched later.
     */
    private var selected: String = "Monthly"

    /**
     * These stay null until onProductDetailsFetched runs. While they are null the CTA shows a "not
     * available" toast instead of launching a purchase.
     */
    private var weeklyProductDetails: ProductDetails? = null
    private var monthlyProductDetails: ProductDetails? = null
    private var monthlyOfferId: String? = null
    private var weeklyOfferId: String? = null

    private lateinit var sharedPref: SharedPref
    private var entrySource: String? = null

    /**
     * Returns early if the binding is not set, so it must run after inflation. onCreate calls it
     * last.
     */
    private fun applyPurchaseWindowInsets() {
        val b = binding ?: return
        val density = resources.displayMetrics.density
        // The padding added under the bottom inset is 12dp in pixels. At density 3.0 this gives
        // 36px.
        val imgHorizontalPaddingPx = (12 * density).toInt()
        // Only the top padding of the close button and the bottom padding of the footer and
        // success section are replaced. Their other sides keep their layout values, so repeated
        // inset passes do not add up.
        ViewCompat.setOnApplyWindowInsetsListener(b.root) { _, windowInsets ->
            val sysBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val navInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // The bottom inset takes the larger of the system-bar and navigation-bar values, so
            // whichever bar reports a bottom inset is covered.
            val bottomInset = maxOf(sysBars.bottom, navInsets.bottom)

            b.imgCross.setPadding(
                b.imgCross.paddingLeft,
                sysBars.top,
                b.imgCross.paddingRight,
                b.imgCross.paddingBottom,
            )
            b.legalFooter.setPadding(
                b.legalFooter.paddingLeft,
                b.legalFooter.paddingTop,
                b.legalFooter.paddingRight,
                bottomInset + imgHorizontalPaddingPx,
            )
            b.successSection.setPadding(
                b.successSection.paddingLeft,
                b.successSection.paddingTop,
                b.successSection.paddingRight,
                bottomInset + imgHorizontalPaddingPx,
            )
            // The insets are returned unconsumed, so child views still receive them.
            windowInsets
        }
        // Asks for an inset pass right away, so the padding is applied without waiting for the
        // next layout change.
        ViewCompat.requestApplyInsets(b.root)
    }

    /**
     * Writes the premium flag as false as well as showing the paywall, so the stored flag always
     * matches the section on screen. The CTA view imageView11 is also made visible again.
     */
    private fun goneCancelView() {
        sharedPref.setPremium(false)
        binding!!.paywallSection.visibility = View.VISIBLE
        binding!!.successSection.visibility = View.GONE
        binding!!.imageView11.visibility = View.VISIBLE
    }

    /**
     * Writes the premium flag as true and hides the paywall. It is used both when the screen opens
     * and for an acknowledged purchase when the user was already premium.
     */
    private fun visibleCancelView() {
        sharedPref.setPremium(true)
        binding!!.paywallSection.visibility = View.GONE
        binding!!.successSection.visibility = View.VISIBLE
    }

    /**
     * Drops any shader-based gradient and falls back to a flat white with 0x99 alpha. invalidate
     * forces a redraw because changing the shader alone does not schedule one.
     */
    private fun removeGradient(textView: TextView) {
        textView.paint.shader = null
        textView.setTextColor(0x99FFFFFF.toInt())
        textView.invalidate()
    }

    /**
     * Closing goes through the same path as the close button. When the screen came from the splash
     * it opens MainActivityJava first, so the user does not fall back to a finished splash.
     */
    override fun onBackPressed() {
        SubscriptionAnalytics.logScreenClosed(this, SCREEN_NAME, selected)
        if (isFromSplash!!) {
            startActivity(Intent(this, MainActivityJava::class.java))
            finish()
            return
        }
        finish()
    }

    override fun onBillingClientSetupFinished() {
        Log.d(TAG, "Billing client setup finished. Ready to process.")
    }

    /**
     * Only reports the failure. Product details and prices will not load, so both plans keep
     * answering with "not available".
     */
    override fun onBillingSetupFailed(responseCode: Int, debugMessage: String?) {
        Log.e(TAG, "Billing setup failed: $debugMessage")
        Toast.makeText(this, "Billing setup failed: $debugMessage", Toast.LENGTH_LONG).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityPurchaseBinding.inflate(layoutInflater).also {
            binding = it
            setContentView(it.root)
        }

        sharedPref = SharedPref(this@PurchaseActivity)

        val intent = intent
        // A missing "fromSplash" extra defaults to false. This makes isFromSplash non-null for the
        // rest of the screen's life.
        isFromSplash = intent.getBooleanExtra("fromSplash", false)
        // The entry source sent to analytics comes from the "from" extra and falls back to
        // "check".
        entrySource = intent.getStringExtra("from") ?: intent.getStringExtra("check")

        binding!!.privacyPolicyy.setOnClickListener {
            val privacyIntent =
                Intent(
                    Intent.ACTION_VIEW,
                    "https://legal.example/2019/12/privacy-policy.html".toUri(),
                )
            // Checks for a handler before starting the browser intent, so a device without a
            // browser gets a toast instead of a crash.
            if (privacyIntent.resolveActivity(packageManager) != null) {
                startActivity(privacyIntent)
                return@setOnClickListener
            }
            Log.e("IntentError", "No activity found to handle the URL")
            Toast.makeText(this, "No app found to open the link", Toast.LENGTH_SHORT).show()
        }

        // Whenever the returned ids include a base plan id, the matching flag is set and the CTA
        // label becomes "Manage Subscription". The CTA handler compares against that exact text to
        // open subscription management instead of buying.
        BillingUtils(this@PurchaseActivity).getPurchasedProductIds { productIds ->
            Log.d("BILLING_DEBUG", "Purchased Products: $productIds")
            if (productIds.contains(MONTHLY_BASE_PLAN_ID)) {
                isMonthly = true
                binding!!.tvButtonTxt.text = "Manage Subscription"
            }
            if (productIds.contains(WEEKLY_BASE_PLAN_ID)) {
                isWeekly = true
                binding!!.tvButtonTxt.text = "Manage Subscription"
            }
        }

        binding!!.termsOfService.setOnClickListener {
            val termsIntent =
                Intent(
                    Intent.ACTION_VIEW,
                    "https://legal.example/2023/04/terms-of-use.html".toUri(),
                )
            if (termsIntent.resolveActivity(packageManager) != null) {
                startActivity(termsIntent)
                return@setOnClickListener
            }
            Log.e("IntentError", "No activity found to handle the URL")
            Toast.makeText(this, "No app found to open the link", Toast.LENGTH_SHORT).show()
        }

        val scrollView = findViewById<ScrollView>(R.id.scrollviewL)
        // Scrolls to the bottom 120 ms after the first creation only. Posting with a delay lets
        // layout finish before fullScroll runs, and skipping it on recreation leaves a restored
        // scroll position alone.
        if (savedInstanceState == null) {
            scrollView.postDelayed({ scrollView.fullScroll(View.FOCUS_DOWN) }, 120)
        }

        binding!!.imgCross.setOnClickListener {
            SubscriptionAnalytics.logScreenClosed(this, SCREEN_NAME, selected)
            if (isFromSplash!!) {
                startActivity(Intent(this, MainActivityJava::class.java))
                finish()
                return@setOnClickListener
            }
            finish()
        }

        // billingManager is lateinit and created here. onDestroy calls endConnection on it, so
        // this line must stay in onCreate.
        billingManager = BillingManager(this, this)
        billingManager.startConnection()

        // The section shown at launch comes from the locally stored flag, not from Play. Both
        // helpers also write the flag back.
        if (sharedPref.getPremium()) {
            visibleCancelView()
        } else {
            goneCancelView()
        }

        SubscriptionAnalytics.logScreenView(
            this,
            SCREEN_NAME,
            selected,
            entrySource,
            sharedPref.getPremium(),
        )

        if (sharedPref.getPremium()) {
            SubscriptionAnalytics.logAlreadySubscribed(this, SCREEN_NAME, selected)
        }

        // Selecting a card swaps the two backgrounds, records the plan and rewrites the CTA. The
        // weekly label includes the price text already shown on the card, which stays empty until
        // product details arrive.
        binding!!.layoutWeekly.setOnClickListener {
            binding!!.layoutWeekly.background = getDrawable(R.drawable.selected_bg)
            binding!!.layoutMonthly.background = getDrawable(R.drawable.pass_final_price_bg_unselected)
            selected = "Weekly"
            SubscriptionAnalytics.logPlanSelected(this, SCREEN_NAME, "Weekly")

            if (isWeekly) {
                binding!!.tvButtonTxt.text = "Manage Subscription"
                binding!!.tvCtaSubText.text = "Cancel anytime · No commitment"
            } else {
                binding!!.tvButtonTxt.text =
                    "\uD83D\uDC51 Start Weekly — ${binding!!.tvWeeklyPrice.text}"
                binding!!.tvCtaSubText.text = "Cancel anytime · No commitment"
            }
        }

        binding!!.layoutMonthly.setOnClickListener {
            binding!!.layoutMonthly.background = getDrawable(R.drawable.selected_bg)
            binding!!.layoutWeekly.background = getDrawable(R.drawable.pass_final_price_bg_unselected)
            selected = "Monthly"
            SubscriptionAnalytics.logPlanSelected(this, SCREEN_NAME, "Monthly")

            // The monthly CTA has three states, checked in order: owned gives "Manage
            // Subscription", any counted offer gives the free-trial text, and otherwise the plain
            // start label. For example, hasOffer = 1 with a final price of "$4.99" gives "3 days
            // free · Then $4.99/month".
            if (isMonthly) {
                binding!!.tvButtonTxt.text = "Manage Subscription"
                binding!!.tvCtaSubText.text = "Cancel anytime · No commitment"
            } else if (hasOffer != null && hasOffer!! > 0) {
                binding!!.tvButtonTxt.text = getString(R.string.start_free_trial)
                binding!!.tvCtaSubText.text =
                    "3 days free · Then ${binding!!.tvMonthlyFinalPrice.text}/month"
            } else {
                binding!!.tvButtonTxt.text = getString(R.string.get_started)
                binding!!.tvCtaSubText.text = "Cancel anytime · No commitment"
            }
        }

        binding!!.imageView11.setOnClickListener {
            // The label text decides the mode. A label of "Manage Subscription" opens the Play
            // subscriptions page in the Play Store package instead of starting a purchase.
            if (binding!!.tvButtonTxt.text.toString() == "Manage Subscription") {
                SubscriptionAnalytics.logManageSubscription(this, SCREEN_NAME, selected)
                val manageIntent = Intent(Intent.ACTION_VIEW)
                manageIntent.data = "https://play.google.com/store/account/subscriptions".toUri()
                manageIntent.setPackage("com.android.vending")
                startActivity(manageIntent)
                return@setOnClickListener
            }

            // A trial flow is reported only when the monthly plan is selected and at least one
            // monthly offer was counted.
            val isTrialFlow =
                hasOffer != null && hasOffer!! > 0 && selected == "Monthly"

            SubscriptionAnalytics.logCtaClicked(
                this,
                SCREEN_NAME,
                selected,
                isTrialFlow,
            )

            // result is null when the details for the chosen plan have not been fetched yet, or
            // when selected holds any other string. In those cases no flow-started event is
            // logged.
            val result =
                when (selected) {
                    "Weekly" -> {
                        if (weeklyProductDetails != null) {
                            billingManager.launchPurchaseFlow(
                                this,
                                weeklyProductDetails!!,
                                WEEKLY_BASE_PLAN_ID,
                                weeklyOfferId,
                            )
                        } else {
                            Toast
                                .makeText(
                                    this,
                                    "Weekly plan not available",
                                    Toast.LENGTH_SHORT,
                                ).show()
                            null
                        }
                    }

                    "Monthly" -> {
                        if (monthlyProductDetails != null) {
                            billingManager.launchPurchaseFlow(
                                this,
                                monthlyProductDetails!!,
                                MONTHLY_BASE_PLAN_ID,
                                monthlyOfferId,
                            )
                        } else {
                            Toast
                                .makeText(
                                    this,
                                    "Monthly plan not available",
                                    Toast.LENGTH_SHORT,
                                ).show()
                            null
                        }
                    }

                    else -> null
                }

            result?.let {
                SubscriptionAnalytics.logFlowStarted(
                    this,
                    SCREEN_NAME,
                    selected,
                    SUBSCRIPTION_ID,
                    it.responseCode,
                )
            }
        }

        val packageName = packageName
        // The manage-subscription URI is built once and shared by both manage buttons. It always
        // carries the weekly base plan id as the sku, whichever plan is selected.
        val playStoreUri =
            "https://play.google.com/store/account/subscriptions?sku=$WEEKLY_BASE_PLAN_ID&package=$packageName".toUri()
        val playStoreIntent = Intent(Intent.ACTION_VIEW, playStoreUri)

        binding!!.continueButtonSelectCards1.setOnClickListener {
            SubscriptionAnalytics.logManageSubscription(this, SCREEN_NAME, selected)
            startActivity(playStoreIntent)
        }

        binding!!.tvSuccessManageSubscription.setOnClickListener {
            SubscriptionAnalytics.logManageSubscription(this, SCREEN_NAME, selected)
            startActivity(playStoreIntent)
        }

        // Leaves the success screen the same way as closing. It goes to MainActivityJava only when
        // the screen was opened from the splash.
        binding!!.btnExploreVip.setOnClickListener {
            if (isFromSplash == true) {
                startActivity(Intent(this, MainActivityJava::class.java))
                finish()
            } else {
                finish()
            }
        }

        applyPurchaseWindowInsets()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the billing connection opened in onCreate.
        billingManager.endConnection()
    }

    override fun onProductDetailsError(responseCode: Int, debugMessage: String?) {
        Log.e(TAG, "Error fetching product details: $debugMessage")
        // Posts the toast to the main thread, because this callback may arrive on another thread.
        runOnUiThread {
            Toast.makeText(this, "Error fetching prices: $debugMessage", Toast.LENGTH_LONG).show()
        }
    }

    override fun onProductDetailsFetched(productDetailsList: List<ProductDetails>?) {
        // A late billing callback after the activity is finishing is ignored, so views and fields
        // are not touched.
        if (isFinishing || isDestroyed) {
            Log.w(TAG, "Ignoring product details — activity not active")
            return
        }

        Log.d(TAG, "Product details fetched. Updating UI.")

        val safeList = productDetailsList?.filterNotNull() ?: emptyList()

        if (safeList.isEmpty()) {
            Log.w(TAG, "No product details returned")
            return
        }

        for (productDetails in safeList) {
            // Products without subscription offers are skipped. Each remaining offer is handled on
            // its own and routed by its base plan id.
            val offerDetailsList = productDetails.subscriptionOfferDetails ?: continue

            for (offerDetails in offerDetailsList) {
                val phases = offerDetails.pricingPhases.pricingPhaseList
                if (phases.isEmpty()) continue

                // More than one pricing phase is treated as a leading trial phase followed by the
                // real price. With a single phase, that phase is the price.
                val hasTrial = phases.size > 1

                val billingPeriod =
                    if (hasTrial) {
                        phases[0].billingPeriod
                    } else {
                        null
                    }

                val realPricingPhase =
                    if (hasTrial) {
                        phases[1]
                    } else {
                        phases[0]
                    }

                val priceValue = realPricingPhase.formattedPrice
                // The currency part is what remains after removing digits, dots, commas and
                // whitespace, and the number is what remains after removing everything except
                // digits and dots. For example, "$4.99" gives "$" and 4.99, and an unparsable
                // string gives 0.0.
                val currencyCode = Regex("[\\d.,\\s]").replace(priceValue, "")
                val priceLong =
                    Regex("[^\\d.]")
                        .replace(priceValue, "")
                        .toDoubleOrNull() ?: 0.0

                // The per-day price divides by 7 for the weekly base plan and by 30 for everything
                // else. For example, 4.99 / 30 = 0.1663, shown as "0.17", and 2.99 / 7 = 0.427,
                // shown as "0.43".
                val days = if (offerDetails.basePlanId == WEEKLY_BASE_PLAN_ID) 7 else 30
                val perDay = priceLong / days

                billingPeriod?.replace("D", " day(s)")?.replace("M", " month(s)")?.replace("W", " week(s)")?.replace("Y", " year(s)")

                when (offerDetails.basePlanId) {
                    MONTHLY_BASE_PLAN_ID -> {
                        monthlyProductDetails = productDetails
                        monthlyOfferId = offerDetails.offerId
                        // Counts the offers of the whole product that have a non-null offer id.
                        // The result is the same on every pass through this branch for that
                        // product.
                        hasOffer =
                            productDetails.subscriptionOfferDetails?.count { it.offerId != null }
                        Log.d("Checking Monthly Offer", "onProductDetailsFetched: Monthly offer id ::$monthlyOfferId")
                        runOnUiThread {
                            // Checks again inside the posted block, because the activity may
                            // finish between posting and running.
                            if (isFinishing || isDestroyed || binding == null) return@runOnUiThread
                            binding?.tvMonthlyFinalPrice?.text = priceValue

                            val perDayFormatted = "%.2f".format(Locale.getDefault(), perDay)
                            // The monthly badge shows the trial text whenever an offer was
                            // counted. onPurchaseAcknowledged later checks this same text for
                            // "Free Trial" to decide whether the purchase was a trial.
                            binding?.tvMonthlyTrial?.text =
                                if (hasOffer != null && hasOffer!! > 0) {
                                    "3 days free trial"
                                } else {
                                    "$currencyCode $perDayFormatted / day"
                                }

                            // Resets the CTA to the monthly wording whenever monthly details
                            // arrive, even if the weekly card is selected at that moment.
                            if (hasOffer != null && hasOffer!! > 0) {
                                binding!!.tvButtonTxt.text = getString(R.string.start_free_trial)
                                binding!!.tvCtaSubText.text =
                                    "3 days free · Then $priceValue/month"
                            } else {
                                binding!!.tvButtonTxt.text = getString(R.string.get_started)
                                binding!!.tvCtaSubText.text = "Cancel anytime · No commitment"
                            }
                        }
                    }

                    WEEKLY_BASE_PLAN_ID -> {
                        weeklyProductDetails = productDetails
                        weeklyOfferId = offerDetails.offerId
                        runOnUiThread {
                            if (isFinishing || isDestroyed || binding == null) return@runOnUiThread
                            binding?.tvWeeklyPrice?.text = priceValue

                            val perDayFormatted = "%.2f".format(Locale.getDefault(), perDay)
                            binding?.tvWeeklyPerDay?.text =
                                "$currencyCode $perDayFormatted / day"

                            // The weekly badge is only ever made visible here and never hidden.
                            // Once any weekly offer has a trial phase or an offer id, the badge
                            // stays shown.
                            if (hasTrial || offerDetails.offerId != null) {
                                binding?.tvWeeklyBadge?.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onPurchaseAcknowledged(purchase: Purchase?) {
        if (purchase == null) return

        Log.d(TAG, "✅ Purchase acknowledged: ${purchase.orderId}")

        SubscriptionAnalytics.logPurchaseSuccess(
            this,
            SCREEN_NAME,
            selected,
            SUBSCRIPTION_ID,
        )

        // Stores premium as true before any analytics bundle is built, so a later failure in
        // reporting does not lose the flag.
        SharedPref(this@PurchaseActivity).setPremium(true)

        // The plan name and price are read from the chosen plan and the price text currently on
        // screen, not from the Purchase. A missing binding falls back to "0", which parses to 0.0.
        val planName = if (selected == "Weekly") "1 Week" else "1 Month"
        val rawPrice =
            if (selected == "Weekly") {
                binding?.tvWeeklyPrice?.text?.toString() ?: "0"
            } else {
                binding?.tvMonthlyFinalPrice?.text?.toString() ?: "0"
            }

        val badgeText =
            if (selected == "Weekly") {
                binding?.tvWeeklyPerDay?.text?.toString() ?: ""
            } else {
                binding?.tvMonthlyTrial?.text?.toString() ?: ""
            }

        // Compares without case. The monthly trial badge "3 days free trial" therefore counts as a
        // trial, while a weekly per-day text never does.
        val isTrial = badgeText.contains("Free Trial", ignoreCase = true)

        sharedPref.putBoolean("has_used_free_trial", isTrial)
        sharedPref.putBoolean("is_trial", isTrial)

        val purchaseType = "initial_subscription"
        val subscriptionParams =
            Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, SUBSCRIPTION_ID)
                putString(FirebaseAnalytics.Param.ITEM_NAME, planName)
                putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Subscription")
                putDouble(
                    FirebaseAnalytics.Param.PRICE,
                    Regex("[^\\d.]")
                        .replace(rawPrice, "")
                        .toDoubleOrNull() ?: 0.0,
                )
                putInt(FirebaseAnalytics.Param.QUANTITY, 1)
            }

        val purchaseParams =
            Bundle().apply {
                putString("purchase_type", purchaseType)
                putString("offer_id", "none")
                putDouble(
                    FirebaseAnalytics.Param.VALUE,
                    Regex("[^\\d.]")
                        .replace(rawPrice, "")
                        .toDoubleOrNull() ?: 0.0,
                )
                putBoolean("is_trial", isTrial)
                putString("base_plan_id", selected.lowercase())
                // The currency is derived the same way as in onProductDetailsFetched: the price
                // text minus digits, dots, commas and whitespace, so "$4.99" gives "$".
                putString(FirebaseAnalytics.Param.CURRENCY, Regex("[\\d.,\\s]").replace(rawPrice, ""))
                putString(FirebaseAnalytics.Param.TRANSACTION_ID, purchase.orderId)
                // The single item bundle is nested inside the purchase event as its items array.
                putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(subscriptionParams))
            }

        FirebaseAnalytics
            .getInstance(this@PurchaseActivity)
            .logEvent(FirebaseAnalytics.Event.PURCHASE, purchaseParams)

        Log.d(TAG, "✅ Logged subscription purchase → $purchaseParams")

        // Queries purchases again after the acknowledgement has been recorded.
        billingManager.queryPurchases()
    }

    override fun onPurchaseCanceled() {
        Log.d(TAG, "Purchase flow cancelled by user.")
        SubscriptionAnalytics.logPurchaseCancelled(this, SCREEN_NAME, selected)
        Toast.makeText(this, "Purchase cancelled.", Toast.LENGTH_SHORT).show()
    }

    override fun onPurchaseError(responseCode: Int, debugMessage: String?) {
        // An already-owned result is reported as an existing subscription rather than a failure.
        // The failure toast is still shown in both cases.
        if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            SubscriptionAnalytics.logAlreadySubscribed(this, SCREEN_NAME, selected)
        } else {
            SubscriptionAnalytics.logPurchaseFailed(
                this,
                SCREEN_NAME,
                selected,
                responseCode,
                debugMessage,
            )
        }

        Log.e(TAG, "Purchase error: $debugMessage")

        Toast.makeText(this, "Purchase failed: $debugMessage", Toast.LENGTH_LONG).show()
    }

    override fun onPurchasesError(responseCode: Int, debugMessage: String?) {
        // Skips the toast if the activity is already going away.
        if (isFinishing || isDestroyed) return
        Log.e(TAG, "Error querying existing purchases: $debugMessage")
        Toast.makeText(this, "Error checking purchases: $debugMessage", Toast.LENGTH_LONG).show()
    }

    override fun onPurchasesUpdated(billingResult: BillingResult?, purchases: List<Purchase>?) {
        if (isFinishing || isDestroyed) return

        if (billingResult != null &&
            billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
            purchases != null
        ) {
            // Only the first purchase that contains this screen's product id and is in the
            // PURCHASED state is used. Pending or unrelated purchases end the handling silently.
            val purchase =
                purchases.firstOrNull {
                    it.products.contains(SUBSCRIPTION_ID) &&
                        it.purchaseState == Purchase.PurchaseState.PURCHASED
                } ?: return

            // An unacknowledged purchase is handed to acknowledgePurchase and handling stops here.
            // The premium flag is set only for purchases that are already acknowledged.
            if (!purchase.isAcknowledged) {
                billingManager.acknowledgePurchase(purchase)
                return
            }

            // The old flag is read before writing true, so the first activation can be told apart
            // from a repeat.
            val alreadyPremium = sharedPref.getPremium()
            sharedPref.setPremium(true)

            if (!alreadyPremium) {
                Toast
                    .makeText(
                        this,
                        "You have an active subscription!",
                        Toast.LENGTH_LONG,
                    ).show()
                // On first activation the app restarts from SplashScreen, and finishAffinity
                // clears this task. A user who was already premium just sees the success section.
                startActivity(Intent(this, SplashScreen::class.java))
                finishAffinity()
            } else {
                visibleCancelView()
            }
        } else {
            Log.d(TAG, "Purchase query returned no result: ${billingResult?.debugMessage}")
        }
    }
}
