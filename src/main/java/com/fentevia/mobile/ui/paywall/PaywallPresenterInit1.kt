/*
 * Runs the presenter's loadData and suspends until that call completes.
 */
package com.fentevia.mobile.ui.paywall

class PaywallPresenterInit1(private val presenter: PaywallPresenter) {
  suspend operator fun invoke() {
    presenter.loadData()
  }
}
