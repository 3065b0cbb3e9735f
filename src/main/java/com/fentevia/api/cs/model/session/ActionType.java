/*
 * Enum of session action kinds whose constants are read and written as snake_case JSON names under
 * both Gson and Moshi; GOOGLE_CONNECT_AUTH_CODE maps to google_connect_authorization, not a name
 * built from the constant.
 */
package com.fentevia.api.cs.model.session;

import com.google.gson.annotations.SerializedName;
import com.squareup.moshi.Json;

public enum ActionType {
  @SerializedName("manual_login") @Json(name = "manual_login") MANUAL_LOGIN,
  @SerializedName("manual_signup") @Json(name = "manual_signup") MANUAL_SIGNUP,
  @SerializedName("facebook_connect") @Json(name = "facebook_connect") FACEBOOK_CONNECT,
  @SerializedName("google_connect_audience") @Json(name = "google_connect_audience")
  GOOGLE_CONNECT_AUDIENCE,
  @SerializedName("google_connect_authorization") @Json(name = "google_connect_authorization")
  GOOGLE_CONNECT_AUTH_CODE
}
