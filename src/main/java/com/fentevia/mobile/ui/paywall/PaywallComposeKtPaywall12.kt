/*
 * Captures a paywall model and its callbacks as a composable lambda whose invoke renders Paywall
 * with them. No value is changed or wrapped on the way, so each callback reaches Paywall as it was
 * given.
 */
package com.fentevia.mobile.ui.paywall

import androidx.compose.runtime.Composable

import com.fentevia.mobile.Analytics
import com.fentevia.mobile.ui.commonsubscriptions.OfferUi

internal class PaywallComposeKtPaywall12(
  private val model: PaywallPresenter.UiModel,
  private val onLogOut: () -> Unit,
  private val onRetry: () -> Unit,
  private val onOfferSelected: (offer: OfferUi) -> Unit,
  private val onRedirectToPlayStore: () -> Unit,
  private val onErrorShown: (randomBits: Long) -> Unit,
  private val onGoToWebsite: () -> Unit,
  private val onFeatureUnsupportedDismissRequest: () -> Unit,
  private val onFeatureUnsupportedDismiss: () -> Unit,
  private val onSubscriptionDismiss: () -> Unit,
  private val analytics: Analytics,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // Each argument maps to the parameter of the same name, so renaming a field here needs the
    // matching Paywall parameter kept in step.
    Paywall(
      model = model,
      onLogOut = onLogOut,
      onRetry = onRetry,
      onOfferSelected = onOfferSelected,
      onRedirectToPlayStore = onRedirectToPlayStore,
      onErrorShown = onErrorShown,
      onGoToWebsite = onGoToWebsite,
      onFeatureUnsupportedDismissRequest = onFeatureUnsupportedDismissRequest,
      onFeatureUnsupportedDismiss = onFeatureUnsupportedDismiss,
      onSubscriptionDismiss = onSubscriptionDismiss,
      analytics = analytics
    )
  }
}
