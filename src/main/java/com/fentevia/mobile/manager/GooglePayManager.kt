package com.fentevia.mobile.manager

import com.fentevia.api.cs.FenteviaServiceAPI
import com.fentevia.mobile.data.StripeKey
import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.PaymentsClient

import javax.inject.Inject
import javax.inject.Singleton

/**
 * serviceApi comes through the constructor. The lateinit fields are set afterwards by member
 * injection, and reading them earlier throws.
 */
@Singleton
class GooglePayManager(val serviceApi: FenteviaServiceAPI) {

    @Inject
    @field:StripeKey
    lateinit var stripeKey: String

    @Inject
    lateinit var paymentsClient: PaymentsClient

    class REQUESTS

    /**
     * A verification run emits InFlight first, then its outcome.
     */
    sealed class GooglePayResult : Result() {
        object Success : GooglePayResult()
        object InFlight : GooglePayResult()
        data class Failure(val error: Throwable) : GooglePayResult()
    }

    data class GooglePayAction(val token: String, val selectedCurrency: String)

    /**
     * The message is the Status text.
     */
    class GooglePayException(val status: Status) :
        Exception(status.toString())

}
