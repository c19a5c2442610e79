/*
 * Forwards ad callbacks C, D and E according to kind. For kinds 0, 1 and 2, C and D clear the
 * matching ad field on the AdsInitializer, and E does nothing. C also reloads interstitial and app
 * open ads. For any other kind, C and E log a message and call d() or i() on the listener's b
 * field. If that call throws a RemoteException, the exception is logged instead.
 */
package com.brivolor.maallasia

import android.os.RemoteException
import com.google.ads.mediation.AbstractAdViewAdapter
import com.google.android.gms.internal.ads.co0
import com.google.android.gms.internal.ads.iq

/**
 * Routes ad events by kind: 0 interstitial, 1 app open and 2 rewarded go to an AdsInitializer. Any other
 * kind goes to a mediation listener.
 */
internal class AdEventDispatcher : _COROUTINE.a_2 {
    /**
     * Set once in a constructor. Kinds 0, 1 and 2 expect target to be an AdsInitializer, and every
     * other value expects a co0.
     */
    val kind: Int
    /**
     * Typed Any because it holds either kind of receiver. Each branch casts it to the type that
     * branch needs.
     */
    val target: Any

    constructor(holder: AdsInitializer, kind: Int) : super(7) {
        this.kind = kind
        target = holder
    }

    /**
     * This constructor always uses kind 3, so target is the listener and never an AdsInitializer.
     */
    constructor(context: AbstractAdViewAdapter, listener: com.google.android.gms.ads.mediation.j_2) : super(7) {
        kind = 3
        target = listener
    }

    override fun C() {
        when (kind) {
            0 -> {
                val h = target as AdsInitializer
                h.interstitialAd = null
                // The field is cleared before this check. A reload starts only when
                // consentInformation.a() returns true, so otherwise the slot stays null until
                // something else loads it.
                if (h.googleMobileAdsConsentManager.consentInformation.a()) {
                    h.loadInterstitialAd()
                }
            }

            1 -> {
                val h = target as AdsInitializer
                h.appOpenAd = null
                if (h.googleMobileAdsConsentManager.consentInformation.a()) {
                    h.loadAppOpenAd()
                }
            }

            2 -> {
                val h = target as AdsInitializer
                h.rewardedAd = null
            }

            else -> {
                // This cast succeeds only if the listener given to the second constructor is a
                // co0.
                val listener = target as co0
                com.google.android.gms.common.internal.r_2.f("#008 Must be called on the main UI thread.")
                com.google.android.gms.ads.internal.util.client.j_2.c("Adapter called onAdClosed.")
                // A RemoteException is logged and swallowed, so C still returns normally.
                try {
                    (listener.b as iq).d()
                } catch (e: RemoteException) {
                    com.google.android.gms.ads.internal.util.client.j_2.i("#007 Could not call remote method.", e)
                }
            }
        }
    }

    /**
     * Clears the same fields as C but never starts a reload. The error argument is not read, and
     * the listener kind ignores this call.
     */
    override fun D(error: com.google.android.gms.ads.a_2) {
        when (kind) {
            0 -> {
                val h = target as AdsInitializer
                h.interstitialAd = null
            }

            1 -> {
                val h = target as AdsInitializer
                h.appOpenAd = null
            }

            2 -> {
                val h = target as AdsInitializer
                h.rewardedAd = null
            }

            else -> {}
        }
    }

    /**
     * Only the listener kind reacts here, with i() in place of the d() that C uses.
     */
    override fun E() {
        when (kind) {
            0 -> {}
            1 -> {}
            2 -> {}
            else -> {
                val listener = target as co0
                com.google.android.gms.common.internal.r_2.f("#008 Must be called on the main UI thread.")
                com.google.android.gms.ads.internal.util.client.j_2.c("Adapter called onAdOpened.")
                try {
                    (listener.b as iq).i()
                } catch (e: RemoteException) {
                    com.google.android.gms.ads.internal.util.client.j_2.i("#007 Could not call remote method.", e)
                }
            }
        }
    }

    private fun doNothing() {}
    private fun skip() {}
    private fun ignore() {}
}
