/*
 * Gender preference values that Gson and Moshi map to the lowercase JSON strings shown.
 */
package com.fentevia.api.cs.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.moshi.Json;

public enum GenderPreference {
    @SerializedName("male") @Json(name = "male") MALE,
    @SerializedName("female") @Json(name = "female") FEMALE,
    @SerializedName("any") @Json(name = "any") ANY
}
