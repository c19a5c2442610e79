/*
 * Declares the Retrofit endpoints for consent: one posts a consent update, the other fetches
 * consent settings.
 */
package com.ixdatra.consent.api

import com.ixdatra.api.models.ApiResponse
import com.ixdatra.consent.models.ConsentRequest
import com.ixdatra.consent.models.ConsentSettings
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ConsentApi {
    @POST("consent/update")
    suspend fun updateConsent(@Body consentRequest: ConsentRequest): ApiResponse<Any>

    /**
     * Asset and locale are sent as query parameters, and the settings come back wrapped in
     * ApiResponse.
     */
    @GET("consent/settings")
    suspend fun fetchSettings(
        @Query("asset") asset: String,
        @Query("locale") locale: String,
    ): ApiResponse<ConsentSettings>
}
