/*
 * Retrofit interface whose two GET calls take the address at call time, returning either the raw
 * video body or a parsed index response.
 */
package com.ixsafen.android.sdk.capture.ui.camera.liveness.intro

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

internal interface LivenessIntroVideoAPI {

    @GET
    fun getLivenessIntroVideo(@Url url: String): Observable<ResponseBody>

    @GET
    fun getLivenessIntroVideosIndex(@Url url: String): Observable<LivenessIntroVideoIndexResponse>
}
