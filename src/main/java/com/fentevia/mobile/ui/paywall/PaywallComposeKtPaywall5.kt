/*
 * Ignores the given error id and sends OnErrorShown to the presenter.
 */
package com.fentevia.mobile.ui.paywall

internal class PaywallComposeKtPaywall5(
  private val presenter: PaywallPresenter,
) : (Long) -> Unit {
  override fun invoke(errorId: Long) {
    presenter.events(PaywallPresenter.UiEvent.OnErrorShown)
  }
}
