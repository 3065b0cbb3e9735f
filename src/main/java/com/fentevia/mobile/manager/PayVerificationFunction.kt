/*
 * Sends one Google Pay token and its currency to the server for verification and emits InFlight at
 * once, then Success when the call completes or Failure carrying its error; the last two are
 * delivered on the main thread, never as a stream error.
 */
package com.fentevia.mobile.manager

import com.fentevia.api.cs.model.PayVerificationRequest

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class PayVerificationFunction(val manager: GooglePayManager) :
    (GooglePayManager.GooglePayAction) -> Observable<GooglePayManager.GooglePayResult> {

    override fun invoke(action: GooglePayManager.GooglePayAction): Observable<GooglePayManager.GooglePayResult> {
        return manager.serviceApi.payVerification(
            PayVerificationRequest(action.token, action.selectedCurrency)
        ).andThen(
            Observable.fromCallable<GooglePayManager.GooglePayResult> { GooglePayManager.GooglePayResult.Success }
        ).onErrorReturn { GooglePayManager.GooglePayResult.Failure(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(GooglePayManager.GooglePayResult.InFlight)
    }
}
