/*
 * Composable that passes all its arguments unchanged, in the same order, to SubscriptionsContent.
 */
package com.fentevia.mobile.ui.paywall

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.fentevia.mobile.Analytics
import com.fentevia.mobile.ui.commonsubscriptions.OfferUi
import com.fentevia.mobile.ui.commonsubscriptions.SubscriptionUi

@Composable
private fun SubscriptionsContentLambda(
  analytics: Analytics,
  viewItem: (OfferUi) -> Unit,
  modifier: Modifier,
  content: List<SubscriptionUi>,
  skipButtonLambda: SubscriptionUi?
) {
  // skipButtonLambda here is a nullable SubscriptionUi, not a composable, and is handed on as is.
  return SubscriptionsContent(analytics, viewItem, modifier, content, skipButtonLambda)
}
