/*
 * Drives the paywall screen: it checks Play Billing support, reads existing Play purchases and the
 * server's product list, and turns them into one MutableStateFlow of PaywallPresenterState that is
 * mapped into a UiModel StateFlow for the view. onPresenterEnter starts three coroutines in a
 * Main-dispatched SupervisorJob scope: the data load, PaywallPresenterInit2, and a loop draining
 * uiEventChannel, which routes events to the Launcher, the activity or processPurchase.
 * processPurchase registers a selected product with PaywallService.subscribe, records the outcome
 * in state and analytics, and on success navigates or reloads through loadData. onPresenterExit
 * cancels the scope, which stops all of these and the eager uiState mapping, and cancels Picasso
 * requests tagged "PaywallPresenter".
 */
package com.fentevia.mobile.ui.paywall

import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.Immutable
import androidx.core.os.bundleOf
import com.fentevia.api.cs.paywall.PaywallService
import com.fentevia.api.cs.paywall.model.Product
import com.fentevia.api.cs.paywall.model.PspType
import com.fentevia.api.cs.paywall.model.SubscribeRequest
import com.fentevia.api.cs.paywall.model.SubscribeResponse
import com.fentevia.api.cs.paywall.model.isActive
import com.fentevia.api.cs.paywall.model.pspProductId
import com.fentevia.api.cs.paywall.model.type
import com.fentevia.api.cs.paywall.model.validate
import com.fentevia.api.util.ApiHttpException
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.base.R
import com.fentevia.mobile.data.CurrentUserIdProvider
import com.fentevia.mobile.isConnectionError
import com.fentevia.mobile.playbilling.BillingManager
import com.fentevia.mobile.playbilling.BillingManager.BillingIssue
import com.fentevia.mobile.ui.ActivityOwner
import com.fentevia.mobile.ui.base.BasePresenter
import com.fentevia.mobile.ui.commonsubscriptions.CsFreeOfferUi
import com.fentevia.mobile.ui.commonsubscriptions.CsSelectedProduct
import com.fentevia.mobile.ui.commonsubscriptions.ErrorMessage
import com.fentevia.mobile.ui.commonsubscriptions.GoogleOfferUi
import com.fentevia.mobile.ui.commonsubscriptions.GoogleSelectedProduct
import com.fentevia.mobile.ui.commonsubscriptions.OfferUi
import com.fentevia.mobile.ui.commonsubscriptions.SelectedProduct
import com.fentevia.mobile.ui.commonsubscriptions.SubscriptionUi
import com.fentevia.mobile.ui.util.logAndGetErrorMessageRes
import com.fentevia.mobile.util.Intents
import com.squareup.picasso.Picasso
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException
import retrofit2.Retrofit
import timber.log.Timber

@Singleton
class PaywallPresenter(
    internal val billingManager: BillingManager,
    internal val activityOwner: ActivityOwner,
    currentUserIdProvider: CurrentUserIdProvider,
    private val launcher: Launcher,
    private val service: PaywallService,
    private val retrofit: Retrofit,
    private val args: Args,
    internal val analytics: Analytics,
    private val picasso: Picasso,
) : BasePresenter() {

    /**
     * Asserted non-null at construction, so building the presenter without a user id from the
     * provider throws NullPointerException; processPurchase passes it to each subscribe response's
     * validate.
     */
    internal val currentUserId = currentUserIdProvider.getUserId()!!

    /**
     * SupervisorJob keeps a failing child coroutine from cancelling the scope and its siblings,
     * and Dispatchers.Main.immediate runs every launch and state write on the main thread,
     * starting at once when already there.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Single mutable source for the screen. All writers go through update with copy, so concurrent
     * coroutines each change only their own fields; it starts as loading with no list, which
     * toUiModel maps to Loading.
     */
    internal val state = MutableStateFlow(
        PaywallPresenterState(
            isLoading = true,
            subscribeAttempt = null,
            subscribingFailedMultiCSAccount = false,
            isSubscriptionSupported = true,
            subscriptions = emptyList(),
            errorMessageState = null,
            activePurchaseToken = null,
        ),
    )

    /**
     * Mapped eagerly in scope, so it follows state until scope is cancelled; made once, so every
     * read (each recomposition) collects the same flow.
     */
    val uiState: StateFlow<UiModel> = state
            .map { it.toUiModel() }
            .stateIn(
                scope = scope,
                started = SharingStarted.Eagerly,
                initialValue = state.value.toUiModel(),
            )

    /**
     * Created without a capacity, so it is a rendezvous channel: a send waits until handleUiEvent
     * takes the event. consumeEach cancels it when that coroutine ends, so sends after
     * onPresenterExit fail rather than wait.
     */
    internal val uiEventChannel = Channel<UiEvent>()
    val events: (UiEvent) -> Unit
        get() = PaywallPresenterEvents1(this)

    /**
     * Starts three independent coroutines: none waits for another, so UI events can be handled,
     * and a retry can start a second loadData, while the first load is still running.
     */
    override fun onPresenterEnter() {
        scope.launch {
            loadData()
        }
        scope.launch {
            PaywallPresenterInit2(this@PaywallPresenter)()
        }
        scope.launch {
            handleUiEvent()
        }
    }

    /**
     * Cancelling the scope stops loading, purchases in flight, the event loop and the eager
     * uiState mapping. A cancelled scope cannot run new launches, so a later onPresenterEnter on
     * the same instance starts nothing.
     */
    override fun onPresenterExit() {
        Timber.v("onCleared")
        scope.cancel()
        picasso.cancelTag("PaywallPresenter")
    }

    /**
     * Handles events one at a time in arrival order. OnOfferClick and OnRetry start new coroutines
     * so long work does not hold up later events; the other cases run inline on the main thread.
     */
    internal suspend fun handleUiEvent() {
        uiEventChannel.consumeEach { event ->
            when (event) {
                is UiEvent.OnOfferClick -> scope.launch { PaywallPresenterHandleUiEvent21(event, this@PaywallPresenter)() }
                is UiEvent.OnManageSubClick -> {
                    // Passes the first offer's title to launchUrl; first() throws
                    // NoSuchElementException when the subscription has no offers.
                    launcher.launchUrl(
                        event.sub.offers.first().title,
                    )
                }

                UiEvent.OnLogOut -> launcher.launchHome()

                UiEvent.OnManageAccount -> launcher.launchSignIn()

                // Chooses what to retry from one snapshot of state, in this order: nothing loaded,
                // then reload; a recorded purchase attempt, then resubmit it with shouldCallBy
                // true; unsupported billing or the multi-account error, then reload. E.g. an empty
                // list with a recorded attempt still reloads, because the first test wins; with a
                // loaded list and nothing to retry, a retry while isLoading is true is ignored.
                UiEvent.OnRetry -> {
                    val errorState = state.value
                    if (errorState.subscriptions.isEmpty()) {
                        // reload data
                        scope.launch {
                            loadData()
                        }
                    } else if (errorState.subscribeAttempt != null) {
                        // retry the purchase that failed
                        scope.launch {
                            // Uses the snapshot's attempt, so the product resubmitted is the one
                            // checked above even if state changes before this coroutine runs.
                            processPurchase(
                                errorState.subscribeAttempt,
                                shouldCallBy = true,
                                reconciliation = false,
                            )
                        }
                    } else if (errorState.isSubscriptionSupported.not() ||
                        errorState.subscribingFailedMultiCSAccount
                    ) {
                        // if not supported or error multi account reload data
                        scope.launch {
                            loadData()
                        }
                    } else if (!errorState.isLoading) {
                        // Reached with a loaded list, no recorded attempt, supported billing and
                        // no load running; error() throws IllegalStateException out of the
                        // consumeEach loop.
                        error("Retry when neither Loading data or process purchase failed")
                    }
                }

                UiEvent.OnRedirectToPlayStore -> {
                    Intents.openUriWithChooser(activityOwner.activity, Uri.parse("https://play.google.com/store"))
                }

                UiEvent.OnGoToWebsite -> {
                    activityOwner.activity.let { activity ->
                        val customTabsIntent = CustomTabsIntent.Builder().build()
                        // The subscribe page URL is the endpoint that ApiModule provides for this
                        // application followed by the link_subscribe string.
                        val link = com.fentevia.mobile.data.api.ApiModule().provideCsApiEndpoint(activity.application) + activity.getString(R.string.link_subscribe)
                        customTabsIntent.launchUrl(activity, Uri.parse(link))
                    }
                }

                // Both dismiss requests leave the screen through the activity's back handling.
                UiEvent.OnPlayMultiAccountDismissRequest,
                UiEvent.OnFeatureUnsupportedDismissRequest,
                -> activityOwner.activity.onBackPressed()

                // Clearing the error removes it from the errorMessages of HasSubscriptions on the
                // next mapping.
                UiEvent.OnErrorShown ->
                    state.update {
                        it.copy(
                            errorMessageState = null,
                        )
                    }
            }
        }
    }

    /**
     * Rebuilds the paywall in stages, each able to stop early with the reason in state: Play
     * billing support, owned Play purchases, the server product list, an early exit or
     * reconciliation when something is already owned, Play product details, then the subscription
     * rows. Failures reported by BillingManager results or thrown from loadPaywall become
     * errorMessageState entries instead of exceptions, except cancellation of this coroutine.
     */
    internal suspend fun loadData() {
        Timber.d("Loading Paywall data")
        // Resets the flags a previous run may have left; subscriptions and subscribeAttempt are
        // kept, so an earlier list stays visible as HasSubscriptions with isLoading true while
        // reloading.
        state.update {
            it.copy(
                isLoading = true,
                subscribingFailedMultiCSAccount = false,
                isSubscriptionSupported = true,
                errorMessageState = null,
            )
        }
        // A Failure hides the feature only for Unsupported, which messageResId maps to null, so no
        // error is set; other issues keep billing marked supported and show their message as
        // retryable. E.g. NoInternet shows the no-internet string, while Unsupported gives
        // SubscriptionFeatureNotSupported. The same handling repeats for queryPurchases and
        // queryProductDetails below.
        when (val result = billingManager.isSubscriptionSupported()) {
            is BillingManager.FeatureSupportedResult.Failure,
            -> {
                Timber.w(" isSubscriptionSupported failed with Billing issue ${result.billingIssue}")
                val issue = result.billingIssue
                val errorMessage = issue.messageResId()
                state.update {
                    it.copy(
                        isLoading = false,
                        isSubscriptionSupported = issue != BillingIssue.Unsupported,
                        errorMessageState = errorMessage?.let {
                            ErrorMessageState(it, true)
                        },
                    )
                }
                return
            }

            is BillingManager.FeatureSupportedResult.Success -> {
                if (result.isSupported.not()) {
                    Timber.w(" isSubscriptionSupported returned false")
                    state.update {
                        it.copy(
                            isLoading = false,
                            isSubscriptionSupported = false,
                        )
                    }
                    return
                }
            }
        }

        state.update {
            it.copy(
                isSubscriptionSupported = true,
            )
        }

        // On success the owned purchases are matched below against the server's Google product
        // ids.
        val purchasedItems = when (val result = billingManager.queryPurchases()) {
            is BillingManager.QueryPurchasesResult.Failure -> {
                Timber.w("getPurchasedItems failed with Billing issue ${result.billingIssue}")
                val issue = result.billingIssue
                val errorMessage = issue.messageResId()
                state.update {
                    it.copy(
                        isLoading = false,
                        isSubscriptionSupported = issue != BillingIssue.Unsupported,
                        errorMessageState = errorMessage?.let {
                            ErrorMessageState(it, true)
                        },
                    )
                }
                return
            }

            is BillingManager.QueryPurchasesResult.Success -> {
                result.purchases
            }
        }

        // HttpException is turned into an ApiHttpException through retrofit before
        // logAndGetErrorMessageRes picks the message; any other Exception goes to the same
        // function directly. Both errors are retryable.
        val paywallResponse = try {
            loadPaywall()
        } catch (e: HttpException) {
            val apiException = ApiHttpException.from(retrofit, e)
            state.update {
                it.copy(
                    isLoading = false,
                    errorMessageState = ErrorMessageState(
                        apiException.logAndGetErrorMessageRes(
                            "PaywallPresenter",
                            com.fentevia.mobile.paywall.R.string.paywall_loading_error,
                            true,
                            "Loading paywall",
                        ),
                        true,
                    ),
                )
            }
            return
        } catch (e: CancellationException) {
            coroutineContext.ensureActive()
            return
        } catch (e: Exception) {
            state.update {
                it.copy(
                    isLoading = false,
                    errorMessageState = ErrorMessageState(
                        e.logAndGetErrorMessageRes(
                            "PaywallPresenter",
                            com.fentevia.mobile.paywall.R.string.paywall_loading_error,
                            true,
                            "Loading paywall",
                        ),
                        true,
                    ),
                )
            }
            return
        }
        // In a new-purchase flow, any server product that isActive skips the paywall:
        // launchMembershipChange gets null and state is left loading.
        val csMember = paywallResponse.firstOrNull { it.isActive() }
        if (args.newPurchase && csMember != null) {
            Timber.d("Cs product already owned: ${csMember.id}")
            launcher.launchMembershipChange(null)
            return
        }

        // Only GOOGLE products have Play ids; this id list drives both purchase matching and the
        // details query.
        val googleItems = paywallResponse.filter { it.type() == PspType.GOOGLE }
        val googleProductId = googleItems.map {
            it.pspProductId()
        }
        Timber.d("Available Google Play Product Id: ${googleProductId.joinToString(",")}")
        // Takes the first owned purchase sharing any id with the paywall, e.g. ids [a, b] match a
        // purchase listing [b]; its token becomes activePurchaseToken.
        val purchasedItem = purchasedItems.firstOrNull { purchase ->
            purchase.productIds.any { googleProductId.contains(it) }
        }

        // Keeps every server product in server order, FENTEVIA ones included, as the source for
        // the rows.
        val csProducts = paywallResponse
        // A matching owned purchase in a new-purchase flow is sent to the server first, with
        // reconciliation true and shouldCallBy false. Success navigates inside processPurchase; a
        // state mismatch or a cancelled call returns PlaySubscriptionCancelled, and any other
        // result leaves state as processPurchase set it.
        if (args.newPurchase && purchasedItem != null) {
            Timber.d("Purchased Already owned: ${purchasedItem.productIds.firstOrNull()}")
            val result = processPurchase(
                GoogleSelectedProduct(purchasedItem),
                shouldCallBy = false,
                reconciliation = true,
            )
            // only a cancelled reconciliation goes on to load the offers
            if (result != ProcessPurchaseResult.PlaySubscriptionCancelled) {
                return
            }
        }

        val subscriptionsDetails = when (val result = billingManager.queryProductDetails(googleProductId)) {
            is BillingManager.QueryProductDetailsResult.Failure -> {
                Timber.w("querySubscriptionsDetails failed with Billing issue ${result.billingIssue}")
                val issue = result.billingIssue
                val errorMessage = issue.messageResId()
                state.update {
                    it.copy(
                        isLoading = false,
                        isSubscriptionSupported = issue != BillingIssue.Unsupported,
                        errorMessageState = errorMessage?.let {
                            ErrorMessageState(it, true)
                        },
                    )
                }
                return
            }

            is BillingManager.QueryProductDetailsResult.Success -> {
                result.subsDetails
            }
        }
        // An empty details list stops the load with a loading error marked not retryable; the
        // exception is only logged.
        if (subscriptionsDetails.isEmpty()) {
            val exception =
                IllegalStateException("Sku Details list is empty. Google play id requested: ${googleProductId.joinToString(",")}")
            Timber.d(exception)
            state.update {
                it.copy(
                    isLoading = false,
                    errorMessageState = ErrorMessageState(
                        com.fentevia.mobile.paywall.R.string.paywall_loading_error,
                        retryable = false,
                    ),
                )
            }
            return
        }

        // The rows are built inside the update lambda, which update may run more than once if
        // state changes meanwhile, so the mapping has no side effects.
        state.update {
            // isHighlight marks only index 0 of the whole server list, so if a FENTEVIA product
            // comes first no paid row is highlighted.
            val currentProductsUiModels = csProducts.mapIndexed { index, item ->
                when (item.type()) {
                    PspType.GOOGLE -> {
                        // The !! throws NullPointerException when Play returned no details for
                        // this product's id. Server name and summary are preferred, and Play's are
                        // used only when the server's are null; accent_color must come from the
                        // server.
                        val subDetail = subscriptionsDetails.firstOrNull { item.pspProductId() == it.productId }!!
                        SubscriptionUi(
                            name = item.name ?: subDetail.name,
                            description = item.summary ?: subDetail.description,
                            offers = subDetail.offers.map {
                                GoogleOfferUi(
                                    productId = subDetail.productId,
                                    planId = it.basePlanId,
                                    highlight = it.offerTags.contains("highlight"),
                                    offerId = it.offerId,
                                    offerToken = it.offerToken,
                                    pricingPhases = it.pricingPhases,
                                    sourceProduct = subDetail.sourceProduct,
                                )
                            },
                            accentColor = item.accent_color!!,
                            isActive = item.isActive(),
                            isHighlight = index == 0,
                            isCsFree = false,
                        )
                    }

                    // A FENTEVIA product needs name, summary, product id and accent colour
                    // from the server, or the non-null assertions throw.
                    PspType.FENTEVIA -> {
                        // Its single offer carries the product id and the fixed label "Free";
                        // isCsFree true moves the row to freeSubscription in toUiModel.
                        SubscriptionUi(
                            name = item.name!!,
                            description = item.summary!!,
                            offers = listOf(
                                CsFreeOfferUi(item.pspProductId()!!, "Free"),
                            ),
                            accentColor = item.accent_color!!,
                            isActive = item.isActive(),
                            isHighlight = index == 0,
                            isCsFree = true,
                        )
                    }

                    else -> error("PaywallPresenter Unsupported psptype: ${item.type()}")
                }
            }

            // activePurchaseToken is the matched purchase's token, or null when no owned purchase
            // matched.
            it.copy(
                isLoading = false,
                subscriptions = currentProductsUiModels,
                activePurchaseToken = purchasedItem?.token,
            )
        }
    }

    /**
     * validate runs before any field is read. Each analytics user property is forwarded with its
     * key asserted non-null, and products!! throws when absent; loadData turns any such throw into
     * a retryable loading error.
     */
    private suspend fun loadPaywall(): List<Product> {
        val response = service.getPaywall()
        response.validate()

        response.analytics_user_properties?.forEach { property ->
            analytics.setUserProperty(property.key!!, property.value)
        }
        return response.products!!
    }

    /**
     * errorMessage is a string resource id; retryable is copied into the UI's ErrorMessage by
     * toUiModel.
     */
    data class ErrorMessageState(val errorMessage: Int, val retryable: Boolean)

    /**
     * Outcome of processPurchase; loadData only tests for PlaySubscriptionCancelled, to decide
     * whether to keep loading after reconciliation.
     */
    sealed interface ProcessPurchaseResult {
        object Purchased : ProcessPurchaseResult
        object PlaySubscriptionCancelled : ProcessPurchaseResult
        object PurchaseError : ProcessPurchaseResult
        object PlayMultiCsAccountError : ProcessPurchaseResult
    }

    sealed class UiEvent {
        data class OnOfferClick(val selectedOffer: OfferUi) : UiEvent()

        data class OnManageSubClick(val sub: SubscriptionUi) : UiEvent()

        data object OnGoToWebsite : UiEvent()

        data object OnRetry : UiEvent()

        data object OnPlayMultiAccountDismissRequest : UiEvent()

        data object OnFeatureUnsupportedDismissRequest : UiEvent()

        data object OnErrorShown : UiEvent()

        data object OnRedirectToPlayStore : UiEvent()

        data object OnManageAccount : UiEvent()

        data object OnLogOut : UiEvent()
    }

    @Immutable
    sealed interface UiModel {
        data object Loading : UiModel
        data object SubscriptionFeatureNotSupported : UiModel
        data object PlayWithMultiCsAccount : UiModel

        data class LoadingSubscriptionsFailed(
            val errorMessages: List<ErrorMessage>,
        ) : UiModel

        data class HasSubscriptions(
            val isLoading: Boolean,
            val errorMessages: List<ErrorMessage>,
            val subscriptions: List<SubscriptionUi>,
            val freeSubscription: SubscriptionUi?,
        ) : UiModel
    }

    /**
     * Logs membership_payment_provider_flow_failed for Google Play. With isFree false,
     * billingIssue must be non-null or the !! throws. E.g. billingIssue NoInternet gives reason
     * "no_connection"; isFree true gives "subscription_already_owned" and ignores billingIssue.
     */
    internal fun logPaymentFailure(
        isFree: Boolean = false,
        billingIssue: BillingIssue? = null,
        productId: String? = null,
    ) {
        val eventBundle = Bundle(4).apply {
            putString("page", "getmembership_cart_page")
            if (productId != null) {
                putString("membership_product_id", productId)
            }
            putString("payment_provider_type", "google_play")

            if (isFree) {
                putString("reason", "subscription_already_owned")
            } else {
                putString(
                    "reason",
                    when (billingIssue!!) {
                        BillingIssue.Unsupported -> "google_play_billing_unsupported"
                        BillingIssue.NotAvailable -> "google_play_billing_unavailable"
                        BillingIssue.NoInternet -> "no_connection"
                        BillingIssue.Error -> "google_play_billing_error"
                    },
                )
            }
        }

        analytics.logEvent(eventBundle, "membership_payment_provider_flow_failed")
    }

    /**
     * Registers selectedProduct with the server, records the outcome in state and analytics, and
     * returns it. shouldCallBy only affects how a state mismatch is handled, and reconciliation is
     * only copied into analytics. already_subscribed ends like a success; a state mismatch returns
     * PlaySubscriptionCancelled; another account's subscription sets the multi-account flag; other
     * exceptions set a retryable subscribing error.
     */
    suspend fun processPurchase(
        selectedProduct: SelectedProduct,
        shouldCallBy: Boolean,
        reconciliation: Boolean,
    ): ProcessPurchaseResult {
        // Records the attempt so OnRetry can resubmit it, and clears any earlier error or
        // multi-account flag before the call.
        state.update {
            it.copy(
                isLoading = true,
                subscribeAttempt = selectedProduct,
                subscribingFailedMultiCSAccount = false,
                errorMessageState = null,
            )
        }

        // Only Google and Fentevia selections are accepted; anything else throws before any
        // request or event is logged.
        val paymentProviderType = when (selectedProduct) {
            is GoogleSelectedProduct -> "google_play"
            is CsSelectedProduct -> "fentevia"
            else -> error("Unsupported product type: ${selectedProduct.pspType}")
        }

        analytics.logEvent(
            bundleOf(
                "payment_provider_type" to paymentProviderType,
                "membership_product_id" to selectedProduct.productId,
                "reconciliation" to reconciliation.toString(),
            ),
            "membership_process_payment_token",
        )

        // Stays null when subscribe throws, which is how already_subscribed reaches the success
        // path below without a cs_id.
        var response: SubscribeResponse? = null
        try {
            // Only a Google selection carries a purchase token; a Fentevia selection sends
            // null.
            val purchaseToken = (selectedProduct as? GoogleSelectedProduct)?.purchasedItem?.token
            response = service.subscribe(
                SubscribeRequest(
                    psp_type = selectedProduct.pspType,
                    psp_product_id = selectedProduct.productId,
                    psp_token = purchaseToken,
                ),
            )
            // A throw from validate or logPaymentSuccess that is neither HttpException nor
            // CancellationException lands in the general Exception branch.
            response.validate(currentUserId)
            logPaymentSuccess(selectedProduct, reconciliation)
        } catch (e: HttpException) {
            val apiException = ApiHttpException.from(retrofit, e)
            val error = apiException.apiError
            if (error?.hasError("already_subscribed") == true) {
                // an existing subscription is handled like a completed purchase
                Timber.w("User is already subscribe")
                analytics.logEvent(
                    bundleOf(
                        "payment_provider_type" to paymentProviderType,
                        "membership_product_id" to selectedProduct.productId,
                        "reconciliation" to reconciliation.toString(),
                        "reason" to "already_subscribed",
                        "api_error_code" to "already_subscribed",
                        "api_error_message" to error.message,
                    ),
                    "membership_process_payment_token_failed",
                )
            } else if (error?.hasError("subscription_state_mismatch") == true) {
                // With shouldCallBy the mismatch is logged as an error and loading is cleared.
                // Without it, as in loadData's reconciliation, only a warning is logged and
                // isLoading stays true, because loadData carries on after
                // PlaySubscriptionCancelled.
                if (shouldCallBy) {
                    Timber.e(e, "Google Play Subscription token invalid")
                    state.update {
                        it.copy(
                            isLoading = false,
                        )
                    }
                } else {
                    Timber.w("Google Play Subscription subscription token invalid")
                }

                analytics.logEvent(
                    bundleOf(
                        "payment_provider_type" to paymentProviderType,
                        "membership_product_id" to selectedProduct.productId,
                        "reconciliation" to reconciliation.toString(),
                        "reason" to "subscription_state_mismatch",
                        "api_error_code" to "subscription_state_mismatch",
                        "api_error_message" to error.message,
                    ),
                    "membership_process_payment_token_failed",
                )
                return ProcessPurchaseResult.PlaySubscriptionCancelled
            } else if (error?.hasError("subscription_already_registered_to_another_user") == true) {
                Timber.w("Google Play account already used by another Fentevia user")

                // The flag makes toUiModel return PlayWithMultiCsAccount ahead of every other
                // model; OnRetry then reloads, and loadData clears the flag.
                state.update {
                    it.copy(
                        isLoading = false,
                        subscribingFailedMultiCSAccount = true,
                    )
                }
                analytics.logEvent(
                    bundleOf(
                        "payment_provider_type" to paymentProviderType,
                        "membership_product_id" to selectedProduct.productId,
                        "reconciliation" to reconciliation.toString(),
                        "reason" to "subscription_already_registered_to_another_user",
                        "api_error_code" to "subscription_already_registered_to_another_user",
                        "api_error_message" to error.message,
                    ),
                    "membership_process_payment_token_failed",
                )
                return ProcessPurchaseResult.PlayMultiCsAccountError
            } else {
                state.update {
                    it.copy(
                        isLoading = false,
                        errorMessageState = ErrorMessageState(
                            apiException.logAndGetErrorMessageRes(
                                "PaywallPresenter",
                                com.fentevia.mobile.paywall.R.string.paywall_subscribing_error,
                                true,
                                "setting subscription",
                            ),
                            true,
                        ),
                    )
                }

                // The reason is no_connection when isConnectionError says so, otherwise
                // unknown_error; api_error_code is the first error's code, or null when the server
                // sent none.
                analytics.logEvent(
                    bundleOf(
                        "payment_provider_type" to paymentProviderType,
                        "membership_product_id" to selectedProduct.productId,
                        "reconciliation" to reconciliation.toString(),
                        "reason" to when {
                            apiException.isConnectionError() -> "no_connection"
                            else -> "unknown_error"
                        },
                        "api_error_code" to error?.errors?.firstOrNull()?.code,
                        "api_error_message" to error?.message,
                    ),
                    "membership_process_payment_token_failed",
                )

                return ProcessPurchaseResult.PlayMultiCsAccountError
            }
        } catch (e: CancellationException) {
            analytics.logEvent(
                bundleOf(
                    "payment_provider_type" to paymentProviderType,
                    "membership_product_id" to selectedProduct.productId,
                    "reconciliation" to reconciliation.toString(),
                ),
                "membership_process_payment_token_cancel",
            )
            coroutineContext.ensureActive()
            return ProcessPurchaseResult.PlaySubscriptionCancelled
        } catch (e: Exception) {
            state.update {
                it.copy(
                    isLoading = false,
                    errorMessageState = ErrorMessageState(
                        e.logAndGetErrorMessageRes(
                            "PaywallPresenter",
                            com.fentevia.mobile.paywall.R.string.paywall_subscribing_error,
                            true,
                            "setting subscription",
                        ),
                        true,
                    ),
                )
            }
            analytics.logEvent(
                bundleOf(
                    "payment_provider_type" to paymentProviderType,
                    "membership_product_id" to selectedProduct.productId,
                    "reconciliation" to reconciliation.toString(),
                    "reason" to "unknown_error",
                ),
                "membership_process_payment_token_failed",
            )
            return ProcessPurchaseResult.PurchaseError
        }

        // Reached on success and after already_subscribed. A new-purchase flow navigates with the
        // response's cs_id, which is null after already_subscribed; otherwise an upgrade is
        // launched only when a response exists, and loadData refreshes the list. E.g. loadData's
        // reconciliation in a new-purchase flow navigates here and returns Purchased, so loadData
        // then stops.
        if (args.newPurchase) {
            launcher.launchMembershipChange(response?.cs_id)
        } else {
            if (response != null) {
                launcher.launchMembershipUpgrade(response.cs_id)
            }
            loadData()
        }
        return ProcessPurchaseResult.Purchased
    }

    /**
     * Called only after subscribe returned and validate passed; reconciliation is written as
     * "true" or "false".
     */
    private fun logPaymentSuccess(
        selectedProduct: SelectedProduct,
        reconciliation: Boolean,
    ) {
        val eventParams = Bundle(4).apply {
            putString("page", "getmembership_cart_page")
            putString("membership_product_id", selectedProduct.productId)

            // Provider type and order number are only written for Google purchases; a Fentevia
            // success logs neither.
            if (selectedProduct is GoogleSelectedProduct) {
                putString("payment_provider_type", "google_play")
                putString("payment_confirmation_number", selectedProduct.purchasedItem.orderId)
            }
            putString("reconciliation", reconciliation.toString())
        }
        analytics.logEvent(eventParams, "membership_payment_success")
    }

    /**
     * Flat screen state written by the presenter and by PurchaseEventCollector; toUiModel derives
     * the view model from it.
     */
    data class PaywallPresenterState(
        val isLoading: Boolean,
        val subscribeAttempt: SelectedProduct?,
        val subscribingFailedMultiCSAccount: Boolean,
        val isSubscriptionSupported: Boolean,
        val subscriptions: List<SubscriptionUi>,
        val errorMessageState: ErrorMessageState?,
        val activePurchaseToken: String?,
    ) {
        /**
         * Cases are tested in order, so the multi-account flag beats unsupported billing, which
         * beats the -1 error id, which beats a loaded list. E.g. isLoading false, no rows and an
         * error give LoadingSubscriptionsFailed; isLoading true with rows gives HasSubscriptions
         * with isLoading true; isLoading true with no rows gives Loading.
         */
        fun toUiModel(): UiModel = when {
            subscribingFailedMultiCSAccount -> UiModel.PlayWithMultiCsAccount
            isSubscriptionSupported.not() -> UiModel.SubscriptionFeatureNotSupported
            errorMessageState?.errorMessage == (-1) -> UiModel.Loading

            subscriptions.isNotEmpty() -> {
                val errorMessages = if (errorMessageState != null) {
                    listOf(
                        ErrorMessage(
                            messageId = errorMessageState.errorMessage,
                            retryable = errorMessageState.retryable,
                        ),
                    )
                } else {
                    emptyList()
                }

                // Only the first FENTEVIA row becomes freeSubscription; any further ones appear in
                // neither list.
                val freeSubscription = subscriptions.firstOrNull { it.isCsFree }
                val paidSubscriptions = subscriptions.filter {
                    it.isCsFree.not()
                }

                UiModel.HasSubscriptions(
                    isLoading = isLoading,
                    errorMessages = errorMessages,
                    subscriptions = paidSubscriptions,
                    freeSubscription = freeSubscription,
                )
            }

            isLoading.not() -> {
                // A finished load with no rows is expected to carry an error; without one, error()
                // throws IllegalStateException.
                errorMessageState ?: error("Paywall Ui model in impossible state: $this")
                UiModel.LoadingSubscriptionsFailed(
                    errorMessages = listOf(
                        ErrorMessage(
                            messageId = errorMessageState.errorMessage,
                            retryable = errorMessageState.retryable,
                        ),
                    ),
                )
            }

            else -> UiModel.Loading
        }
    }

    companion object
}

/**
 * Error and NotAvailable share the billing error text and NoInternet uses the general no-internet
 * string; the remaining issue, Unsupported, maps to null, which callers turn into no error
 * message.
 */
internal fun BillingManager.BillingIssue.messageResId(): Int? {
  return when (this) {
    BillingManager.BillingIssue.Error -> com.fentevia.mobile.paywall.R.string.paywall_google_play_billing_error
    BillingManager.BillingIssue.NotAvailable -> com.fentevia.mobile.paywall.R.string.paywall_google_play_billing_error
    BillingManager.BillingIssue.NoInternet -> R.string.error_connection_no_internet
    else -> null
  }
}
