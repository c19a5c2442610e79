/*
 * Builds the adapters by reflection once, then fans each consent change out to every adapter's
 * update.
 */
package com.ixdatra.partners

import android.content.Context
import com.ixdatra.atomic.AtomicFlag
import com.ixdatra.consent.ConsentManager
import com.ixdatra.consent.models.ConsentData
import com.ixdatra.extensions.classExists
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Makes the partner adapters present in the build and keeps each one started or stopped as the
 * stored consent allows, now and after every consent change.
 */
internal object PartnersInitializer {
    private val adapterClasses = listOf(
        "com.ixdatra.adapters.p3crowd.CrowdAdapter",
        "com.ixdatra.adapters.quabebex.QuabebexAdapter",
    )

    private val initialized = AtomicFlag()
    private val scope by lazy { MainScope() }

    var adapters = listOf<PartnerAdapter>()
        private set

    fun initialize(context: Context) {
        if (!initialized.set()) return
        // The application context is kept because the listener outlives the caller's context.
        val app = context.applicationContext
        adapters = adapterClasses.filter(::classExists).mapNotNull {
            runCatching {
                val type = Class.forName(it)
                // The no-arg constructor may be non-public; any adapter that fails to build is
                // left out.
                type.getDeclaredConstructor().apply { isAccessible = true }.newInstance() as PartnerAdapter
            }.getOrNull()
        }
        ConsentManager.addListener { update(app, it) }
        update(app, ConsentManager.get(app))
    }

    private fun update(context: Context, consent: ConsentData?) {
        // Each adapter updates in its own coroutine on the main scope, so a slow one does not hold
        // up the others.
        adapters.forEach { scope.launch { it.update(context, consent) } }
    }
}
