/*
 * Maps each PaywallPresenterState it receives to its UiModel with toUiModel and passes the model
 * on to mapTo, in order.
 */
package com.fentevia.mobile.ui.paywall

import kotlinx.coroutines.flow.FlowCollector

class PaywallUiModelCollector(
    private val mapTo: FlowCollector<PaywallPresenter.UiModel>
) : FlowCollector<PaywallPresenter.PaywallPresenterState> {

  override suspend fun emit(value: PaywallPresenter.PaywallPresenterState) {
    val model = value.toUiModel()
    mapTo.emit(model)
  }
}
