/*
 * Collects the billing manager's billing state stream into a PurchaseEventCollector bound to the
 * presenter, and suspends for as long as the stream runs.
 */
package com.fentevia.mobile.ui.paywall

class PaywallPresenterInit2(private val presenter: PaywallPresenter) {
  suspend operator fun invoke() {
    // Listen for new purchases.
    presenter.billingManager
      .observeBillingState()
      .collect(PurchaseEventCollector(presenter))
  }
}
