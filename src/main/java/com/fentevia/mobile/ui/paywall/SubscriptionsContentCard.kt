/*
 * Wraps subscriptionCard for the paywall, forwarding offer clicks and adding padding from the
 * shared widget_gap dimension.
 */
package com.fentevia.mobile.ui.paywall

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.fentevia.mobile.ui.commonsubscriptions.OfferUi
import com.fentevia.mobile.ui.commonsubscriptions.SubscriptionUi
import com.fentevia.mobile.ui.commonsubscriptions.subscriptionCard
import com.fentevia.ui.theme.R

@Composable
internal fun SubscriptionsContentCard(
  subscription: SubscriptionUi,
  onOfferClick: (OfferUi) -> Unit,
) {
  // Manage clicks go to DidNotWork, so any manage callback from subscriptionCard throws
  // IllegalStateException. The single-value padding applies the widget_gap dimension on all four
  // sides.
  subscriptionCard(
    ui = subscription,
    onOfferClick = onOfferClick,
    onManageSubsClick = DidNotWork,
    modifier =
      Modifier.padding(
        dimensionResource(
          R.dimen.widget_gap,
        ),
      ),
  )
}
