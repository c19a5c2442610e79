/*
 * Lazily builds one shared Retrofit instance with Gson conversion, from which every API service is
 * created.
 */
package com.ixdatra.api

import com.ixdatra.Settings
import com.ixdatra.internal.extensions.getGson
import kotlin.reflect.KClass
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Makes the Retrofit services of the SDK's API, at [Settings.apiBaseUrl]. */
internal object ApiServiceFactory {
    private val retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(Settings.apiBaseUrl)
            .addConverterFactory(GsonConverterFactory.create(getGson()))
            .build()
    }

    fun <T : Any> create(service: KClass<T>): T = retrofit.create(service.java)
}
