/*
 * Builds Google Pay API version 2.0 JSON requests for card payments and turns payment tokens into
 * server verification results. isReadyToPay and createPaymentDataRequest share baseRequest and
 * cardPaymentMethod; only the payment request adds Stripe tokenization, which reads the injected
 * stripeKey, so field injection must have happened before it is called. payment() hands each
 * action to PayVerificationFunction, which calls serviceApi and reports progress as
 * GooglePayResult values.
 */
package com.fentevia.mobile.manager

import com.fentevia.api.cs.FenteviaServiceAPI
import com.fentevia.mobile.data.StripeKey
import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import org.json.JSONArray
import org.json.JSONObject

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GooglePayManager(val serviceApi: FenteviaServiceAPI) {

    @Inject
    @field:StripeKey
    lateinit var stripeKey: String

    @Inject
    lateinit var paymentsClient: PaymentsClient

    class REQUESTS

    /**
     * Whether Google Pay can pay by card on this device. The answer of the PaymentsClient task is
     * emitted once; a failed task is an error.
     */
    fun isReadyToPay(): Single<Boolean> = Single.create { emitter ->
        val request = IsReadyToPayRequest.fromJson(baseRequest()
            .put("allowedPaymentMethods", JSONArray().put(cardPaymentMethod(false)))
            .toString())
        // The request is sent anew on each subscription; a successful task whose result is null
        // counts as false.
        paymentsClient.isReadyToPay(request).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                emitter.onSuccess(task.result == true)
            } else {
                emitter.onError(task.exception ?: IllegalStateException("isReadyToPay failed"))
            }
        }
    }

    /**
     * The Google Pay request for one card payment of [totalPrice] in [currencyCode], tokenized by
     * Stripe with [stripeKey].
     */
    fun createPaymentDataRequest(
        totalPrice: String,
        totalPriceStatus: String,
        countryCode: String,
        currencyCode: String,
        checkoutOption: String
    ): PaymentDataRequest {
        // Values are copied as given; totalPrice stays a string such as "12.50" and is not parsed
        // here.
        val transactionInfo = JSONObject()
            .put("totalPrice", totalPrice)
            .put("totalPriceStatus", totalPriceStatus)
            .put("countryCode", countryCode)
            .put("currencyCode", currencyCode)
            .put("checkoutOption", checkoutOption)
        return PaymentDataRequest.fromJson(baseRequest()
            .put("allowedPaymentMethods", JSONArray().put(cardPaymentMethod(true)))
            .put("transactionInfo", transactionInfo)
            .toString())
    }

    /**
     * Pays each action's token with the server: InFlight, then Success or Failure.
     */
    fun payment(): ObservableTransformer<GooglePayAction, GooglePayResult> {
        val pay = PayVerificationFunction(this)
        // flatMap runs verifications for overlapping actions concurrently, so their results may
        // interleave; PayVerificationFunction turns errors into Failure, so one failed payment
        // does not end the stream.
        return ObservableTransformer { upstream -> upstream.flatMap { pay(it) } }
    }

    private fun baseRequest(): JSONObject = JSONObject()
        .put("apiVersion", 2)
        .put("apiVersionMinor", 0)

    private fun cardPaymentMethod(withTokenization: Boolean): JSONObject {
        // Both requests accept the same two auth methods and five card networks.
        val parameters = JSONObject()
            .put("allowedAuthMethods", JSONArray().put("PAN_ONLY").put("CRYPTOGRAM_3DS"))
            .put("allowedCardNetworks", JSONArray().put("AMEX").put("DISCOVER").put("JCB").put("MASTERCARD").put("VISA"))
        val method = JSONObject().put("type", "CARD").put("parameters", parameters)
        // Readiness checks omit tokenization; with it, the Stripe gateway gets the publishable
        // key, and reading an uninjected stripeKey throws UninitializedPropertyAccessException.
        if (withTokenization) {
            method.put("tokenizationSpecification", JSONObject()
                .put("type", "PAYMENT_GATEWAY")
                .put("parameters", JSONObject()
                    .put("gateway", "stripe")
                    .put("stripe:version", "2018-10-31")
                    .put("stripe:publishableKey", stripeKey)))
        }
        return method
    }

    /**
     * Failure carries the error as data so result streams don't terminate on it.
     */
    sealed class GooglePayResult : Result() {
        object Success : GooglePayResult()
        object InFlight : GooglePayResult()
        data class Failure(val error: Throwable) : GooglePayResult()
    }

    data class GooglePayAction(val token: String, val selectedCurrency: String)

    class GooglePayException(@JvmField val status: Status) :
        Exception(status.toString())

}
