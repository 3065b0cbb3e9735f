/*
 * Re-runs purchase processing for the subscribe attempt held in the given state snapshot, and
 * throws if that attempt is null.
 */
package com.fentevia.mobile.ui.paywall

class PaywallPresenterHandleUiEvent23(
  private val presenter: PaywallPresenter,
  private val state: PaywallPresenter.PaywallPresenterState,
) {
  suspend operator fun invoke() {
    presenter.processPurchase(
      state.subscribeAttempt!!,
      shouldCallBy = true,
      reconciliation = false,
    )
  }
}
