/*
 * Sets the shared Ixdatra context on every call, but starts activity tracking, then product SDK
 * loading, then partner setup only in the main process and only when initialized.set() returns
 * true.
 */
package com.ixdatra.internal

import android.content.Context
import com.ixdatra.Ixdatra
import com.ixdatra.IxdatraLog
import com.ixdatra.atomic.AtomicFlag
import com.ixdatra.extensions.isMainProcess
import com.ixdatra.lifecycle.ActivityLifecycle
import com.ixdatra.partners.PartnersInitializer
import com.ixdatra.products.ProductSdkLoader

internal object CoreInitializer {
    private val initialized = AtomicFlag()

    fun initialize(context: Context) {
        Ixdatra.setContext(context)
        // isMainProcess is checked first, so in other processes initialized.set() is never called.
        if (context.isMainProcess() && initialized.set()) {
            IxdatraLog.i("Ixdatra Core - Version ${Ixdatra.getVersionName()}")
            ActivityLifecycle.initialize(context)
            ProductSdkLoader.initialize(context)
            PartnersInitializer.initialize(context)
        }
    }
}
