/*
 * Forwards a log-out click to the presenter as OnLogOut.
 */
package com.fentevia.mobile.ui.paywall

internal class PaywallComposeKtPaywall2(
  private val presenter: PaywallPresenter,
) : () -> Unit {
  override fun invoke() {
    presenter.events(PaywallPresenter.UiEvent.OnLogOut)
  }
}
