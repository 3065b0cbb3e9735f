/*
 * Triggers another paywall data load through the presenter's loadData call.
 */
package com.fentevia.mobile.ui.paywall

class PaywallPresenterHandleUiEvent24(private val presenter: PaywallPresenter) {
  suspend operator fun invoke() {
    presenter.loadData()
  }
}
