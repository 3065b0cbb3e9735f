/*
 * Declares Retrofit suspend endpoints that export data for, deactivate, or delete the account of a
 * given user id. Each returns a bare Response<Unit>, so callers must check the HTTP status
 * themselves.
 */
package com.fentevia.api.cs.paywall

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

interface ManageAccountService {

    @POST("api/v4/users/{userId}/export_data")
    suspend fun exportData(
        @Path("userId") userId: String
    ): Response<Unit>

    @POST("api/v4/users/{userId}/deactivate")
    suspend fun deactivateUser(
        @Path("userId") userId: String
    ): Response<Unit>

    @DELETE("api/v4/users/{userId}")
    suspend fun deleteUser(
        @Path("userId") userId: String
    ): Response<Unit>

}
