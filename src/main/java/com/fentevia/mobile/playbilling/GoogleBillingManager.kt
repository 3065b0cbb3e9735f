/*
 * Wraps a Google Play BillingClient as a flow of BillingState that is shared through stateIn, so
 * one connection serves every caller while anything collects it. Each suspend query first waits
 * for the shared state to leave Initializing. It then calls the connected client only in the
 * Available state and maps billing response codes and the other states onto the BillingManager
 * result types with a BillingIssue. The subscriber count of connectionEvents controls a background
 * collector of billingState, so observing purchase updates keeps the connection open. Subscription
 * offers are converted into BillingManager models and ordered by their order tags.
 */
package com.fentevia.mobile.playbilling

import android.app.Application
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode.BILLING_UNAVAILABLE
import com.android.billingclient.api.BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED
import com.android.billingclient.api.BillingClient.BillingResponseCode.NETWORK_ERROR
import com.android.billingclient.api.BillingClient.BillingResponseCode.OK
import com.android.billingclient.api.BillingClient.FeatureType
import com.android.billingclient.api.BillingClient.ProductType.SUBS
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.Purchase.PurchaseState
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.fentevia.mobile.playbilling.BillingManager.BillingIssue
import com.fentevia.mobile.playbilling.BillingManager.BillingState
import com.fentevia.mobile.playbilling.BillingManager.FeatureSupportedResult
import com.fentevia.mobile.playbilling.BillingManager.LaunchBillingFlowResult
import com.fentevia.mobile.playbilling.BillingManager.Offer
import com.fentevia.mobile.playbilling.BillingManager.PricingPhase
import com.fentevia.mobile.playbilling.BillingManager.PurchasedItem
import com.fentevia.mobile.playbilling.BillingManager.QueryProductDetailsResult
import com.fentevia.mobile.playbilling.BillingManager.QueryPurchasesResult
import com.fentevia.mobile.playbilling.BillingManager.RecurrenceMode
import com.fentevia.mobile.playbilling.BillingManager.Subscription
import com.fentevia.mobile.ui.base.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber
import java.time.Period

/**
 * The given scope owns both the stateIn sharing of billingState and the collectors launched in
 * init, so cancelling it stops all connection handling.
 */
class GoogleBillingManager(
    private val context: Application,
    scope: CoroutineScope
) : BillingManager {

    /**
     * WhileSubscribed builds a new BillingClient when the first collector arrives and stops the
     * upstream, ending the connection, once the last one leaves; Initializing is the value until
     * the first emission.
     */
    private val billingState: StateFlow<BillingState>

    /**
     * Kept internal so code in this module, such as the listener built in billingClientFlow that
     * receives this manager, can emit into it; the one extra buffer slot lets an emission be held
     * for a slow subscriber instead of suspending the emitter or failing tryEmit.
     */
    internal val connectionEvents = MutableSharedFlow<BillingManager.PurchasesUpdate>(extraBufferCapacity = 1)

    /**
     * Read-only view returned by observeBillingState, so callers can collect but not emit.
     */
    private val connectionStates = connectionEvents.asSharedFlow()

    /**
     * Holds the collector started when connectionEvents gains subscribers, so it can be cancelled
     * when the last subscriber leaves.
     */
    private var stateCollectJob: Job? = null

    init {
        // Retry settings are applied before stateIn, so the shared state holds whatever
        // exponentialBackoff emits for the closing or failing callbackFlow below.
        billingState = billingClientFlow()
            .exponentialBackoff(maxAttempts = 3, maxDelayMillis = 6000)
            .stateIn(scope, SharingStarted.WhileSubscribed(), BillingState.Initializing)

        // Collect the billing state only while the shared flow has subscribers
        connectionEvents.subscriptionCount
            .map { it > 0 }
            .distinctUntilChanged()
            .onEach { active ->
                if (active) {
                    // A plain launchIn collector counts as a subscriber for WhileSubscribed, so
                    // the BillingClient and its listener stay connected for as long as someone
                    // observes connectionEvents.
                    stateCollectJob = billingState.launchIn(scope)
                } else {
                    // Dropping this subscriber stops sharing only if no query is also waiting on
                    // billingState at that moment; then awaitClose in billingClientFlow ends the
                    // connection.
                    stateCollectJob?.cancel()
                }
            }
            .launchIn(scope)
    }

    /**
     * Every collection of this flow builds and connects a fresh BillingClient, and the client
     * lives until the flow is closed or its collector is cancelled.
     */
    private fun billingClientFlow(): Flow<BillingState> = callbackFlow {
        // The purchases listener gets both this manager and the producer scope of the flow.
        val billingClient = BillingClient.newBuilder(context)
            .setListener(PopupButtonListener(this@GoogleBillingManager, this))
            .enablePendingPurchases()
            .build()

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                when (billingResult.responseCode) {
                    OK -> {
                        // trySend is used because this callback cannot suspend; the Available
                        // state carries the client that all query methods call.
                        trySend(BillingState.Available(billingClient))
                    }
                    BILLING_UNAVAILABLE -> {
                        // Handle the case where the device cannot connect to Google Play
                        trySend(BillingState.Unsupported)
                        // Closing normally after sending Unsupported completes the upstream, and
                        // stateIn then keeps Unsupported as the last value.
                        close()
                    }
                    else -> {
                        // Handle other possible errors
                        close(BillingException(billingResult.responseCode, billingResult.debugMessage))
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                // A disconnect, even after a successful setup, fails the flow with code -1, which
                // sends it through the same error path as a failed setup.
                close(BillingException(-1, "onBillingServiceDisconnected()"))
            }
        })

        awaitClose {
            // endConnection is called only on a client that reports ready, so one that never
            // finished connecting is not ended.
            if (billingClient.isReady) {
                billingClient.endConnection()
            }
        }
    }

    /**
     * Queries all the given ids as subscription products and turns the library ProductDetails into
     * Subscription models, or returns a Failure that names the BillingIssue.
     */
    override suspend fun queryProductDetails(productIds: List<String>): QueryProductDetailsResult {
        val products = productIds.map { productId ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(SUBS)
                .build()
        }
        // Mapping an empty list yields an empty list, so empty input throws
        // IllegalArgumentException here, before any wait on billing state.
        require(products.isNotEmpty()) { "Product list cannot be empty." }

        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(products)
            .build()

        // Collecting billingState here is itself a subscription, so a call can start the
        // connection and then suspend until it resolves past Initializing.
        when (val state = billingState.filter { it !is BillingState.Initializing }.first()) {
            is BillingState.Available -> {
                val productDetailsResult = state.client.queryProductDetails(params)
                return if (productDetailsResult.billingResult.responseCode == OK) {
                    // Both the product list and each subscriptionOfferDetails are asserted with
                    // !!, so a null from the library throws NullPointerException out of this call.
                    QueryProductDetailsResult.Success(productDetailsResult.productDetailsList!!.map { productDetails ->
                        val offerDetails = productDetails.subscriptionOfferDetails!!
                        // billingPeriod is parsed as an ISO-8601 period, for example "P1M" becomes
                        // one month and a malformed string throws DateTimeParseException; offers
                        // are sorted with compareOffers, and sourceProduct keeps the original
                        // ProductDetails that launchBillingFlow casts back.
                        Subscription(
                            productId = productDetails.productId,
                            name = productDetails.name,
                            description = productDetails.description,
                            offers = offerDetails.map { offerDetail ->
                                Offer(
                                    basePlanId = offerDetail.basePlanId,
                                    offerId = offerDetail.offerId,
                                    offerToken = offerDetail.offerToken,
                                    offerTags = offerDetail.offerTags,
                                    pricingPhases = offerDetail.pricingPhases.pricingPhaseList.map { phase ->
                                        PricingPhase(
                                            billingCycleCount = phase.billingCycleCount,
                                            billingPeriod = Period.parse(phase.billingPeriod),
                                            formattedPrice = phase.formattedPrice,
                                            priceCurrencyCode = phase.priceCurrencyCode,
                                            priceAmountMicros = phase.priceAmountMicros,
                                            recurrenceMode = when (phase.recurrenceMode) {
                                                // Any recurrence value other than these three throws
                                                // IllegalStateException from error() and aborts the
                                                // whole query.
                                                1 -> RecurrenceMode.INFINITE_RECURRING
                                                2 -> RecurrenceMode.FINITE_RECURRING
                                                3 -> RecurrenceMode.NON_RECURRING
                                                else -> error("Invalid ReccurenceMode: ${phase.recurrenceMode}")
                                            }
                                        )
                                    }
                                )
                            }.sortedWith { o1, o2 ->
                                compareOffers(o1, o2)
                            },
                            sourceProduct = productDetails
                        )
                    })
                } else if (productDetailsResult.billingResult.responseCode != NETWORK_ERROR) {
                    // Only unexpected codes are logged; NETWORK_ERROR maps to NoInternet without
                    // logging.
                    logBillingResult(productDetailsResult.billingResult)
                    QueryProductDetailsResult.Failure(BillingIssue.Error)
                } else {
                    QueryProductDetailsResult.Failure(
                        BillingIssue.NoInternet
                    )
                }
            }
            is BillingState.NotAvailable -> {
                // The remaining states map one to one onto BillingIssue; the else branch can only
                // be Initializing, which the filter above has already removed.
                return QueryProductDetailsResult.Failure(BillingIssue.NotAvailable)
            }
            is BillingState.Error -> {
                return QueryProductDetailsResult.Failure(BillingIssue.Error)
            }
            is BillingState.Unsupported -> {
                return QueryProductDetailsResult.Failure(BillingIssue.Unsupported)
            }
            else -> error("Impossible")
        }
    }

    /**
     * Queries only subscription purchases and returns them without pending ones, through the same
     * state wait and code mapping as queryProductDetails.
     */
    override suspend fun queryPurchases(): QueryPurchasesResult {
        when (val state = billingState.filter { it !is BillingState.Initializing }.first()) {
            is BillingState.Available -> {
                val purchasesResult = QueryPurchasesParams.newBuilder()
                    .setProductType(SUBS)
                    .build()
                    .let { state.client.queryPurchasesAsync(it) }
                return when (purchasesResult.billingResult.responseCode) {
                    OK -> {
                        // toPurchasedItems can throw for a purchase with several products or a
                        // null orderId, and that exception propagates out of this call.
                        QueryPurchasesResult.Success(purchasesResult.purchasesList.toPurchasedItems())
                    }
                    NETWORK_ERROR -> {
                        QueryPurchasesResult.Failure(BillingIssue.NoInternet)
                    }
                    else -> {
                        logBillingResult(purchasesResult.billingResult)
                        QueryPurchasesResult.Failure(BillingIssue.Error)
                    }
                }
            }
            is BillingState.NotAvailable -> {
                return QueryPurchasesResult.Failure(BillingIssue.NotAvailable)
            }
            is BillingState.Error -> {
                return QueryPurchasesResult.Failure(BillingIssue.Error)
            }
            is BillingState.Unsupported -> {
                return QueryPurchasesResult.Failure(BillingIssue.Unsupported)
            }
            else -> error("Impossible")
        }
    }

    /**
     * Collecting the returned flow raises the subscriber count of connectionEvents, which the
     * collector in init uses to keep billing state active.
     */
    override fun observeBillingState(): Flow<BillingManager.PurchasesUpdate> = connectionStates

    /**
     * productDetails must be the sourceProduct of a Subscription from queryProductDetails, and
     * offerToken must come from one of that product's offers.
     */
    override suspend fun launchBillingFlow(
        activity: BaseActivity,
        productDetails: Any?,
        offerToken: String,
        currentPlanPurchaseToken: String?,
        obfuscatedAccountId: String?
    ): LaunchBillingFlowResult {
        // This cast throws for null or any other type, and the smart cast lets the builders below
        // take the value as ProductDetails.
        productDetails as ProductDetails
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
            .setProductDetails(productDetails)
            // to get an offer token, call ProductDetails.getSubscriptionOfferDetails()
            // for a list of offers that are available to the user
            .setOfferToken(offerToken)
            .build()
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams))
        // A non-empty current token turns the purchase into a change of plan that replaces that
        // purchase; with a null or empty token a new subscription is bought.
        if (!currentPlanPurchaseToken.isNullOrEmpty()) {
            billingFlowParams.setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(currentPlanPurchaseToken)
                    .build()
            )
        }
        // The account id is attached only when it is non-null.
        obfuscatedAccountId?.let {
            // Specify an optional obfuscated string that is uniquely
            // associated with the user's account in your app.
            billingFlowParams.setObfuscatedAccountId(it)
        }

        // The parameters are built before waiting, so a malformed product fails before any
        // connection starts.
        when (val state = billingState.filter { it !is BillingState.Initializing }.first()) {
            is BillingState.Available -> {
                val billingResult = state.client
                    .launchBillingFlow(activity, billingFlowParams.build())
                val responseCode = billingResult.responseCode
                // OK only means the purchase screen was shown; the outcome of the purchase reaches
                // the BillingClient listener, not this return value.
                return when (responseCode) {
                    OK -> {
                        LaunchBillingFlowResult.Success
                    }
                    NETWORK_ERROR -> {
                        LaunchBillingFlowResult.Failure(BillingIssue.NoInternet)
                    }
                    else -> {
                        val ex = BillingException(responseCode, billingResult.debugMessage)
                        // Code -1 is the value this class also uses for a service disconnect, and
                        // it is logged as a warning; every other code is logged as an error.
                        if (responseCode == -1) {
                            Timber.w(ex, "Error while Launching Billing flow")
                        } else {
                            Timber.e(ex, "Error while Launching Billing flow")
                        }
                        LaunchBillingFlowResult.Failure(BillingIssue.Error)
                    }
                }
            }
            is BillingState.NotAvailable -> {
                return LaunchBillingFlowResult.Failure(BillingIssue.NotAvailable)
            }
            is BillingState.Error -> {
                return LaunchBillingFlowResult.Failure(BillingIssue.Error)
            }
            is BillingState.Unsupported -> {
                return LaunchBillingFlowResult.Failure(BillingIssue.Unsupported)
            }
            else -> error("Impossible")
        }
    }

    /**
     * Checks subscriptions first and product details only when that succeeds with isSupported
     * true; any Failure or unsupported result from the first check is returned unchanged.
     */
    override suspend fun isSubscriptionSupported(): FeatureSupportedResult {
        val result = isSubscriptionSupportedInternal()
        return if (result is FeatureSupportedResult.Success && result.isSupported) {
            // Subscriptions are supported, product details queries must be too
            isProductDetailsSupported()
        } else {
            result
        }
    }

    suspend fun isProductDetailsSupported(): FeatureSupportedResult {
        return featureSupported(FeatureType.PRODUCT_DETAILS)
    }

    suspend fun isSubscriptionSupportedInternal(): FeatureSupportedResult {
        return featureSupported(FeatureType.SUBSCRIPTIONS)
    }

    /**
     * Waits for a resolved billing state the same way the queries do, then maps the synchronous
     * isFeatureSupported result.
     */
    private suspend fun featureSupported(@FeatureType featureType: String): FeatureSupportedResult {
        val state = billingState.filter { it !is BillingState.Initializing }.first()
        // Every state other than Available returns a Failure here, which lets the smart cast below
        // treat state as Available.
        if (state !is BillingState.Available) {
            return when (state) {
                is BillingState.Error -> {
                    FeatureSupportedResult.Failure(BillingIssue.Error)
                }
                is BillingState.Initializing -> error("Impossible")
                is BillingState.NotAvailable -> {
                    FeatureSupportedResult.Failure(BillingIssue.NotAvailable)
                }
                is BillingState.Unsupported -> {
                    FeatureSupportedResult.Failure(BillingIssue.Unsupported)
                }
                else -> error("Unsupported Billing state: $state")
            }
        }
        val billingResult = state.client.isFeatureSupported(featureType)
        return when (billingResult.responseCode) {
            // An unsupported feature counts as a successful answer with isSupported false, not as
            // a Failure.
            FEATURE_NOT_SUPPORTED -> {
                FeatureSupportedResult.Success(isSupported = false)
            }
            OK -> {
                FeatureSupportedResult.Success(isSupported = true)
            }
            NETWORK_ERROR -> {
                FeatureSupportedResult.Failure(BillingIssue.NoInternet)
            }
            else -> {
                logBillingResult(billingResult)
                FeatureSupportedResult.Failure(BillingIssue.Error)
            }
        }
    }

    /**
     * Uses the same split as launchBillingFlow: a warning for code -1 and an error for all other
     * codes.
     */
    private fun logBillingResult(billingResult: BillingResult) {
        val ex = BillingException(billingResult.responseCode, billingResult.debugMessage)
        if (billingResult.responseCode == -1) {
            Timber.w(ex)
        } else {
            Timber.e(ex)
        }
    }

    /**
     * Purchases in the PENDING state are dropped before conversion, and the list is sized to the
     * remaining count; check throws IllegalStateException for a purchase with more than one
     * product, and a null orderId throws NullPointerException.
     */
    fun List<Purchase>.toPurchasedItems(): ArrayList<PurchasedItem> {
        val notPendingPurchases = filterNot { it.purchaseState == PurchaseState.PENDING }
        return ArrayList<PurchasedItem>(notPendingPurchases.size).apply {
            for (purchase in notPendingPurchases) {
                check(purchase.products.size <= 1) { "Buying several subscriptions at once is not supported" }
                val acknowledged = purchase.isAcknowledged
                add(
                    PurchasedItem(
                        productIds = purchase.products,
                        isAcknowledged = acknowledged,
                        token = purchase.purchaseToken,
                        orderId = purchase.orderId!!
                    )
                )
            }
        }
    }

    companion object {

        /**
         * Orders offers by their first tag starting with "order-offer-", else "order-", else the
         * empty string, compared as strings; for example "order-offer-2" against "order-1"
         * compares 'o' with '1' after the shared "order-", so the "order-1" offer sorts first, and
         * an offer without such a tag sorts before every tagged one.
         */
        private fun compareOffers(o1: Offer, o2: Offer): Int {
            return (
                o1.offerTags.firstOrNull { it.startsWith("order-offer-") }
                    ?: o1.offerTags.firstOrNull { it.startsWith("order-") }
                    ?: ""
                ).compareTo(
                o2.offerTags.firstOrNull { it.startsWith("order-offer-") }
                    ?: o2.offerTags.firstOrNull { it.startsWith("order-") }
                    ?: ""
            )
        }
    }
}
