/*
 * Shares one lazily built Gson whose dates use a millisecond timestamp pattern with a zone offset.
 */
package com.ixdatra.internal.extensions

import com.google.gson.Gson
import com.google.gson.GsonBuilder

internal val gsonInstance: Gson by lazy(::createGson)

private fun createGson(): Gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create()

internal fun getGson(): Gson = gsonInstance
