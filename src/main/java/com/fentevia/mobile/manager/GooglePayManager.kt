package com.fentevia.mobile.manager

import com.fentevia.api.cs.FenteviaServiceAPI
import com.fentevia.mobile.data.StripeKey
import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import io.reactivex.ObservableTransformer
import org.json.JSONArray
import org.json.JSONObject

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
     * The Google Pay request for one card payment of totalPrice in currencyCode, tokenized for
     * Stripe with stripeKey.
     */
    fun createPaymentDataRequest(
        totalPrice: String,
        totalPriceStatus: String,
        countryCode: String,
        currencyCode: String,
        checkoutOption: String
    ): PaymentDataRequest {
        val tokenization = JSONObject()
            .put("type", "PAYMENT_GATEWAY")
            .put("parameters", JSONObject()
                .put("gateway", "stripe")
                .put("stripe:version", "2018-10-31")
                .put("stripe:publishableKey", stripeKey))
        val card = JSONObject()
            .put("type", "CARD")
            .put("parameters", JSONObject()
                .put("allowedAuthMethods", JSONArray().put("PAN_ONLY").put("CRYPTOGRAM_3DS"))
                .put("allowedCardNetworks", JSONArray().put("AMEX").put("DISCOVER").put("JCB").put("MASTERCARD").put("VISA")))
            .put("tokenizationSpecification", tokenization)
        val transaction = JSONObject()
            .put("totalPrice", totalPrice)
            .put("totalPriceStatus", totalPriceStatus)
            .put("countryCode", countryCode)
            .put("currencyCode", currencyCode)
            .put("checkoutOption", checkoutOption)
        val request = JSONObject()
            .put("apiVersion", 2)
            .put("apiVersionMinor", 0)
            .put("allowedPaymentMethods", JSONArray().put(card))
            .put("transactionInfo", transaction)
        return PaymentDataRequest.fromJson(request.toString())
    }

    /**
     * Pays each action's token with the server: InFlight, then Success or Failure.
     */
    fun payment(): ObservableTransformer<GooglePayAction, GooglePayResult> {
        val pay = PayVerificationFunction(this)
        return ObservableTransformer { upstream -> upstream.flatMap { pay(it) } }
    }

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
