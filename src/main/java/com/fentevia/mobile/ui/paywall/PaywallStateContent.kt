/*
 * Picks the paywall body for the current PaywallPresenter.UiModel: a loading animation, the
 * subscription list, an error with retry, a multi-account notice, or a feature-not-supported
 * notice. Every branch pads only its bottom edge, using the Scaffold's bottom inset, so it clears
 * the bottom bar.
 */
package com.fentevia.mobile.ui.paywall

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.ui.commonsubscriptions.OfferUi
import com.fentevia.mobile.ui.commonsubscriptions.errorContent
import com.fentevia.mobile.ui.commonsubscriptions.playWithMultiCsAccountContent
import com.fentevia.mobile.ui.commonsubscriptions.subsNotSupportedContent
import com.fentevia.mobile.ui.LoadingAnimation

@Composable
internal fun PaywallStateContent(
    viewState: PaywallPresenter.UiModel,
    onRetryClick: () -> kotlin.Unit,
    onPlayStoreClick: () -> kotlin.Unit,
    onGoToWebsiteClick: () -> kotlin.Unit,
    onPlayMultiAccountDismissRequest: () -> kotlin.Unit,
    onFeatureUnsupportedDismissRequest: () -> kotlin.Unit,
    onLogout: () -> kotlin.Unit,
    analytics: Analytics,
    onOfferClick: (OfferUi) -> kotlin.Unit,
    paddingValues: PaddingValues
) {
    // Any state without a branch here falls to else and draws nothing.
    when (viewState) {
        is PaywallPresenter.UiModel.Loading -> {
            // Because the effect is keyed on analytics, the loading event is logged once each time
            // the Loading state enters composition, not on every recomposition.
            LaunchedEffect(analytics) {
                analytics.logSimpleEvent("getmembership_page_loading")
            }
            LoadingAnimation(
                modifier = Modifier
                    .padding(bottom = paddingValues.calculateBottomPadding())
            )
        }
        is PaywallPresenter.UiModel.HasSubscriptions -> {
            // The subscription list and the optional free subscription are passed on as given.
            SubscriptionsContent(
                subscriptions = viewState.subscriptions,
                freeSubscription = viewState.freeSubscription,
                analytics = analytics,
                onOfferClick = onOfferClick,
                modifier = Modifier
                    .padding(bottom = paddingValues.calculateBottomPadding())
            )
        }
        is PaywallPresenter.UiModel.LoadingSubscriptionsFailed -> {
            // Only the first error message is shown. errorMessages must be non-empty, or first()
            // throws.
            errorContent(
                analytics,
                Modifier
                    .padding(bottom = paddingValues.calculateBottomPadding()),
                viewState.errorMessages.first(),
                onRetryClick
            )
        }
        // PlayWithMultiCsAccount and SubscriptionFeatureNotSupported are matched by equality
        // rather than with is, so each is a single object. The callbacks are passed positionally
        // and must match the order of the callee's parameters.
        PaywallPresenter.UiModel.PlayWithMultiCsAccount -> {
            playWithMultiCsAccountContent(
                Modifier
                    .padding(bottom = paddingValues.calculateBottomPadding()),
                onRetryClick,
                onPlayStoreClick,
                onLogout,
                onPlayMultiAccountDismissRequest
            )
        }
        // Going to the website, retrying and dismissing each have their own callback, and the
        // analytics instance is passed through to this content.
        PaywallPresenter.UiModel.SubscriptionFeatureNotSupported -> {
            subsNotSupportedContent(
                Modifier
                    .padding(bottom = paddingValues.calculateBottomPadding()),
                onGoToWebsiteClick,
                onRetryClick,
                onFeatureUnsupportedDismissRequest,
                analytics
            )
        }
        else -> {}
    }
}
