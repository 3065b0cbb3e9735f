/*
 * Pairs an ActionType with Credentials in one parcelable request. The companion factories build
 * login or signup requests from raw fields. The instance methods derive a follow-up request with a
 * chosen action type, and they change only part of the current credentials through copy, so the
 * receiver itself is left as it was.
 */
package com.fentevia.api.cs.model.session

import android.os.Parcelable
import com.fentevia.api.cs.model.User
import kotlinx.parcelize.Parcelize

@Parcelize
data class SessionRequest(
  val actionType: ActionType,
  val credentials: Credentials,
) : Parcelable {
  companion object Factory {
    /**
     * The caller chooses the action type, and the credentials hold only the token.
     */
    fun create(
      actionType: ActionType,
      authToken: String?
    ) = SessionRequest(actionType, Credentials.create(authToken))

    /**
     * This overload always uses MANUAL_LOGIN.
     */
    fun create(
      email: String?,
      authToken: String?
    ) = SessionRequest(ActionType.MANUAL_LOGIN, Credentials.create(email, authToken))

    /**
     * This overload always uses MANUAL_SIGNUP, and mapbox and agreedWithTOSAndPP stay null.
     */
    fun create(
      firstName: String?,
      lastName: String?,
      email: String?,
      authToken: String?,
      birthday: String?,
      gender: User.Gender?
    ) = SessionRequest(
      ActionType.MANUAL_SIGNUP, Credentials.create(
        firstName,
        lastName,
        email,
        authToken,
        birthday,
        gender
      )
    )
  }

  /**
   * Mapbox is replaced even when it is null, with no fallback to the old value as in
   * Credentials.create. Every other credential field, including authToken, is kept.
   */
  fun createSignupRequest(
    actionType: ActionType,
    mapbox: String?,
    agreedWithTOSAndPP: Boolean
  ) =
    SessionRequest(
      actionType = actionType,
      credentials = credentials.copy(mapbox = mapbox, agreedWithTOSAndPP = agreedWithTOSAndPP)
    )

  /**
   * Names, email and gender are overwritten, nulls included. Only authToken, birthday and mapbox
   * survive from this request.
   */
  fun createSignupRequest(
    actionType: ActionType,
    firstName: String?,
    lastName: String?,
    email: String?,
    gender: User.Gender?,
    agreedWithTOSAndPP: Boolean
  ) =
    SessionRequest(
      actionType = actionType,
      credentials = credentials.copy(firstName = firstName, lastName = lastName, email = email, gender = gender,
        agreedWithTOSAndPP = agreedWithTOSAndPP)
    )
}
