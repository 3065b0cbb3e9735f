/*
 * Receives lists of emails from an Rx stream, stores each on the presenter's emails field and,
 * when a view is attached, passes it to showLocationPredictions; errors are only logged.
 */
package com.fentevia.mobile.ui.setup

import io.reactivex.observers.DisposableObserver

import timber.log.Timber

internal class EmailsObserver(private val presenter: FacebookSignupExtraScreen.Presenter) : DisposableObserver<List<String>>() {

  override fun onNext(emails: List<String>) {
    if (isDisposed) {
      return
    }
    presenter.emails = emails
    val view = presenter.view ?: return
    view.showLocationPredictions(emails)
  }

  override fun onComplete() {
    // Do nothing
  }

  override fun onError(e: Throwable) {
    Timber.e(e, "Error loading emails")
  }
}
