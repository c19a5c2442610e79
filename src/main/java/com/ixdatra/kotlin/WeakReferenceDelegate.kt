/*
 * Property delegate that holds its value only through a WeakReference, so reads give null once the
 * object is collected; setting null stores a reference to null.
 */
package com.ixdatra.kotlin

import androidx.annotation.Keep
import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

@Keep
internal class WeakReferenceDelegate<T> {
    private var reference: WeakReference<T>? = null

    constructor()

    constructor(value: T) {
        reference = WeakReference(value)
    }

    operator fun getValue(thisRef: Any, property: KProperty<*>): T? = reference?.get()

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        reference = WeakReference(value)
    }
}
