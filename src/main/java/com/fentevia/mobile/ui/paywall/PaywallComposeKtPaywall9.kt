/*
 * Sends OnFeatureUnsupportedDismissRequest to the presenter each time it is called.
 */
package com.fentevia.mobile.ui.paywall

internal class PaywallComposeKtPaywall9(
  private val presenter: PaywallPresenter,
) : () -> Unit {
  override fun invoke() {
    presenter.events(PaywallPresenter.UiEvent.OnFeatureUnsupportedDismissRequest)
  }
}
