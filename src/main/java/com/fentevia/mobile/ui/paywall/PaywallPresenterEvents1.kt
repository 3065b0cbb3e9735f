/*
 * Forwards every UI event into the presenter's event channel, using trySend so the call never
 * suspends.
 */
package com.fentevia.mobile.ui.paywall

class PaywallPresenterEvents1(private val presenter: PaywallPresenter) : (PaywallPresenter.UiEvent) -> Unit {
  override fun invoke(event: PaywallPresenter.UiEvent) {
    presenter.uiEventChannel.trySend(event)
  }
}
