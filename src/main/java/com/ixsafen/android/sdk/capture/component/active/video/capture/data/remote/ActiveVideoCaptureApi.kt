/*
 * Declares the Retrofit endpoint that uploads a recorded face-scan video as a multipart PUT. It
 * sends the video part together with type, metadata, signature and client nonce text parts, and
 * returns the parsed AVCUploadResponse as a single Rx emission.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.data.remote

import com.ixsafen.android.sdk.capture.component.active.video.capture.data.remote.model.AVCUploadResponse
import com.ixsafen.api.client.interceptor.API

import io.reactivex.rxjava3.core.Single

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Multipart
import retrofit2.http.PUT
import retrofit2.http.Part

internal interface ActiveVideoCaptureApi {

    @Multipart
    @API(version = "v3")
    @PUT(PROCESS_VIDEO_DATA_ENDPOINT)
    fun uploadFaceScan(
        @Part video: MultipartBody.Part,
        @Part("type") type: RequestBody,
        @Part("metadata") metadata: RequestBody,
        @Part("signature") signature: RequestBody,
        @Part("client_nonce") clientNonce: RequestBody,
    ): Single<AVCUploadResponse>

    companion object {
        // Relative path, resolved against the Retrofit base URL.
        private const val PROCESS_VIDEO_DATA_ENDPOINT = "biometrics/media"
    }
}
