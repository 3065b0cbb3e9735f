package com.fentevia.mobile.playbilling

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.fentevia.mobile.ui.base.BaseActivity
import java.time.Period
import kotlinx.coroutines.flow.Flow

/**
 * Preferred billing manager for Google Play Billing.
 * This class is responsible for connecting to Google Play and managing the connection
 */
interface BillingManager {

    /**
     * Provides the billing manager state
     */
    fun observeBillingState(): Flow<PurchasesUpdate>

    /**
     * States published by observeBillingState. NotAvailable and Error are what exponentialBackoff
     * emits once retrying stops.
     */
    sealed class BillingState {
        object Initializing : BillingState()
        object Unsupported : BillingState()
        // Reached when a retryable failure (disconnected, unavailable, network) runs out of
        // attempts.
        object NotAvailable : BillingState()
        // Reached when a billing failure is not retryable.
        object Error : BillingState()
        // The only state that carries a client, so callers can reach the client only once it is
        // available.
        data class Available(val client: BillingClient) : BillingState()
    }

    /**
     * Initializes billing client and begin listening for service disconnect.
     */
    suspend fun isSubscriptionSupported(): FeatureSupportedResult

    /**
     * Retrieves available subscriptions from Google Play.
     *
     * @param productIds the product ids to query.
     */
    suspend fun queryProductDetails(
        productIds: List<String>,
    ): QueryProductDetailsResult

    sealed class QueryProductDetailsResult {
        data class Success(val subsDetails: List<Subscription>) : QueryProductDetailsResult()
        data class Failure(val billingIssue: BillingIssue) : QueryProductDetailsResult()
    }

    /**
     * Queries purchases.
     */
    suspend fun queryPurchases(): QueryPurchasesResult

    sealed class QueryPurchasesResult {
        data class Success(val purchases: List<PurchasedItem>) : QueryPurchasesResult()
        data class Failure(val billingIssue: BillingIssue) : QueryPurchasesResult()
    }

    /**
     * Success only means the purchase screen was launched. The purchase outcome arrives separately
     * as a PurchasesUpdate.
     */
    suspend fun launchBillingFlow(
        activity: BaseActivity,
        product: Any?,
        offerToken: String,
        currentPurchaseToken: String?,
        userId: String?,
    ): LaunchBillingFlowResult

    sealed class LaunchBillingFlowResult {
        object Success : LaunchBillingFlowResult()
        data class Failure(val billingIssue: BillingIssue) : LaunchBillingFlowResult()
    }

    /**
     * A simple data class of subscription offer details on Google Play.
     */
    data class Subscription(
        val productId: String,
        val name: String,
        val description: String,
        val offers: List<Offer>,
        val sourceProduct: ProductDetails,
    )

    /**
     * A simple data class of offer details on Google Play.
     */
    data class Offer(
        val basePlanId: String,
        val offerId: String?,
        val offerToken: String,
        val offerTags: List<String>,
        val pricingPhases: List<PricingPhase>,
    )

    /**
     * A simple data class of subscription price data on Google Play.
     */
    data class PricingPhase(
        val billingCycleCount: Int,
        val billingPeriod: Period,
        val formattedPrice: String,
        val priceCurrencyCode: String,
        val priceAmountMicros: Long,
        val recurrenceMode: RecurrenceMode,
    )

    /**
     * The billing period over which to apply the following price.
     * This indicates whether the item is a subscription and whether it is recurring.
     */
    enum class RecurrenceMode {

        /**
         * The billing plan payment cycle repeats for a fixed number of cycles.
         */
        FINITE_RECURRING,

        /**
         * The billing plan payment cycle repeats indefinitely (until plan cancelation).
         */
        INFINITE_RECURRING,

        /**
         * The billing plan payment is a one-time charge that does not repeat.
         */
        NON_RECURRING
    }

    /**
     * Handle new purchases from the [PurchasesUpdatedListener].
     */
    sealed class PurchasesUpdate {

        /**
         * A Subscription/ InAppProduct purchase has successfully processed.
         */
        data class NewPurchases(val purchases: List<PurchasedItem>) : PurchasesUpdate()

        // item already been purchased
        object ItemAlreadyOwn : PurchasesUpdate()

        data class Error(val billingIssue: BillingIssue) : PurchasesUpdate()

        // the user canceled the purchase
        object UserCanceled : PurchasesUpdate()
    }

    /**
     * A simple data class of item details on Google Play.
     */
    data class PurchasedItem(
        val isAcknowledged: Boolean,
        val productIds: List<String>,
        val token: String,
        val orderId: String,
    )

    /**
     * Coarse failure reasons shared by every Failure result, so callers can handle billing errors
     * in one way.
     */
    enum class BillingIssue {
        Unsupported,
        NotAvailable,
        NoInternet,
        Error,
    }

    /**
     * Success(false) means the check ran and the feature is unsupported. Failure means the check
     * itself could not be done.
     */
    sealed class FeatureSupportedResult {
        data class Success(val isSupported: Boolean) : FeatureSupportedResult()
        data class Failure(val billingIssue: BillingIssue) : FeatureSupportedResult()
    }
}
