package com.fentevia.mobile.ui.paywall

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each presenter state emitted upstream to its UI model.
class PaywallUiModelFlow(
    private val upstream: Flow<PaywallPresenter.PaywallPresenterState>
) : Flow<PaywallPresenter.UiModel> {

  /**
   * Each collect subscribes to upstream again, so mapping runs per collector and per emitted
   * state.
   */
  override suspend fun collect(collector: FlowCollector<PaywallPresenter.UiModel>) {
    upstream.collect(PaywallUiModelCollector(mapTo = collector))
  }
}
