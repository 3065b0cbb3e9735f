/*
 * Holds a user's sign-in and profile fields as a parcelable value, and every field may be null.
 * Each factory overload fills only the fields one flow knows and leaves the rest null. The last
 * overload builds new credentials on top of existing ones by mixing kept and replaced values.
 */
package com.fentevia.api.cs.model.session

import android.os.Parcelable
import com.fentevia.api.cs.model.User
import kotlinx.parcelize.Parcelize

@Parcelize
data class Credentials(
  val firstName: String? = null,
  val lastName: String? = null,
  val email: String? = null,
  val authToken: String? = null,
  val birthday: String? = null,
  val gender: User.Gender? = null,
  val mapbox: String? = null,
  val agreedWithTOSAndPP: Boolean? = null,
) : Parcelable {
  companion object Factory {
    fun create(
      firstName: String?,
      lastName: String?,
      email: String?,
      authToken: String?,
      birthday: String?,
      gender: User.Gender?
    ) =
      Credentials(
        firstName = firstName,
        lastName = lastName,
        email = email,
        authToken = authToken,
        birthday = birthday,
        gender = gender,
        mapbox = null,
        agreedWithTOSAndPP = null
      )

    /**
     * Only authToken is set here, so the result carries a token and nothing else.
     */
    fun create(
      authToken: String?,
    ) =
      Credentials(
        firstName = null,
        lastName = null,
        email = null,
        authToken = authToken,
        birthday = null,
        gender = null,
        mapbox = null,
        agreedWithTOSAndPP = null
      )

    /**
     * Sets only email and authToken, and all profile fields stay null.
     */
    fun create(
      email: String?,
      authToken: String?
    ) =
      Credentials(
        firstName = null,
        lastName = null,
        email = email,
        authToken = authToken,
        birthday = null,
        gender = null,
        mapbox = null,
        agreedWithTOSAndPP = null
      )

    /**
     * Email, birthday and mapbox fall back to the values in credentials when the argument is null.
     * Gender and agreedWithTOSAndPP always take the argument, so a null gender clears an earlier
     * one. For example, a null birthday with credentials.birthday "b" keeps "b". Names and
     * authToken are always carried over unchanged.
     */
    fun create(
      credentials: Credentials,
      mapbox: String?,
      email: String?,
      birthday: String?,
      gender: User.Gender?,
      agreedWithTOSAndPP: Boolean
    ) =
      Credentials(
        firstName = credentials.firstName,
        lastName = credentials.lastName,
        email = email ?: credentials.email,
        authToken = credentials.authToken,
        birthday = birthday ?: credentials.birthday,
        gender = gender,
        mapbox = mapbox ?: credentials.mapbox,
        agreedWithTOSAndPP = agreedWithTOSAndPP,
      )
  }
}
