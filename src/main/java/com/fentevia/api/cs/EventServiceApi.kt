/*
 * Retrofit interface that sends edited event details with PUT to the event path and returns the
 * EventDetails the server responds with.
 */
package com.fentevia.api.cs

import com.fentevia.api.cs.model.EventDetails
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

interface EventServiceApi {
    @PUT("api/v4/events/{id}")
    suspend fun editEvent(
        @Path("id") eventId: String,
        @Body eventDetails: EventDetails
    ): EventDetails
}
