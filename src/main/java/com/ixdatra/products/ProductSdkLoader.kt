/*
 * Finds product SDK classes listed in the app's manifest meta-data, reads each one's Kotlin object
 * instance by reflection, logs its name and version, and stores the list in sdks. initialize does
 * nothing when loaded.set() returns false.
 */
package com.ixdatra.products

import android.content.Context
import android.content.pm.PackageManager
import com.ixdatra.IxdatraLog
import com.ixdatra.atomic.AtomicFlag
import com.ixdatra.extensions.getCompatApplicationInfo
import com.ixdatra.internal.extensions.getStringSafely

internal object ProductSdkLoader {
    private val loaded = AtomicFlag()
    private var sdks = listOf<ProductSdk>()

    private fun findProductPackages(context: Context) = runCatching {
        val manager = context.packageManager
        val app = manager.getCompatApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        )
        // Missing meta-data makes requireNotNull throw, and runCatching turns that into an empty
        // list.
        val metadata = requireNotNull(app.metaData)
        // Keys whose string value equals "ixdatra-product" are treated as class names.
        metadata.keySet().filter { metadata.getStringSafely(it) == "ixdatra-product" }
    }.getOrElse { listOf() }

    fun initialize(context: Context) {
        if (!loaded.set()) {
            return
        }

        val packages = findProductPackages(context).distinct()
        val singletons = packages.mapNotNull {
            // A name whose class cannot be loaded, has no static INSTANCE field, or is not a
            // ProductSdk is dropped without notice.
            runCatching {
                val type = Class.forName(it)
                type.getField("INSTANCE").get(null) as ProductSdk
            }.getOrNull()
        }

        singletons.forEach {
            val projectName = it.name
            val projectVersion = it.version
            IxdatraLog.i("$projectName SDK - Version $projectVersion")
        }

        sdks = singletons
    }
}
