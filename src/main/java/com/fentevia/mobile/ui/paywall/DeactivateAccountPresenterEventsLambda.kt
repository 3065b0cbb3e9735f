/*
 * Function object whose invoke forwards each event to the presenter's uiEvents using
 * non-suspending trySend.
 */
package com.fentevia.mobile.ui.paywall

internal class DeactivateAccountPresenterEventsLambda(
  private val presenter: DeactivateAccountPresenter
) : (DeactivateAccountPresenter.UiEvent) -> Unit {
  override fun invoke(event: DeactivateAccountPresenter.UiEvent) {
    presenter.uiEvents.trySend(event)
  }
}
