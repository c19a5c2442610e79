/*
 * Declares the SDK's HTTP API as a Retrofit interface and hands out one shared implementation,
 * built through ApiServiceFactory on the first service() call and reused after.
 */
package com.ixdatra.api

import com.ixdatra.api.models.ApiResponse
import com.ixdatra.config.models.ConfigModel
import com.ixdatra.error.models.ErrorReport
import com.ixdatra.ping.models.PingRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The SDK's own API: its configuration, the ping and the error reports. */
internal object ApiClient {
    interface Service {
        /**
         * Paths are relative, so each endpoint resolves under the factory's base URL.
         */
        @GET("config")
        suspend fun fetchConfig(@Query("asset") asset: String): ApiResponse<ConfigModel>

        @POST("ping")
        suspend fun ping(@Body ping: PingRequest): ApiResponse<Any>

        @POST("error")
        suspend fun sendReport(@Body report: ErrorReport): ApiResponse<Any>
    }

    private val service by lazy { ApiServiceFactory.create(Service::class) }

    fun service(): Service = service
}
