/*
 * Sends a Google Pay token and the chosen currency to the server's pay verification call and turns
 * each outcome into a stream of results for the UI. PayWithGoogleTransformer maps each
 * GooglePayAction to InFlight, then Success or Failure. The singleton manager holds the service
 * API, and the key and payments client are field-injected after construction.
 */
package com.fentevia.mobile.ui.profile.verification

import com.fentevia.api.cs.FenteviaServiceAPI
import com.fentevia.api.cs.model.PayVerificationRequest
import com.fentevia.mobile.data.StripeKey
import com.fentevia.mobile.manager.Result
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentsClient
import com.elladex.rxtask.TaskSupplier
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GooglePayManager @Inject constructor(
  private val serviceApi: FenteviaServiceAPI
) {

  @field:StripeKey
  @Inject lateinit var stripeKey: String
  @Inject lateinit var paymentsClient: PaymentsClient

  // Supplies the "is ready to pay" task for the given request
  private class GooglePaySupportTaskSupplier<out T : Task<Any>> internal constructor(
    private val manager: GooglePayManager,
    private val request: IsReadyToPayRequest
  ) : TaskSupplier<Task<Boolean>> {
    /**
     * This reads paymentsClient through the manager on each call, so injection must have finished
     * first or the lateinit access throws.
     */
    override fun get(): Task<Boolean> {
      return manager.paymentsClient.isReadyToPay(request)
    }
  }

  data class GooglePayAction(
    val token: String,
    val selectedCurrency: String
  )

  sealed class GooglePayResult : Result() {
    object Success : GooglePayResult()
    object InFlight : GooglePayResult()
    data class Failure(val error: Throwable) : GooglePayResult()
  }

  class GooglePayException(message: String) : Exception(message)

  class PayWithGoogleTransformer<in Upstream, out Downstream>(
    private val manager: GooglePayManager
  ) :
    ObservableTransformer<GooglePayAction, GooglePayResult> {

    override fun apply(upstream: Observable<GooglePayAction>): ObservableSource<GooglePayResult> {
      return upstream
        .flatMap {
          manager.serviceApi.payVerification(PayVerificationRequest(it.token, it.selectedCurrency))
            .andThen(Observable.fromCallable { GooglePayResult.Success as GooglePayResult })
            .onErrorReturn { GooglePayResult.Failure(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(GooglePayResult.InFlight)
        }
    }
  }
}
