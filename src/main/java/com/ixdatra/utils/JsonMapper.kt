/*
 * Thin wrappers over the Gson instance from getGson that convert between objects, maps and JSON
 * strings.
 */
package com.ixdatra.utils

import com.ixdatra.internal.extensions.getGson
import java.lang.reflect.Type
import kotlin.reflect.KClass

object JsonMapper {
    fun <T : Any> fromMap(
        map: Map<*, *>,
        clazz: KClass<T>
    ): T {
        // The map is serialized and then parsed as clazz, so its keys must match the target's
        // field names.
        val json = toJson(map, Map::class)
        return fromJson(json, clazz)
    }

    fun toJsonOrNull(
        obj: Any?,
        type: Type?
    ) = if(obj != null) toJson(obj, type) else null

    fun <T> fromJson(
        json: String,
        type: Type
    ): T {
        return getGson().fromJson(json, type)
    }

    fun <T : Any> fromJson(
        json: String,
        clazz: KClass<T>
    ): T {
        return fromJson(json, clazz.java)
    }

    fun toJson(
        obj: Any,
        clazz: KClass<*>
    ): String {
        return toJson(obj, clazz.java)
    }

    fun toJson(
        obj: Any,
        type: Type? = null
    ): String {
        // Without an explicit type, the runtime class is used, so Gson does not see the type
        // arguments of generic objects.
        return getGson().toJson(obj, type ?: obj::class.java)
    }
}
