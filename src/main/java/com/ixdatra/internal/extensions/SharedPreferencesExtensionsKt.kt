/*
 * Adds SharedPreferences helpers that store objects as JSON strings, read them back, seed missing
 * strings and map absent booleans to null. The reified putJson and getJson pass T::class down to
 * the KClass overloads, which hand its Java class to JsonMapper as the Type; @PublishedApi lets
 * those inline callers reach the internal overloads. Neither direction throws on conversion
 * errors.
 */
package com.ixdatra.internal.extensions

import android.content.SharedPreferences
import com.ixdatra.IxdatraLog
import com.ixdatra.utils.JsonMapper
import java.lang.reflect.Type
import kotlin.reflect.KClass

/**
 * T::class carries no type arguments, so for a T such as List<Foo> only the raw List class reaches
 * JsonMapper.
 */
internal inline fun <reified T> SharedPreferences.Editor.putJson(key: String, value: T?): SharedPreferences.Editor =
    putJson(key = key, value = value, clazz = T::class)

/**
 * When conversion throws, the error is logged and the key is still written, with a null string.
 */
@PublishedApi
internal fun <T> SharedPreferences.Editor.putJson(key: String, value: T?, type: Type): SharedPreferences.Editor =
    putString(
        key, runCatching {
            JsonMapper.toJsonOrNull(value, type)
        }.onFailure {
            IxdatraLog.e("Failed to convert object to JSON", it)
        }.getOrNull(),
    )

@PublishedApi
internal fun <T> SharedPreferences.Editor.putJson(key: String, value: T?, clazz: KClass<*>) =
    putJson(key = key, value = value, type = clazz.java)

/**
 * Only a missing key runs init; the value is returned at once, and apply makes it visible to later
 * reads before the disk write finishes.
 */
@PublishedApi
internal fun SharedPreferences.getOrPutString(key: String, init: () -> String): String {
    var value = getString(key, null)
    if (value == null) {
        value = init()
        val editor = edit()
        editor.putString(key, value)
        editor.apply()
    }

    return value
}

internal fun SharedPreferences.Editor.putBooleanOrRemove(key: String, value: Boolean?): SharedPreferences.Editor =
    when (value) {
        null -> remove(key)
        else -> putBoolean(key, value) ?: remove(key)
    }

internal inline fun <reified T> SharedPreferences.getJson(key: String): T? = getJson(key = key, clazz = T::class)

@PublishedApi
internal fun <T> SharedPreferences.getJson(key: String, type: Type): T? =
    runCatching {
        getString(key, null)?.let { JsonMapper.fromJson<T>(it, type) }
    }.getOrNull()

@PublishedApi
internal fun <T> SharedPreferences.getJson(key: String, clazz: KClass<*>) = getJson<T>(key = key, type = clazz.java)

/**
 * Gives null for an absent key instead of defValue, so an absent key reads as null and a stored
 * false reads as false.
 */
internal fun SharedPreferences.getBooleanOrNull(key: String, defValue: Boolean) =
    when {
        contains(key) -> getBoolean(key, defValue)
        else -> null
    }
