/*
 * Runs the Google Pay step of getting verified. handleUiEvent turns view events into payment
 * actions or alert acknowledgements and pushes the results into eventRelay. The scan set up in
 * onEnterScope folds those results into the UiModel that the view reads through stateObservable.
 * onEnterScope must run before stateObservable is read, and onExitScope disposes the payment
 * subscription. requestLoadPayment opens the payment sheet on a separate path that does not go
 * through the relay.
 */
package com.fentevia.mobile.ui.profile.verification

import android.app.Activity
import android.view.View
import androidx.annotation.StringRes
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.R
import com.fentevia.mobile.manager.GooglePayManager
import com.fentevia.mobile.mortar.MortarScope
import com.fentevia.mobile.ui.AlertDisplayedResult
import com.fentevia.mobile.ui.MainActivityBlueprint
import com.fentevia.mobile.ui.UiEvent
import com.fentevia.mobile.ui.base.BaseViewPresenter
import com.fentevia.mobile.util.bufferPool
import com.google.android.gms.wallet.AutoResolveHelper
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class GetVerifiedGooglePayPresenter(app: CsApp,
                                    mainPresenter: MainActivityBlueprint.Presenter,
                                    val googlePayManager: GooglePayManager
) : BaseViewPresenter<GetVerifiedGooglePayView>(app, mainPresenter) {

  /**
   * Reading this before onEnterScope assigns it throws UninitializedPropertyAccessException.
   */
  lateinit var stateObservable: Observable<UiModel>
  /**
   * Starts empty so onExitScope can dispose it even if no payment ran; each PayEvent replaces it
   * with the newest subscription.
   */
  var paymentDisposable: Disposable = Disposables.empty()
  /**
   * Typed as Any, so the scan treats any value it doesn't recognise as a no-op.
   */
  val eventRelay = PublishRelay.create<Any>()

  override fun onEnterScope(scope: MortarScope) {
    super.onEnterScope(scope)

    // Folds every result pushed to the relay into the current UI state; the latest state is replayed to new subscribers.
    stateObservable = eventRelay
        .scan(UiModel()) { model, result ->
          when (result) {
            is GooglePayManager.GooglePayResult.InFlight -> {
              // Clears a previous failure so a retry doesn't keep showing the old error while in
              // flight.
              return@scan model.copy(paymentInProgress = true, paymentError = null)
            }
            is GooglePayManager.GooglePayResult.Success -> {
              // paymentError is kept as it is; it is null here only if an InFlight came before
              // this Success.
              return@scan model.copy(paymentInProgress = false, paymentSuccess = true)
            }
            is GooglePayManager.GooglePayResult.Failure -> {
              // A failure sets both the inline error and a one-shot alert. The alert stays until
              // AlertDisplayedResult clears it, but paymentError remains until the next InFlight.
              val error = application.getString(R.string.getverified_google_pay_error)
              return@scan model.copy(paymentInProgress = false, paymentError = error,
                  alertMessage = AlertMessage(R.string.getverified_google_pay_error, error))
            }
            is AlertDisplayedResult -> {
              return@scan model.copy(alertMessage = null)
            }
            else -> {
              // Unmatched results still emit, repeating the current model.
              return@scan model
            }
          }
        }
        .replay(1)
        .autoConnect()
  }

  override fun onExitScope() {
    super.onExitScope()

    // Stops payment results from reaching the relay after the scope is gone.
    paymentDisposable.dispose()
  }

  /**
   * Opens the Google Pay sheet for the bound view's price. The result comes back to the activity
   * with request code 2000, where the view picks it up.
   */
  fun requestLoadPayment(activity: Activity) {
    val args = getView().args
    val request = googlePayManager.createPaymentDataRequest(args.amount, "FINAL", args.countryCode, args.currency, "DEFAULT")
    AutoResolveHelper.resolveTask(googlePayManager.paymentsClient.loadPaymentData(request), activity, 2000)
  }

  fun handleUiEvent(event: UiEvent) {
    when (event) {
      is PayEvent -> {
        // Runs one GooglePayAction through the manager's transformer and feeds every result into
        // the relay, where the scan folds it; errors go to bufferPool instead.
        paymentDisposable = Observable.just<GooglePayManager.GooglePayAction>(GooglePayManager.GooglePayAction(event.amount, event.selectedCurrency))
            .compose(googlePayManager.payment())
            .subscribe(eventRelay, bufferPool)
      }
      is UiEvent.OnAlertDisplayedEvent -> {
        // Without this, replay(1) would show the same alert again to every new subscriber.
        eventRelay.accept(AlertDisplayedResult())
      }
      else -> {
        // Only PayEvent and OnAlertDisplayedEvent are accepted; any other event crashes.
        throw IllegalStateException("Unsupported UiEvent: $event")
      }
    }
  }

  /**
   * The default values form the idle state that seeds the scan.
   */
  data class UiModel(
      val paymentInProgress: Boolean = false,
      val paymentError: String? = null,
      val paymentSuccess: Boolean = false,
      val alertMessage: AlertMessage? = null
  )

  class Args(val currency: String,
             val countryCode: String,
             val amount: String
  )

  data class AlertMessage(
      val messageRes: Int,
      val message: String,
      val duration: Int = 0,
      @StringRes val action: Int? = null,
      val actionListener: View.OnClickListener? = null
  )

  class PayEvent(
      val amount: String,
      val selectedCurrency: String
  ) : UiEvent()
}
