/*
 * Turns the AWS mobile client's initialization callback into a coroutine result: a guest or
 * signed-out state resumes the continuation, and any other state or an error resumes it with
 * AwsException.
 */
package com.fentevia.mobile.image_upload

import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserState
import com.amazonaws.mobile.client.UserStateDetails
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class InitializeAwsCallback(
  private val continuation: Continuation<UserStateDetails>
) : Callback<UserStateDetails> {
  override fun onResult(result: UserStateDetails) {
    if (result.userState == UserState.GUEST || result.userState == UserState.SIGNED_OUT) {
      continuation.resume(result)
    } else {
      // Signed-in and all other states fail here, so the awaiting caller throws instead of
      // continuing.
      continuation.resumeWithException(
        AwsException(
          "UserState is not guest: ${result.userState}",
        )
      )
    }
  }

  override fun onError(e: Exception) {
    continuation.resumeWithException(AwsException(e))
  }
}
