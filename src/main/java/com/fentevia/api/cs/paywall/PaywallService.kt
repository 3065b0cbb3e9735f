/*
 * Retrofit endpoints for the subscription paywall: a GET that lists subscription products filtered
 * to Google payment types, and a POST that sends a checkout request. Both return parsed bodies, so
 * a non-2xx reply throws instead of returning.
 */
package com.fentevia.api.cs.paywall

import com.fentevia.api.cs.paywall.model.PaywallResponse
import com.fentevia.api.cs.paywall.model.SubscribeRequest
import com.fentevia.api.cs.paywall.model.SubscribeResponse
import com.fentevia.api.util.Moshi
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface PaywallService {

    @GET("api/v4/commerce/products?category=subscription&psp_types=google")
    @Headers("Cache-Control: max-age=0")
    @Moshi
    suspend fun getPaywall(): PaywallResponse

    @POST("api/v4/commerce/checkout")
    @Moshi
    suspend fun subscribe(
        @Body request: SubscribeRequest
    ): SubscribeResponse

}
