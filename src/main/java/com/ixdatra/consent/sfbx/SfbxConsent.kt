/*
 * Answers vendor and purpose consent questions from SFBX state, loaded through ConsentStateFactory
 * and kept in a volatile cache until clearCache runs. Known-id checks use entries flagged isExtra.
 * Consent answers come from consentables with status 1, or from the comma-separated
 * SFBXTCF_ExtraVendorConsents string. Each getter wraps its work in runCatching, so an exception
 * yields null instead of propagating.
 */
package com.ixdatra.consent.sfbx

import android.content.Context
import com.ixdatra.consent.sfbx.factories.ConsentStateFactory
import com.ixdatra.consent.sfbx.models.ConsentableStatus
import com.ixdatra.consent.sfbx.models.HelloReply
import com.ixdatra.consent.sfbx.models.SfbxConsentState
import com.ixdatra.consent.sfbx.models.Vendor
import com.ixdatra.extensions.classExists
import _COROUTINE.a_2

/**
 * Consent provider backed by the SFBX SDK.
 */
@Suppress("UNCHECKED_CAST")
object SfbxConsent {

    @Volatile
    private var cachedState: SfbxConsentState? = null

    // Whether the SFBX SDK is on the classpath, checked once
    private val sdkPresent: Boolean by lazy { isSdkClassPresent() }

    @Volatile
    private var cachedSettings: HelloReply? = null

    fun isSdkPresent(): Boolean = sdkPresent

    fun hasVendor(context: Context, id: String): Boolean =
        getActiveVendors(context)?.any { it.extraId == id } == true

    fun hasPurpose(context: Context, id: String): Boolean =
        getEnabledPurposes(context)?.any { it.extraId == id } == true

    /**
     * Null when the id is not a known extra consentable; otherwise true only if it is among the
     * enabled vendor ids.
     */
    fun getVendorConsent(context: Context, id: String): Boolean? =
        if (hasVendor(context, id)) getEnabledVendorIds(context)?.contains(id) == true else null

    /**
     * Null for an unknown purpose id. The split does not trim, so "a, b" gives "a" and " b", and "
     * b" does not match "b".
     */
    fun getPurposeConsent(context: Context, id: String): Boolean? =
        if (hasPurpose(context, id)) getExtraVendorConsents(context)?.contains(id) == true else null

    private fun loadState(context: Context): SfbxConsentState? {
        // The volatile field is read once into a local. Two threads may both load, and the later
        // write wins.
        val cached = cachedState
        if (cached != null) return cached
        // A null load is not cached, so the next call tries again.
        return ConsentStateFactory.loadState(context)?.also {
            cachedState = it
        }
    }

    /** Ids d’éditeurs activés (statut == 1) */
    fun getEnabledVendorIds(context: Context): List<String>? = runCatching {
        val state = loadState(context)
        // Consentables without an extraId are dropped.
        state?.consents?.consentables
            ?.filter { it.status == 1 }
            ?.mapNotNull { it.extraId }
    }.getOrNull()

    fun getExtraVendorConsents(context: Context): List<String>? = runCatching {
        a_2.v(context)
            .getString("SFBXTCF_ExtraVendorConsents", null)
            ?.split(',')
    }.getOrNull()

    /**
     * Utilisé par [hasVendor] pour déterminer si le SDK connaît un identifiant donné.
     */
    fun getActiveVendors(context: Context): List<ConsentableStatus>? = runCatching {
        val state = loadState(context)
        state?.consents?.consentables?.filter { it.isExtra() }
    }.getOrNull()

    /**
     * Utilisé par [hasPurpose] pour déterminer si le SDK connaît un identifiant donné.
     */
    fun getEnabledPurposes(context: Context): List<Vendor>? = runCatching {
        val state = loadState(context)
        state?.consents?.vendors?.filter { it.isExtra() }
    }.getOrNull()

    /** Invalidate cache to force recalculation (e.g., when preferences change) */
    fun clearCache() {
        cachedSettings = null
        cachedState = null
    }

    private fun isSdkClassPresent(): Boolean =
        classExists("com.sfbx.appconsentv3.ui.AppConsentSDK")
}
