/*
 * Delegates to the presenter's handleUiEvent and suspends until that call returns.
 */
package com.fentevia.mobile.ui.paywall

class PaywallPresenterInit3(private val presenter: PaywallPresenter) {
  suspend operator fun invoke() {
    presenter.handleUiEvent()
  }
}
