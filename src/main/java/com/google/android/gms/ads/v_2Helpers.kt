package com.google.android.gms.ads

import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import android.view.Display

import androidx.fragment.app.y0

import com.brivolor.maallasia.MessageFormatter
import com.google.android.gms.ads.internal.client.q0
import com.google.android.gms.internal.ads.fk1
import com.google.android.gms.internal.ads.gk
import com.google.android.gms.internal.ads.jk
import com.google.android.gms.internal.ads.kz0
import com.google.android.gms.internal.ads.n01
import com.google.android.gms.internal.ads.tu0
import com.google.android.gms.internal.ads.uu0
import com.google.android.gms.internal.ads.vu0
import com.google.android.gms.internal.ads.zr0

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.math.BigDecimal
import java.math.BigInteger
import java.util.Collections
import java.util.logging.Level
import java.util.logging.Logger

import kotlin.collections.j0
import kotlin.reflect.jvm.internal.impl.types.a0
import kotlin.reflect.jvm.internal.impl.types.a1
import kotlin.reflect.jvm.internal.impl.types.e0
import kotlin.reflect.jvm.internal.impl.types.k0
import kotlin.reflect.jvm.internal.impl.types.v0
import kotlin.reflect.jvm.internal.impl.types.w0
import kotlin.reflect.jvm.internal.w1

import kotlinx.coroutines.d0

import nl.adaptivity.xmlutil.EventType

import org.json.JSONArray
import org.json.JSONException

import sdk.network.data.manager.CollectionManager
import sdk.network.data.remote.network.HiveApi
import sdk.network.data.remote.speedtest.SpeedTestEngine
import sdk.network.repository.collectors.connectivity.ConnectivityCollector
import sdk.network.repository.collectors.location.LocationCollector
import sdk.network.repository.collectors.mobile.MobileCollector
import sdk.network.repository.collectors.wifi.WiFiCollector

import sdk.client.ClientHolder
import coverage.CoverageRecorder
import crowd.database.DatabaseHelper
import errors.Errors
import app.flow.SharingStartedPolicy
import sdk.permissions.PermissionReader
import app.registration.IdentityManager
import app.standby.StandbyBucketHelper
import sdk.systeminfo.SystemInfoProvider
import timesync.TrueTimeProvider

/**
 * Holds static helpers for parcel field reading, type rewriting, string formatting and one-time
 * wiring of the collection and speed-test singletons. Several helpers write to shared singletons,
 * and only the first call fixes some of them.
 */
abstract class v_2Helpers {
    companion object {
        @JvmField
        @Volatile
        public var clientInstance: q0? = null

        /**
         * Deletes the offline upload database only when flag jk.Y6 is on and a context is given.
         * The three stores are cleared either way, even with a null context.
         */
        @org.jetbrains.annotations.NotNull
        @kotlin.jvm.JvmStatic
        public fun clearOfflineStorage(ctx: android.content.Context?) {
                // Check if feature is enabled and context is available for database deletion
                val deleteDatabaseFlag: gk = jk.Y6
                if ((com.google.android.gms.ads.internal.client.r_2.e.c.a(deleteDatabaseFlag) as Boolean) && ctx != null) {
                    ctx.deleteDatabase("OfflineUpload.db")
                }

                // Only IOException is caught and logged. Any other exception from the stores
                // reaches the caller.
                try {
                    // Obtain the storage handlers and clear them
                    val firstStore = tu0.f(ctx)
                    val secondStore = uu0.f(ctx)
                    val thirdStore = vu0.f(ctx)

                    firstStore.g()
                    // c(true) runs while holding the tu0 class lock, so it is serialized with any
                    // other code that locks on that class.
                    synchronized(tu0::class.java) {
                        firstStore.c(true)
                    }

                    secondStore.h()
                    thirdStore.k()
                } catch (e: java.io.IOException) {
                    // Log exceptions that occur during the storage clearing process
                    com.google.android.gms.ads.internal.k_2.C.h.f("clearStorageOnIdlessMode", e)
                }
        }

        /**
         * The threshold is inclusive: a font scale of 1.3 returns true and 1.15 returns false.
         */
        @org.jetbrains.annotations.NotNull
        @kotlin.jvm.JvmStatic
        public fun isLargeFontScale(@org.jetbrains.annotations.NotNull any: android.content.Context): Boolean =
            any.getResources().getConfiguration().fontScale >= 1.3f

        /**
         * Throws when the read position is anywhere other than end, before it or after it. The
         * capacity is the digits of end plus the 26 characters of the literal.
         */
        @kotlin.jvm.JvmStatic
        public fun ensureAtEnd(parcel: Parcel, end: Int) {
            if (parcel.dataPosition() != end) {
                val capacity = end.toString().length + 26
                val message = androidx.sqlite.db.GameHelpers.k(end, "Overread allowed size end=", StringBuilder(capacity))
                throw androidx.fragment.app.t_2(message, parcel)
            }
        }

        /**
         * Walks the tree depth-first and adds each module before its children in e. The
         * LinkedHashSet keeps one copy of each module, in first-visit order.
         */
        @kotlin.jvm.JvmStatic
        public fun flattenModules(
            modules: List<org.koin.core.module.a_2>,
            result: LinkedHashSet<org.koin.core.module.a_2>
        ) {
            for (module in modules) {
                result.add(module)
                flattenModules(module.e, result)
            }
        }

        /**
         * A non-zero resource id is resolved through d_2.b first. The typed array's own colour
         * list is used when there is no id or that lookup gives null.
         */
        @kotlin.jvm.JvmStatic
        public fun getColorStateList(context: Context, array: TypedArray, index: Int): ColorStateList? {
            if (array.hasValue(index)) {
                val resourceId = array.getResourceId(index, 0)
                if (resourceId != 0) {
                    val list = androidx.core.app.d_2.b(context, resourceId)
                    if (list != null) {
                        return list
                    }
                }
            }
            return array.getColorStateList(index)
        }

        /**
         * Same order as getColorStateList, but the fallback goes through tintArray.r instead of
         * the raw typed array.
         */
        @kotlin.jvm.JvmStatic
        public fun getColorStateListFromTint(
            context: Context,
            tintArray: com.google.android.gms.internal.appset.e_2,
            index: Int
        ): ColorStateList? {
            val typedArray = tintArray.c as TypedArray
            if (typedArray.hasValue(index)) {
                val resourceId = typedArray.getResourceId(index, 0)
                if (resourceId != 0) {
                    val list = androidx.core.app.d_2.b(context, resourceId)
                    if (list != null) {
                        return list
                    }
                }
            }
            return tintArray.r(index)
        }

        /**
         * The callback gets the completer. An exception it throws is not rethrown here but
         * completes the returned future exceptionally. completer.a is a class until the callback
         * returns, then a string.
         */
        @kotlin.jvm.JvmStatic
        public fun getFuture(callback: kz0): androidx.concurrent.futures.k_2 {
            val completer = androidx.concurrent.futures.i_2()
            completer.c = androidx.concurrent.futures.l_2()
            val future = androidx.concurrent.futures.k_2(completer)
            completer.b = future
            completer.a = kz0::class.java
            try {
                callback.c(completer)
                completer.a = ""
                return future
            } catch (e: Exception) {
                future.b.h(e)
                return future
            }
        }

        /**
         * Returns null below API 31, when the display has no corner at position, and for any
         * reported position outside 0..3.
         */
        @kotlin.jvm.JvmStatic
        public fun getRoundedCorner(display: Display, position: Int): androidx.core.view.s_2? {
            if (Build.VERSION.SDK_INT >= 31) {
                val roundedCorner = display.getRoundedCorner(position)
                if (roundedCorner != null) {
                    val cornerPosition = roundedCorner.position
                    val mappedPosition = when (cornerPosition) {
                        0 -> 0
                        1 -> 1
                        2 -> 2
                        3 -> 3
                        else -> {
                            // If Errors.fail returns instead of throwing, the corner is dropped
                            // and null is returned.
                            Errors.fail(
                                androidx.privacysandbox.ads.adservices.java.internal.a_2.d(
                                    cornerPosition,
                                    "Invalid position: "
                                )
                            )
                            return null
                        }
                    }
                    val radius = roundedCorner.radius
                    val center = roundedCorner.center
                    return androidx.core.view.s_2(mappedPosition, radius, center)
                }
            }
            return null
        }

        /**
         * Derives a property name from an accessor name that starts with [prefix].
         * Bit 4 of [mask] enables removing the prefix, bit 8 drops [addPrefix].
         */
        @kotlin.jvm.JvmStatic
        public fun propertyNameFromAccessor(
            methodName: kotlin.reflect.jvm.internal.impl.name.g_2,
            prefix: String,
            addPrefix: String?,
            mask: Int
        ): kotlin.reflect.jvm.internal.impl.name.g_2? {
            // The flags are mask values 4 and 8. When both are set, 8 wins and addPrefix is
            // ignored.
            val removePrefix = (mask and 4) != 0
            var newPrefix = addPrefix
            if ((mask and 8) != 0) {
                newPrefix = null
            }
            if (!methodName.b_3) {
                val identifier = methodName.c()
                // The identifier must start with prefix and have at least one more character, so
                // "get" alone with prefix "get" yields null.
                if (kotlin.text.q.w0(identifier, prefix, false) && identifier.length != prefix.length) {
                    val charAt = identifier[prefix.length]
                    // '{' comes right after 'z', so this rejects a lowercase letter after the
                    // prefix. For prefix "get", "getx" is refused and "getX" or "get_x" is
                    // accepted.
                    if ('a' > charAt || charAt >= '{') {
                        if (newPrefix != null) {
                            // With a replacement prefix the result is built directly, without the
                            // g_2.f check used below.
                            return kotlin.reflect.jvm.internal.impl.name.g_2.e(
                                newPrefix + kotlin.text.i_2.L0(identifier, prefix)
                            )
                        }
                        if (!removePrefix) {
                            return methodName
                        }
                        var name = kotlin.text.i_2.L0(identifier, prefix)
                        if (name.length != 0 && org.chromium.support_lib_boundary.util.b.D(0, name)) {
                            if (name.length != 1 && org.chromium.support_lib_boundary.util.b.D(1, name)) {
                                // Finds the first index whose character fails D. Every character
                                // of the leading D run except the last goes through S, and the
                                // last one is kept as the start of the remainder. If every
                                // character passes D, the whole name goes through S.
                                val iterator = kotlin.ranges.l_2(0, name.length - 1, 1).iterator()
                                var found: Int?
                                do {
                                    val progression = iterator as kotlin.ranges.j_2
                                    if (!progression.c) {
                                        found = null
                                        break
                                    }
                                    found = progression.next()
                                } while (org.chromium.support_lib_boundary.util.b.D((found as Number).toInt(), name))
                                val index = found
                                if (index != null) {
                                    val end = index - 1
                                    name = org.chromium.support_lib_boundary.util.b.S(name.substring(0, end)) +
                                        name.substring(end)
                                } else {
                                    name = org.chromium.support_lib_boundary.util.b.S(name)
                                }
                            } else if (name.length != 0) {
                                // Here only the first character passes D. It is lowercased only
                                // when it is in 'A'..'Z' ('[' comes right after 'Z').
                                val first = name[0]
                                if ('A' <= first && first < '[') {
                                    name = Character.toLowerCase(first).toString() + name.substring(1)
                                }
                            }
                        }
                        if (kotlin.reflect.jvm.internal.impl.name.g_2.f(name)) {
                            return kotlin.reflect.jvm.internal.impl.name.g_2.e(name)
                        }
                    }
                }
            }
            return null
        }

        @kotlin.jvm.JvmStatic
        public fun readBoolean(parcel: Parcel, header: Int): Boolean {
            // The field must be exactly 4 bytes, and any non-zero int reads as true.
            checkFieldSize(parcel, header, 4)
            return parcel.readInt() != 0
        }


        @kotlin.jvm.JvmStatic
        public fun readFloat(parcel: Parcel, header: Int): Float {
            checkFieldSize(parcel, header, 4)
            return parcel.readFloat()
        }

        @kotlin.jvm.JvmStatic
        public fun readIBinder(parcel: Parcel, header: Int): IBinder? {
            // A zero size means a null field. After reading, the position jumps to start plus
            // size, so the next field is read from where the header says it begins, whatever the
            // binder read consumed.
            val size = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val binder = parcel.readStrongBinder()
            parcel.setDataPosition(dataPosition + size)
            return binder
        }

        @kotlin.jvm.JvmStatic
        public fun readInt(parcel: Parcel, header: Int): Int {
            checkFieldSize(parcel, header, 4)
            return parcel.readInt()
        }

        @kotlin.jvm.JvmStatic
        public fun readLong(parcel: Parcel, header: Int): Long {
            checkFieldSize(parcel, header, 8)
            return parcel.readLong()
        }

        /**
         * The size is kept in the upper 16 bits of the header; if they are all set,
         * the size follows as a separate int.
         */
        @kotlin.jvm.JvmStatic
        public fun readSize(parcel: Parcel, header: Int): Int {
            // A masked value of -65536 means all upper 16 bits are set. For example, header
            // 0x00100005 gives size 16, while 0xFFFF0005 reads the size from the next int.
            if ((header and 0xffff.inv()) != -65536) {
                return (header shr 16) and 0xffff
            }
            return parcel.readInt()
        }

        @kotlin.jvm.JvmStatic
        public fun replaceTypeArguments(
            type: e0,
            arguments: List<a1>,
            attributes: kotlin.reflect.jvm.internal.impl.types.q0
        ): e0 {
            // Returns the same instance when there is nothing to change, so callers may compare by
            // identity.
            if (arguments.isEmpty() && attributes === type.Y()) {
                return type
            }
            // With no new arguments, only the attributes are replaced.
            if (arguments.isEmpty()) {
                return type.n0_2(attributes)
            }
            // Error types are rebuilt through their own constructor so their extra fields b, c, d,
            // f and g carry over.
            if (type is kotlin.reflect.jvm.internal.impl.types.error.i_2) {
                return kotlin.reflect.jvm.internal.impl.types.error.i_2(
                    type.b,
                    type.c,
                    type.d,
                    arguments,
                    type.f,
                    *type.g
                )
            }
            return kotlin.ranges.g_2.K(arguments, attributes, type.f0(), type.g0())
        }

        @kotlin.jvm.JvmStatic
        public fun replaceTypeArgumentsAndAnnotations(
            type: a0,
            arguments: List<a1>,
            newAnnotations: kotlin.reflect.jvm.internal.impl.descriptors.annotations.h_2?,
            mask: Int
        ): a0? {
            var annotations = newAnnotations
            // Mask value 2 keeps the type's current annotations and ignores newAnnotations.
            if ((mask and 2) != 0) {
                annotations = type.getAnnotations()
            }
            // The type is rebuilt only when the arguments are non-empty and not the same list
            // instance, or when the annotations instance differs.
            if (!arguments.isEmpty() && arguments !== type.P() || annotations !== type.getAnnotations()) {
                val attributes = type.Y()
                if (annotations is kotlin.reflect.jvm.internal.impl.descriptors.annotations.l_2 &&
                    annotations.isEmpty()
                ) {
                    // An empty l_2 is replaced with the shared g_2.b instance before it is merged
                    // into the attributes.
                    annotations = kotlin.reflect.jvm.internal.impl.descriptors.annotations.g_2.b
                }
                val newAttributes = org.slf4j.helpers.f.A(attributes, annotations)
                val unwrapped = type.i0()
                // For this type kind both bounds b and c get the same arguments and attributes.
                if (unwrapped is kotlin.reflect.jvm.internal.impl.types.s_2) {
                    return kotlin.ranges.g_2.n(
                        replaceTypeArguments(unwrapped.b, arguments, newAttributes),
                        replaceTypeArguments(unwrapped.c, arguments, newAttributes)
                    )
                }
                if (unwrapped is e0) {
                    return replaceTypeArguments(unwrapped, arguments, newAttributes)
                }
                // Any other unwrapped kind goes to fk1.n(), and null is returned if that call
                // returns.
                fk1.n()
                return null
            }
            return type
        }

        /**
         * Mask value 1 keeps the current arguments and value 2 keeps the current attributes. Any
         * value not covered by the mask must be non-null, or !! throws.
         */
        @kotlin.jvm.JvmStatic
        public fun replaceSimpleType(
            type: e0,
            arguments: List<a1>?,
            attributes: kotlin.reflect.jvm.internal.impl.types.q0?,
            mask: Int
        ): e0 = replaceTypeArguments(
            type,
            if ((mask and 1) != 0) type.P() else arguments!!,
            if ((mask and 2) != 0) type.Y() else attributes!!
        )

        @kotlin.jvm.JvmStatic
        public fun selectEnumValue(
            set: Set<Any?>,
            first: Enum<*>?,
            second: Enum<*>?,
            current: Enum<*>?,
            pickFirstPresent: Boolean
        ): Any? {
            // Picks first if the set holds it, otherwise second, otherwise nothing. A non-null
            // current is kept, except that null is returned when first is present and current is
            // second.
            if (pickFirstPresent) {
                val present: Enum<*>? = if (set.contains(first)) {
                    first
                } else if (set.contains(second)) {
                    second
                } else {
                    null
                }
                if (present == first && current == second) {
                    return null
                }
                if (current == null) {
                    return present
                }
                return current
            }
            return kotlin.collections.p_2.V0(
                (if (current != null) kotlin.collections.p_2.g1(j0.Y(set, current)) else set) as Iterable<*>
            )
        }

        /**
         * Moves past the whole field without reading it. This relies on readSize having consumed
         * the extended size int when there is one.
         */
        @kotlin.jvm.JvmStatic
        public fun skipUnknownField(parcel: Parcel, header: Int) {
            val size = readSize(parcel, header)
            parcel.setDataPosition(parcel.dataPosition() + size)
        }

        @kotlin.jvm.JvmStatic
        public fun areEqualSimpleTypes(
            checker: kotlin.reflect.jvm.internal.impl.types.checker.b,
            first: kotlin.reflect.jvm.internal.impl.types.model.e_2,
            second: kotlin.reflect.jvm.internal.impl.types.model.e_2
        ): Boolean {
            // Argument count, S, nullability of h0 and the M values must all match before the
            // arguments are compared.
            if (checker.d(first) == checker.d(second) && checker.S(first) == checker.S(second) &&
                (checker.h0(first) == null) == (checker.h0(second) == null) &&
                checker.r0(checker.M(first), checker.M(second))
            ) {
                // When k0 holds for the pair, the arguments are not compared at all.
                if (!checker.k0(first, second)) {
                    val argumentCount = checker.d(first)
                    for (i in 0 until argumentCount) {
                        val firstArgument: a1 = checker.b0(first, i)
                        val secondArgument: a1 = checker.b0(second, i)
                        // Both arguments must agree on w. Only when w is false are their n0 values
                        // and their types compared, recursively through areEqualTypes.
                        if (checker.w(firstArgument) != checker.w(secondArgument) ||
                            !checker.w(firstArgument) &&
                            (checker.n0(firstArgument) != checker.n0(secondArgument) ||
                                !areEqualTypes(checker, checker.d0(firstArgument), checker.d0(secondArgument)))
                        ) {
                            return false
                        }
                    }
                    return true
                }
                return true
            }
            return false
        }

        @kotlin.jvm.JvmStatic
        public fun areEqualTypes(
            checker: kotlin.reflect.jvm.internal.impl.types.checker.b,
            first: kotlin.reflect.jvm.internal.impl.types.model.d_2,
            second: kotlin.reflect.jvm.internal.impl.types.model.d_2
        ): Boolean {
            // The same reference is equal. Two simple types are compared directly. Otherwise both
            // must be flexible, with both bounds, j0 and D, equal. A simple type paired with a
            // flexible one is unequal.
            if (first !== second) {
                val firstSimple = checker.g(first)
                val secondSimple = checker.g(second)
                if (firstSimple != null && secondSimple != null) {
                    return areEqualSimpleTypes(checker, firstSimple, secondSimple)
                }
                val firstFlexible = checker.E(first)
                val secondFlexible = checker.E(second)
                if (firstFlexible == null || secondFlexible == null ||
                    !areEqualSimpleTypes(checker, checker.j0(firstFlexible), checker.j0(secondFlexible)) ||
                    !areEqualSimpleTypes(checker, checker.D(firstFlexible), checker.D(secondFlexible))
                ) {
                    return false
                }
            }
            return true
        }

        @kotlin.jvm.JvmStatic
        public fun stripPrefix(
            fqName: kotlin.reflect.jvm.internal.impl.name.d_2,
            prefix: kotlin.reflect.jvm.internal.impl.name.d_2
        ): kotlin.reflect.jvm.internal.impl.name.d_2 {
            // Strips only at a dot boundary. "a.bc" with prefix "a.b" is returned unchanged,
            // "a.b.c" becomes "c", and equal names give d_2.c. When prefix.d() is true the name is
            // returned as is.
            if (fqName != prefix && !prefix.d()) {
                val name = fqName.b()
                val prefixName = prefix.b()
                if (!kotlin.text.q.w0(name, prefixName, false) || name[prefixName.length] != '.') {
                    return fqName
                }
            }
            if (!prefix.d()) {
                if (fqName == prefix) {
                    return kotlin.reflect.jvm.internal.impl.name.d_2.c
                }
                return kotlin.reflect.jvm.internal.impl.name.d_2(fqName.b().substring(prefix.b().length + 1))
            }
            return fqName
        }

        /**
         * Reads the header and size, checks that the low 16 bits of the header match the object
         * marker, and returns the end position for ensureAtEnd.
         */
        @kotlin.jvm.JvmStatic
        public fun validateObjectHeader(parcel: Parcel): Int {
            val header = parcel.readInt()
            val size = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (header.toChar() != '\u4f45') {
                val message = "Expected object header. Got 0x" + Integer.toHexString(header)
                throw androidx.fragment.app.t_2(message, parcel)
            }
            val end = size + dataPosition
            // end < dataPosition catches an int overflow of size + dataPosition, and end >
            // dataSize catches a size past the buffer. For example, start 100 and size 40 give end
            // 140, which throws when dataSize is 120.
            if (end < dataPosition || end > parcel.dataSize()) {
                // The capacity is both numbers' digits plus the 27 + 5 characters of the two
                // literals.
                val capacity = dataPosition.toString().length + 32 + end.toString().length
                val message = MessageFormatter.formatTwoValues(
                    StringBuilder(capacity),
                    dataPosition,
                    "Size read is invalid start=",
                    end,
                    " end="
                )
                throw androidx.fragment.app.t_2(message, parcel)
            }
            return end
        }

        /**
         * A leading int flag marks presence, so zero gives null. There is no size field, so
         * nothing limits how much createFromParcel reads.
         */
        @kotlin.jvm.JvmStatic
        public fun <T> readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<T>): T? {
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel)
            }
            return null
        }

        @kotlin.jvm.JvmStatic
        public fun checkFieldSize(parcel: Parcel, header: Int, expected: Int) {
            val size = readSize(parcel, header)
            if (size == expected) {
                return
            }
            val hex = Integer.toHexString(size)
            val expectedLength = expected.toString().length
            val sizeLength = size.toString().length
            // 19 covers "Expected size " and " got ", 4 covers " (0x", and 1 covers ")". For
            // example, expected 4 and size 8 give "Expected size 4 got 8 (0x8)".
            val capacity = hex.length + (expectedLength + 19 + sizeLength + 4) + 1
            val builder = StringBuilder(capacity)
            androidx.privacysandbox.ads.adservices.java.internal.a_2.v(builder, "Expected size ", expected, " got ", size)
            val message = y0.e(builder, " (0x", hex, ")")
            throw androidx.fragment.app.t_2(message, parcel)
        }

        @kotlin.jvm.JvmStatic
        public fun readTextContent(reader: nl.adaptivity.xmlutil.a0, consumer: kotlin.jvm.functions.l_2) {
            // Text already under the reader is forwarded before anything is peeked.
            if (reader.eventType.isTextElement || reader.eventType == EventType.IGNORABLE_WHITESPACE) {
                writeChunked(reader.text, consumer)
            }
            while (true) {
                val peeked = reader.m()
                var type: EventType? = null
                // Stops at the closing tag without consuming it, leaving that to the caller.
                if (peeked?.a() == EventType.END_ELEMENT) {
                    return
                }
                if (peeked != null) {
                    type = peeked.a()
                }
                when (if (type == null) -1
                else nl.adaptivity.xmlutil.serialization.impl.a_2.`$SwitchMap$nl$adaptivity$xmlutil$EventType`[type.ordinal]) {
                    1, 2 -> {
                        reader.next()
                        continue
                    }
                    // These events are consumed and their text is forwarded in chunks. Cases 1 and
                    // 2 are consumed and dropped.
                    3, 4, 5, 6 -> {
                        reader.next()
                        writeChunked(reader.text, consumer)
                        continue
                    }
                    7 -> {
                    }
                    else -> {
                        // A null peek also ends up here, because its type maps to -1.
                        w1.x(peeked, "Found unexpected child tag: ")
                        return
                    }
                }
                return
            }
        }

        /**
         * Builds a bundle from shared preference values described by a JSON array of
         * entries with a bundle key ("bk"), a preference key ("sk") and a value type.
         */
        @kotlin.jvm.JvmStatic
        public fun readSharedPreferencesBundle(context: Context, json: String?): Bundle {
            // Null, empty or malformed JSON returns Bundle.EMPTY, a shared unmodifiable instance,
            // so callers must not write to the result.
            var array: JSONArray?
            if (!TextUtils.isEmpty(json)) {
                try {
                    array = JSONArray(json)
                } catch (e: JSONException) {
                    com.google.android.gms.ads.internal.util.client.j_2.j(3)
                    array = null
                }
            } else {
                array = null
            }
            if (array == null) {
                return Bundle.EMPTY
            }
            val bundle = Bundle()
            for (i in 0 until array.length()) {
                val entry = array.optJSONObject(i)
                val bundleKey = entry.optString("bk")
                val preferenceKey = entry.optString("sk")
                val optInt = entry.optInt("type", -1)
                // JSON types 0, 1 and 2 become 1, 2 and 3, so that 0 can mean unknown. Entries
                // with an unknown type or an empty key are skipped.
                var valueType = when (optInt) {
                    0 -> 1
                    1 -> 2
                    2 -> 3
                    else -> 0
                }
                if (!TextUtils.isEmpty(bundleKey) && !TextUtils.isEmpty(preferenceKey) && valueType != 0) {
                    // "sk" is either "key", read from the default preferences, or "file/key". Any
                    // other number of parts gives no value.
                    val parts = zr0.b(n01('/')).g(preferenceKey)
                    val value: Any?
                    if (parts.size <= 2 && !parts.isEmpty()) {
                        val preferences: SharedPreferences
                        val key: String
                        if (parts.size == 1) {
                            preferences = PreferenceManager.getDefaultSharedPreferences(context)
                            key = parts[0] as String
                        } else {
                            preferences = context.getSharedPreferences(parts[0] as String, 0)
                            key = parts[1] as String
                        }
                        value = preferences.all[key]
                    } else {
                        value = null
                    }
                    if (value != null) {
                        // After the decrement, 0 accepts a String, 1 accepts an Int, Long or
                        // Float, and 2 accepts a Boolean. A stored value of any other type is
                        // dropped without error.
                        if (--valueType != 0) {
                            if (valueType != 1) {
                                if (value is Boolean) {
                                    bundle.putBoolean(bundleKey, value)
                                }
                            } else if (value is Int) {
                                bundle.putInt(bundleKey, value)
                            } else if (value is Long) {
                                bundle.putLong(bundleKey, value)
                            } else if (value is Float) {
                                bundle.putFloat(bundleKey, value)
                            }
                        } else if (value is String) {
                            bundle.putString(bundleKey, value)
                        }
                    }
                }
            }
            return bundle
        }

        @kotlin.jvm.JvmStatic
        @Throws(IOException::class)
        public fun appendElement(appendable: Appendable, element: Any?, transform: kotlin.jvm.functions.l_2?) {
            // The transform takes priority over every other case. A null element is passed to
            // Appendable.append as a null CharSequence.
            if (transform != null) {
                appendable.append(transform.invoke(element) as CharSequence?)
                return
            }
            if (element == null || element is CharSequence) {
                appendable.append(element as CharSequence?)
                return
            }
            if (element is Char) {
                appendable.append(element)
                return
            }
            appendable.append(element.toString())
        }

        @kotlin.jvm.JvmStatic
        public fun lenientFormat(template: String, vararg args: Any?): String {
            val length = args.size
            val builder = StringBuilder(template.length + length * 16)
            var argIndex = 0
            var start = 0
            var argCount = args.size
            while (true) {
                argCount = args.size
                if (argIndex >= argCount) {
                    break
                }
                val indexOf = template.indexOf("%s", start)
                if (indexOf == -1) {
                    break
                }
                builder.append(template, start, indexOf)
                builder.append(lenientToString(args[argIndex]))
                start = indexOf + 2
                argIndex++
            }
            builder.append(template, start, template.length)
            // Arguments without a placeholder are appended in brackets
            if (argIndex < argCount) {
                var separator = " ["
                while (argIndex < args.size) {
                    builder.append(separator)
                    builder.append(lenientToString(args[argIndex]))
                    argIndex++
                    separator = ", "
                }
                builder.append(']')
            }
            return builder.toString()
        }

        /**
         * Same completer wiring as getFuture. A failure while attaching to the Deferred completes
         * the future exceptionally instead of throwing.
         */
        @kotlin.jvm.JvmStatic
        public fun asListenableFuture(deferred: d0): androidx.concurrent.futures.k_2 {
            val completer = androidx.concurrent.futures.i_2()
            completer.c = androidx.concurrent.futures.l_2()
            val future = androidx.concurrent.futures.k_2(completer)
            completer.b = future
            completer.a = androidx.privacysandbox.ads.adservices.java.internal.a_2::class.java
            try {
                deferred.k(androidx.datastore.core.j_2(completer, 1, deferred))
                completer.a = "Deferred.asListenableFuture"
                return future
            } catch (e: Exception) {
                future.b.h(e)
                return future
            }
        }

        /**
         * Same check and message as checkFieldSize, for a size the caller has already read.
         */
        @kotlin.jvm.JvmStatic
        public fun checkSize(parcel: Parcel, size: Int, expected: Int) {
            if (size == expected) {
                return
            }
            val hex = Integer.toHexString(size)
            val expectedLength = expected.toString().length
            val sizeLength = size.toString().length
            val capacity = hex.length + (expectedLength + 19 + sizeLength + 4) + 1
            val builder = StringBuilder(capacity)
            androidx.privacysandbox.ads.adservices.java.internal.a_2.v(builder, "Expected size ", expected, " got ", size)
            val message = y0.e(builder, " (0x", hex, ")")
            throw androidx.fragment.app.t_2(message, parcel)
        }

        /**
         * A type that does not unwrap to e0 is reported through w1.s, and null is returned if that
         * call returns.
         */
        @kotlin.jvm.JvmStatic
        fun getSimpleType(type: a0): e0? {
            val unwrap = type.i0()
            return (unwrap as? e0) ?: run {
                w1.s(type, "This is should be simple type: ")
                null
            }
        }

        /**
         * A toString that throws does not propagate. It is logged at WARNING and rendered as
         * "<ClassName@hex threw ExceptionClass>".
         */
        @kotlin.jvm.JvmStatic
        public fun lenientToString(o: Any?): String {
            if (o == null) {
                return "null"
            }
            try {
                return o.toString()
            } catch (e: Exception) {
                val objectToString = androidx.privacysandbox.ads.adservices.java.internal.a_2.j(
                    o.javaClass.name,
                    "@",
                    Integer.toHexString(System.identityHashCode(o))
                )
                Logger.getLogger("com.google.common.base.Strings")
                    .logp(
                        Level.WARNING,
                        "com.google.common.base.Strings",
                        "lenientToString",
                        "Exception during lenientFormat for " + objectToString,
                        e
                    )
                return "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }

        /**
         * Marks the builder with q() and c = true. An empty builder is replaced by the shared
         * d_2.d instance, so the result need not be the builder passed in.
         */
        @kotlin.jvm.JvmStatic
        public fun buildCollection(builder: kotlin.collections.builders.d_2): kotlin.collections.builders.d_2 {
            builder.q()
            builder.c = true
            if (builder.b_3 > 0) {
                return builder
            }
            return kotlin.collections.builders.d_2.d
        }

        /**
         * Passes [text] to [consumer] in chunks of at most 16384 characters.
         */
        @kotlin.jvm.JvmStatic
        public fun writeChunked(text: String, consumer: kotlin.jvm.functions.l_2) {
            // For example, a 40000-character text gives three calls: 0..16384, 16384..32768 and
            // 32768..40000. Text of 16384 characters or fewer, including an empty string, gives
            // exactly one call.
            var start = 0
            var end = 16384
            while (start + 16384 < text.length) {
                consumer.invoke(text.substring(start, end))
                start = end
                end += 16384
            }
            consumer.invoke(text.substring(start))
        }

        @kotlin.jvm.JvmStatic
        public fun createEmojiConfig(context: Context): androidx.emoji2.text.s_2? {
            val helper: com.google.android.material.shape.ComputerOpponent = if (Build.VERSION.SDK_INT >= 28) {
                androidx.emoji2.text.c_2(3)
            } else {
                com.google.android.material.shape.ComputerOpponent(3)
            }
            val packageManager = context.packageManager
            _COROUTINE.a_2.p(packageManager, "Package manager required to locate emoji font provider")
            val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            val iterator = packageManager.queryIntentContentProviders(intent, 0).iterator()
            // Look for a provider that belongs to a system application
            var info: ProviderInfo? = null
            // Takes the first provider whose applicationInfo has flag bit 1 set. Entries without
            // providerInfo are skipped, and if none match, null is returned.
            while (true) {
                if (!iterator.hasNext()) {
                    info = null
                    break
                }
                info = iterator.next().providerInfo
                if (info == null) {
                    continue
                }
                val applicationInfo = info.applicationInfo
                if (applicationInfo != null && (applicationInfo.flags and 1) == 1) {
                    break
                }
            }
            val request: androidx.core.provider.f?
            if (info != null) {
                request = try {
                    val authority = info.authority
                    val packageName = info.packageName
                    val signatures = helper.l(packageManager, packageName)
                    val list = ArrayList<ByteArray>()
                    for (signature in signatures) {
                        list.add(signature.toByteArray())
                    }
                    // All signatures of the package form one certificate set, wrapped in a
                    // one-element list.
                    val certificates = Collections.singletonList(list)
                    androidx.core.provider.f(authority, packageName, "emojicompat-emoji-font", certificates, null, null)
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    null
                }
            } else {
                request = null
            }
            return if (request != null) {
                androidx.emoji2.text.s_2(androidx.emoji2.text.r_2(context, request))
            } else {
                null
            }
        }

        @kotlin.jvm.JvmStatic
        public fun readBigDecimal(parcel: Parcel, header: Int): BigDecimal? {
            val size = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            // The unscaled value comes first as a byte array, then the scale. For example, bytes
            // 0x04 0xD2 (1234) with scale 2 give 12.34.
            val bytes = parcel.createByteArray()
            val scale = parcel.readInt()
            parcel.setDataPosition(dataPosition + size)
            return BigDecimal(BigInteger(bytes), scale)
        }

        @kotlin.jvm.JvmStatic
        public fun readBundle(parcel: Parcel, header: Int): Bundle? {
            val size = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val bundle = parcel.readBundle()
            parcel.setDataPosition(dataPosition + size)
            return bundle
        }

        @kotlin.jvm.JvmStatic
        public fun readByteArray(parcel: Parcel, header: Int): ByteArray? {
            val size = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val bytes = parcel.createByteArray()
            parcel.setDataPosition(dataPosition + size)
            return bytes
        }

        @kotlin.jvm.JvmStatic
        public fun readIntArray(parcel: Parcel, header: Int): IntArray? {
            val size = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val values = parcel.createIntArray()
            parcel.setDataPosition(dataPosition + size)
            return values
        }

        @kotlin.jvm.JvmStatic
        public fun newCollectionBuilder(): kotlin.collections.builders.d_2 {
            // Starts with room for 10 elements.
            return kotlin.collections.builders.d_2(10)
        }

        @kotlin.jvm.JvmStatic
        public fun mergeTypeProjections(
            type1: kotlin.reflect.jvm.internal.impl.descriptors.impl.d0,
            type2: kotlin.reflect.jvm.internal.impl.descriptors.impl.d0,
        ): k0 {
            // These two lines read the sizes and discard them.
            type1.e0().size
            type2.e0().size
            val companion = w0.Companion
            val parameters = type1.e0()
            // Pairs type1's parameter keys with projections of type2's parameters' S() types by
            // position.
            val keys = ArrayList<Any?>(kotlin.collections.r_2.p0(parameters, 10))
            for (parameter in parameters as Iterable<kotlin.reflect.jvm.internal.impl.descriptors.p0>) {
                keys.add(parameter.j())
            }
            val otherParameters = type2.e0()
            val projections = ArrayList<Any?>(kotlin.collections.r_2.p0(otherParameters, 10))
            for (parameter in otherParameters as Iterable<kotlin.reflect.jvm.internal.impl.descriptors.p0>) {
                val defaultType = parameter.S()
                projections.add(kotlin.reflect.jvm.internal.impl.types.j0(defaultType))
            }
            return v0.b(companion, kotlin.collections.e0.v0(kotlin.collections.p_2.i1(keys, projections)))
        }

        @kotlin.jvm.JvmStatic
        public fun <T : Parcelable> readParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): T? {
            val size = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val parcelable = creator.createFromParcel(parcel)
            parcel.setDataPosition(dataPosition + size)
            return parcelable
        }

        @kotlin.jvm.JvmStatic
        public fun readString(parcel: Parcel, header: Int): String? {
            val size = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val value = parcel.readString()
            parcel.setDataPosition(dataPosition + size)
            return value
        }

        @kotlin.jvm.JvmStatic
        public fun readStringArray(parcel: Parcel, header: Int): Array<String>? {
            val size = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val values = parcel.createStringArray()
            parcel.setDataPosition(dataPosition + size)
            return values
        }

        @kotlin.jvm.JvmStatic
        public fun readStringList(parcel: Parcel, header: Int): ArrayList<String>? {
            val size = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val list = parcel.createStringArrayList()
            parcel.setDataPosition(dataPosition + size)
            return list
        }

        @kotlin.jvm.JvmStatic
        public fun <T> readTypedArray(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): Array<T>? {
            val size = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val values = parcel.createTypedArray(creator)
            parcel.setDataPosition(dataPosition + size)
            return values
        }

        @kotlin.jvm.JvmStatic
        public fun <T> readTypedList(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? {
            val size = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val list = parcel.createTypedArrayList(creator)
            parcel.setDataPosition(dataPosition + size)
            return list
        }

    }

    abstract fun describe(): String
}
