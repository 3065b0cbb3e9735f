/*
 * Retrofit interface that uploads a Photo with POST into one user's album and suspends until the
 * server returns the resulting Photo.
 */
package com.fentevia.api.cs

import com.fentevia.api.cs.model.Photo
import com.fentevia.api.util.Moshi
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface ProfileServiceApi {

    @Moshi
    @POST("api/v3.2/users/{userId}/albums/{albumId}/photos")
    suspend fun postPhoto(
        @Path("userId") userId: String,
        @Path("albumId") albumId: String,
        @Body photoUpload: Photo,
    ): Photo

}
