/*
 * Describes the Retrofit endpoints the SDK calls. They fetch location-request and
 * network-diagnostics config, list diagnostics servers for a position and cell, and post a
 * data-wipe request. Every method suspends, so callers must run it inside a coroutine. The wipe
 * call returns a Response so that callers can read the HTTP status themselves.
 */
package com.pelmelix.m2sdk.network

import com.pelmelix.m2sdk.data_collection.ServerWipeResponse
import com.pelmelix.m2sdk.data_collection.wipePostObject
import com.pelmelix.m2sdk.speed_test.NDTConfig
import com.pelmelix.m2sdk.speed_test.NDTServers
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface AppCommApi {

    /**
     * The return type is Any, so the body comes back untyped and callers must interpret it.
     */
    @GET("locationRequest/config")
    suspend fun requestLocationRequestConfig(
        @Query("deviceId") deviceId: Int,
        @Query("companyId") companyId: Int,
        @Query("packageName") packageName: String,
        @Query("sdkVersion") sdkVersion: String,
    ): Any

    /**
     * Retrofit leaves null query parameters out of the URL, so an unknown location or operator
     * code is simply dropped from the request.
     */
    @GET("networkDiagnostics/config")
    suspend fun getNDTConfig(
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
        @Query("mcc") mcc: Int?,
        @Query("mnc") mnc: Int?,
        @Query("packageName") packageName: String?,
        @Query("sdkVersion") sdkVersion: String?
    ): NDTConfig?

    @GET("networkDiagnostics/servers")
    suspend fun getNDTServers(
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
        @Query("mcc") mcc: Int?,
        @Query("mnc") mnc: Int?,
        @Query("lteci") lteCi: Int?,
        @Query("cid") cid: Int?,
        @Query("lac") lac: Int?,
        @Query("systemid") systemId: Int?,
        @Query("networkid") networkId: Int?,
        @Query("basestationid") baseStationId: Int?
    ): NDTServers?

    @POST("api/gdpr/delete")
    suspend fun requestDataWipe(
        @Body user: wipePostObject
    ): Response<ServerWipeResponse>

}
