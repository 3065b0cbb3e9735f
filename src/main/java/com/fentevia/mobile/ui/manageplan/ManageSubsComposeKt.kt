/*
 * Renders the manage-subscription screen from a PaywallPresenter's UI model and sends user actions
 * back to it. ManageSubs collects the presenter's state and turns each callback into a UiEvent,
 * logging offer clicks to analytics before forwarding them. ManageSubsContent picks a body for
 * each UiModel case inside a themed Scaffold with a back-arrow top bar. For HasSubscriptions it
 * also overlays a snackbar for the first pending error and a blocking progress dialog.
 * SubscriptionsContent stacks the paid cards above the optional free card, and the preview
 * functions render each state with sample data.
 */
package com.fentevia.mobile.ui.manageplan

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.DialogProperties
import androidx.compose.runtime.collectAsState
import com.fentevia.api.cs.paywall.model.AccentColor
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.flow.FlowPath
import com.fentevia.mobile.playbilling.BillingManager
import com.fentevia.mobile.ui.ProgressDialog
import com.fentevia.mobile.ui.commonsubscriptions.CsFreeOfferUi
import com.fentevia.mobile.ui.commonsubscriptions.ErrorMessage
import com.fentevia.mobile.ui.commonsubscriptions.GoogleOfferUi
import com.fentevia.mobile.ui.commonsubscriptions.OfferUi
import com.fentevia.mobile.ui.commonsubscriptions.SubscriptionUi
import com.fentevia.mobile.ui.commonsubscriptions.errorContent
import com.fentevia.mobile.ui.commonsubscriptions.playWithMultiCsAccountContent
import com.fentevia.mobile.ui.commonsubscriptions.subsNotSupportedContent
import com.fentevia.mobile.ui.commonsubscriptions.subscriptionCard
import com.fentevia.mobile.ui.commonsubscriptions.themedByAccent
import com.fentevia.mobile.ui.LoadingAnimation
import com.fentevia.mobile.ui.paywall.PaywallPresenter
import com.fentevia.mobile.ui.paywall.PaywallPresenter.UiEvent
import com.fentevia.mobile.ui.paywall.PaywallPresenter.UiModel
import com.fentevia.mobile.ui.paywall.PaywallPresenter.UiModel.HasSubscriptions
import com.fentevia.mobile.ui.paywall.PaywallPresenter.UiModel.Loading
import com.fentevia.mobile.ui.paywall.PaywallPresenter.UiModel.LoadingSubscriptionsFailed
import com.fentevia.mobile.ui.paywall.PaywallPresenter.UiModel.PlayWithMultiCsAccount
import com.fentevia.mobile.ui.paywall.PaywallPresenter.UiModel.SubscriptionFeatureNotSupported
import com.fentevia.ui.theme.R
import com.google.accompanist.themeadapter.material.MdcTheme
import java.time.Period

/**
 * Holds no state of its own apart from the scaffold state, so the same UiModel always yields the
 * same screen. Every user action leaves through one of the callbacks, which lets the previews pass
 * no-op lambdas and a fake analytics object.
 */
@Composable
fun ManageSubsContent(
    viewState: UiModel,
    onUpClick: () -> Unit,
    onOfferClick: (OfferUi) -> Unit,
    onManageSubsClick: (SubscriptionUi) -> Unit,
    onRetryClick: () -> Unit,
    onLogoutClick: () -> Unit,
    onErrorShown: (Long) -> Unit,
    onPlayStoreClick: () -> Unit,
    onGoToWebsiteClick: () -> Unit,
    onFeatureUnsupportedDismissRequest: () -> Unit,
    onPlayMultiAccountDismissRequest: () -> Unit,
    analytics: Analytics
) {
    MdcTheme {
        Box {
            // Created once and shared by the Scaffold and by the snackbar effect below, so the
            // snackbar appears in this Scaffold's snackbar host.
            val scaffoldState = rememberScaffoldState()

            // The content lambda applies only the bottom inset from paddingValues to the body. For
            // LoadingSubscriptionsFailed it passes errorMessages.first(), which throws on an empty
            // list, so that state needs at least one message.
            Scaffold(
                scaffoldState = scaffoldState,
                topBar = {
                    TopAppBar(
                        title = {
                            Text(
                                text = stringResource(id = com.fentevia.mobile.paywall.R.string.pw_manage_subscription),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        },
                        navigationIcon = {
                            IconButton(
                                onClick = onUpClick
                            ) {
                                Icon(Icons.Default.ArrowBack, contentDescription = "")
                            }
                        },
                        backgroundColor = colorResource(id = R.color.cs_white)
                    )
                },
                backgroundColor = Color.Transparent,
                content = { paddingValues ->
                    val modifier = Modifier.padding(bottom = paddingValues.calculateBottomPadding())
                    when (viewState) {
                        is HasSubscriptions -> SubscriptionsContent(
                            modifier = modifier,
                            subscriptions = viewState.subscriptions,
                            ui = viewState.freeSubscription,
                            onOfferClick = onOfferClick,
                            onManageSubsClick = onManageSubsClick
                        )

                        is PlayWithMultiCsAccount -> playWithMultiCsAccountContent(
                            modifier = modifier,
                            onRetryClick = onRetryClick,
                            onLogoutClick = onLogoutClick,
                            onPlayStoreClick = onPlayStoreClick,
                            onDismissRequest = onPlayMultiAccountDismissRequest
                        )

                        is SubscriptionFeatureNotSupported -> subsNotSupportedContent(
                            modifier = modifier,
                            onGotoWebsiteClick = onGoToWebsiteClick,
                            onRetryClick = onRetryClick,
                            onDismissRequest = onFeatureUnsupportedDismissRequest,
                            analytics = analytics
                        )

                        is Loading -> LoadingAnimation(
                            modifier = modifier
                        )

                        is LoadingSubscriptionsFailed -> errorContent(
                            modifier = modifier,
                            errorMessage = viewState.errorMessages.first(),
                            analytics = analytics,
                            onRetryClick = onRetryClick
                        )

                        else -> {}
                    }
                }
            )

            // This second branch sits in the Box after the Scaffold, so the snackbar effect and
            // the progress dialog are layered over whichever body is shown. States other than
            // HasSubscriptions add nothing here.
            when (viewState) {
                is HasSubscriptions -> {
                    // Show the first pending error as a snackbar, offering a retry when it is retryable
                    if (viewState.errorMessages.isNotEmpty()) {
                        // Keyed on viewState, so the remembered message is read again each time a
                        // new model arrives. It stays the same across recompositions of an
                        // unchanged model.
                        val errorMessage = remember(viewState) { viewState.errorMessages.first() }
                        val message = stringResource(errorMessage.messageId)
                        val actionLabel = stringResource(com.fentevia.mobile.base.R.string.action_retry)
                        // rememberUpdatedState lets the running effect call the newest lambdas
                        // without restarting when the callers pass new instances.
                        val currentOnRetryClick by rememberUpdatedState(onRetryClick)
                        val currentOnErrorShown by rememberUpdatedState(onErrorShown)
                        // The effect restarts only when the resolved text, the action label or the
                        // scaffold state changes. A new model whose first error resolves to the
                        // same text keeps the snackbar that is already running.
                        LaunchedEffect(message, actionLabel, scaffoldState) {
                            // Suspends until the snackbar is dismissed or its action is tapped. A
                            // non-retryable error passes a null action label, so it shows no
                            // button and can only end with Dismissed.
                            val result = scaffoldState.snackbarHostState.showSnackbar(
                                message,
                                if (errorMessage.retryable) actionLabel else null,
                                SnackbarDuration.Short
                            )
                            // Retry is forwarded before the error is reported as shown, so the
                            // presenter receives OnRetry first.
                            if (result == SnackbarResult.ActionPerformed) {
                                currentOnRetryClick()
                            }
                            // Runs on both outcomes, dismissed or retried, handing back the
                            // error's randomBits to identify which message was shown.
                            currentOnErrorShown(errorMessage.randomBits)
                        }
                    }

                    // Both back press and outside taps are disabled, and onDismissRequest does
                    // nothing. The dialog therefore stays up until a new model arrives with
                    // isLoading false.
                    if (viewState.isLoading) {
                        ProgressDialog(
                            onDismissRequest = { },
                            text = stringResource(id = com.fentevia.mobile.paywall.R.string.paywall_subscribing_in_progress),
                            properties = DialogProperties(
                                dismissOnBackPress = false,
                                dismissOnClickOutside = false
                            )
                        )
                    }

                }

                else -> { /*DO NOTHING*/ }
            }
        }
    }
}

/**
 * Connects the stateless content to a presenter. Each callback becomes one UiEvent, except the up
 * arrow, which calls flow.goBack() directly.
 */
@Composable
fun ManageSubs(
    presenter: PaywallPresenter,
    flow: FlowPath,
    analytics: Analytics
) {
    // Inside with(presenter), both uiState and events resolve on the presenter.
    with(presenter){
        // collectAsState() with no initial value is the StateFlow overload, so the current value
        // is used at once and every later emission triggers recomposition.
        val viewState by uiState.collectAsState()

        // Both dismiss callbacks send OnFeatureUnsupportedDismissRequest. onErrorShown discards
        // the Long it receives and sends OnErrorShown.
        ManageSubsContent(
            viewState = viewState,
            onUpClick = { flow.goBack() },
            onOfferClick = { offer ->
                analytics.logEvent(
                    Bundle(6).apply {
                        // The Bundle was created with room for six entries, the most this block
                        // adds. It always adds page, product id and plan, and a Google Play offer
                        // also adds provider type, currency and offer id.
                        putString("page", "getmembership_cart_page")
                        putString("membership_product_id", offer.title)
                        putString("membership_plan", offer.subtitle)

                        // The smart cast to GoogleOfferUi gives access to pricingPhases and
                        // offerId. Other OfferUi kinds log only the three common keys.
                        if (offer is GoogleOfferUi) {
                            putString("payment_provider_type", "google_play")
                            // The currency comes from the first pricing phase, and first() throws
                            // if an offer has no phases. In the preview data, for example, that
                            // would be "USD".
                            putString(
                                "currency",
                                offer.pricingPhases.first().priceCurrencyCode
                            )
                            // The membership_offer key is omitted entirely when offerId is null,
                            // rather than stored as null.
                            offer.offerId?.let {
                                putString("membership_offer", it)
                            }
                        }
                    },
                    "membership_payment_provider_select"
                )
                events(UiEvent.OnOfferClick(offer))
            },
            onManageSubsClick = {
                events(UiEvent.OnManageSubClick(it))
            },
            onRetryClick = {
                events(UiEvent.OnRetry)
            },
            onLogoutClick = {
                events(UiEvent.OnLogOut)
            },
            onPlayStoreClick = {
                events(UiEvent.OnRedirectToPlayStore)
            },
            onGoToWebsiteClick = {
                events(UiEvent.OnGoToWebsite)
            },
            onFeatureUnsupportedDismissRequest = {
                events(UiEvent.OnFeatureUnsupportedDismissRequest)
            },
            onPlayMultiAccountDismissRequest = {
                events(UiEvent.OnFeatureUnsupportedDismissRequest)
            },
            analytics = analytics,
            onErrorShown = {
                events(UiEvent.OnErrorShown)
            }
        )
    }
}

/**
 * Every card gets the same two click callbacks, and each card decides which one it invokes.
 */
@Composable
fun SubscriptionsContent(
    onOfferClick: (OfferUi) -> Unit,
    onManageSubsClick: (SubscriptionUi) -> Unit,
    modifier: Modifier = Modifier,
    subscriptions: List<SubscriptionUi>,
    ui: SubscriptionUi?
) {
    // The Column is vertically scrollable, so any number of cards fits. It fills the space left
    // after the caller's modifier, which here carries the Scaffold's bottom inset.
    val scrollState = rememberScrollState()
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Cards follow the list order and each is wrapped in its own accent theme. An empty list
        // renders no paid cards.
        subscriptions.forEach { subscriptionUi ->
            themedByAccent(subscriptionUi.accentColor) {
                subscriptionCard(
                    ui = subscriptionUi,
                    onOfferClick = onOfferClick,
                    onManageSubsClick = onManageSubsClick,
                    modifier = Modifier.padding(dimensionResource(R.dimen.widget_gap))
                )
            }
        }

        // The free subscription, when present, is always the last card. When it is null, nothing
        // is added after the paid cards.
        ui?.let {
            themedByAccent(it.accentColor) {
                subscriptionCard(
                    ui = it,
                    onOfferClick = onOfferClick,
                    onManageSubsClick = onManageSubsClick,
                    modifier = Modifier.padding(dimensionResource(R.dimen.widget_gap))
                )
            }
        }
    }
}

//region PREVIEWS
@Preview
@Composable
fun PreviewLoadingAnimation() {
    // Draws the loading body on the theme background outside any Scaffold.
    LoadingAnimation(
        modifier = Modifier.background(
            MaterialTheme.colors.background,
            RectangleShape
        )
    )
}

@Preview
@Composable
fun PreviewLoadingError() {
    // The error body with a retryable message, showing the retry path.
    errorContent(
        modifier = Modifier.background(
            MaterialTheme.colors.background,
            RectangleShape
        ),
        errorMessage = ErrorMessage(
            messageId = com.fentevia.mobile.paywall.R.string.paywall_loading_error,
            randomBits = 1,
            retryable = true
        ),
        onRetryClick = {},
        analytics = FakeAnalytics()
    )
}

@Preview
@Composable
fun PreviewManageSubs() {
    // A paid subscription with a monthly and a yearly Google Play offer. Prices are in micros, so
    // 2_560_000 is 2.56 and 14_000_000 is 14. "P1M" and "P1Y" are ISO-8601 periods of one month
    // and one year.
    val basic = SubscriptionUi(
        "Fentevia Basic",
        "Unlimited Access to Fentevia",
        listOf(
            GoogleOfferUi(
                "",
                "",
                false,
                null,
                "token3",
                listOf(
                    BillingManager.PricingPhase(
                        billingCycleCount = 0,
                        billingPeriod = Period.parse("P1M"),
                        formattedPrice = "$2.56",
                        priceCurrencyCode = "USD",
                        priceAmountMicros = 2_560_000L,
                        recurrenceMode = BillingManager.RecurrenceMode.INFINITE_RECURRING
                    )
                ),
                ""
            ),
            GoogleOfferUi(
                "",
                "",
                false,
                null,
                "token4",
                listOf(
                    BillingManager.PricingPhase(
                        billingCycleCount = 0,
                        billingPeriod = Period.parse("P1Y"),
                        formattedPrice = "$14",
                        priceCurrencyCode = "USD",
                        priceAmountMicros = 14_000_000L,
                        recurrenceMode = BillingManager.RecurrenceMode.INFINITE_RECURRING
                    )
                ),
                ""
            )
        ),
        AccentColor.BLUE,
        true,
        false,
        false
    )
    // A free subscription with a single CsFreeOfferUi offer, passed below as freeSubscription so
    // it renders after the paid card.
    val free = SubscriptionUi(
        "Fentevia Free",
        "Limited Access to Fentevia",
        listOf(CsFreeOfferUi("fds", "fsd")),
        AccentColor.GREY,
        false,
        false,
        true
    )
    // Drives the full screen through HasSubscriptions with isLoading false and no errors. Neither
    // the snackbar effect nor the progress dialog runs, so only the top bar and the two cards
    // appear.
    ManageSubsContent(
        viewState = HasSubscriptions(
            isLoading = false,
            errorMessages = emptyList(),
            subscriptions = listOf(basic),
            freeSubscription = free
        ),
        analytics = FakeAnalytics(),
        onUpClick = {},
        onOfferClick = { _ -> },
        onManageSubsClick = {},
        onRetryClick = {},
        onPlayStoreClick = {},
        onLogoutClick = {},
        onErrorShown = {},
        onGoToWebsiteClick = {},
        onFeatureUnsupportedDismissRequest = {},
        onPlayMultiAccountDismissRequest = {}
    )
}

@Preview
@Composable
fun PreviewPlayWithMultiCsAccountContent() {
    // Renders the multi-account body directly with no-op callbacks.
    playWithMultiCsAccountContent(
        modifier = Modifier.background(
            MaterialTheme.colors.background,
            RectangleShape
        ),
        onRetryClick = {},
        onLogoutClick = {},
        onPlayStoreClick = {},
        onDismissRequest = {}
    )
}

@Preview
@Composable
fun PreviewSubsNotSupportedContent() {
    // Renders the unsupported-feature body directly with no-op callbacks and a fake analytics
    // object.
    subsNotSupportedContent(
        modifier = Modifier.background(
            MaterialTheme.colors.background,
            RectangleShape
        ),
        onGotoWebsiteClick = {},
        onRetryClick = {},
        onDismissRequest = {},
        analytics = FakeAnalytics()
    )
}

//endregion
