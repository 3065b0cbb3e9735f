/*
 * Adapts the AWS client's initialization callback to a SingleEmitter. Success passes through only
 * for guest or signed-out users, and every other outcome becomes an error.
 */
package com.fentevia.mobile.manager

import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserState
import com.amazonaws.mobile.client.UserStateDetails
import io.reactivex.SingleEmitter

class InitAwsCallback(private val emitter: SingleEmitter<UserStateDetails>) :
    Callback<UserStateDetails> {

    override fun onResult(result: UserStateDetails) {
        // A late callback after the subscriber has disposed is dropped.
        if (emitter.isDisposed) return
        // A signed-in state fails the chain.
        if (result.userState == UserState.GUEST || result.userState == UserState.SIGNED_OUT) {
            emitter.onSuccess(result)
        } else {
            emitter.onError(AwsManager.AwsException("UserState is not guest: ${result.userState}"))
        }
    }

    override fun onError(e: Exception) {
        if (emitter.isDisposed) return
        emitter.onError(e)
    }

}
