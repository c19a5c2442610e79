/*
 * Drives ad start-up and display for the AdsInitializer it is given, taking one of three paths by
 * the type passed in. Type 0 registers a StateHolder and runs SDK start-up under two locks, or,
 * depending on the instance's f and g flags, only queues the listener or calls e() and requests
 * the three ad loads. Type 1 attaches an AdEventDispatcher to the loaded interstitial and calls b
 * with the activity, or requests a new load. Every other type does the same for the app-open ad.
 * New loads are only requested when the consent manager's a() check returns true.
 */
package com.brivolor.maallasia

import android.os.RemoteException
import com.google.android.gms.ads.AdFormat
import com.google.android.gms.ads.internal.client.c2
import com.google.android.gms.ads.internal.client.d2
import com.google.android.gms.ads.internal.client.e2
import com.google.android.gms.ads.internal.client.f2
import com.google.android.gms.ads.internal.client.r_2
import com.google.android.gms.ads.internal.client.s_2
import com.google.android.gms.ads.internal.util.client.b
import com.google.android.gms.ads.internal.util.client.j_2
import com.google.android.gms.internal.ads.bq
import com.google.android.gms.internal.ads.il
import com.google.android.gms.internal.ads.jk

/**
 * type selects the branch in run: 0 for start-up, 1 for the interstitial, and any other value for
 * the app-open ad.
 */
class AdsSetupCoroutine(private val manager: AdsInitializer, private val type: Int) {
    suspend fun run() {
        when (type) {
                0 -> {
                val activity = manager.activity
                val listener = StateHolder(manager)
                val instance = f2.d()

                // The checks of f and g and the setting of f happen under one lock on instance.d,
                // so a caller that arrives after f is set only adds its listener and returns.
                synchronized(instance.d) {
                    if (instance.f) {
                        instance.e.add(listener)
                        return
                    }
                    // When g is already set, no listener is kept and the three ad loads are
                    // requested straight away.
                    if (instance.g) {
                        instance.e()
                        manager.loadInterstitialAd()
                        manager.loadRewardedAd()
                        manager.loadAppOpenAd()
                        return
                    }
                    instance.f = true
                    instance.e.add(listener)
                }

                synchronized(instance.h) {
                    // A RemoteException from these calls is caught and logged, so the jk.a call,
                    // the thread choice and the c2 steps below still run.
                    try {
                        instance.b(activity)

                        val client = instance.i
                        if (client != null) {
                            client.v0(e2(0, instance))
                            instance.i.V1(bq())
                        }
                    } catch (e: RemoteException) {
                        j_2.j(5)
                    }

                    jk.a(activity)

                    // Both tests use == true, so a null result counts as false; with the jk.oc
                    // check passing, il.a wins over il.b, and if neither holds c() runs on the
                    // calling thread.
                    when {
                        il.a.v() == true && r_2.e.c.a(jk.oc) == true -> {
                            j_2.c("Initializing on bg thread")
                            b.a.execute(d2(instance, 1))
                        }

                        il.b.v() == true && r_2.e.c.a(jk.oc) == true -> {
                            b.b.execute(d2(instance, 0))
                        }

                        else -> {
                            j_2.c("Initializing on calling thread")
                            instance.c()
                        }
                    }

                    // These three c2 objects are created only after start-up has been scheduled or
                    // run, one for each of the interstitial, rewarded and app-open formats.
                    instance.a = c2(activity, AdFormat.INTERSTITIAL)
                    instance.b_3 = c2(activity, AdFormat.REWARDED)
                    instance.c = c2(activity, AdFormat.APP_OPEN_AD)
                }
            }
                1 -> {
                val interstitialAd = manager.interstitialAd

                if (interstitialAd != null) {
                    val callback = AdEventDispatcher(manager, 0)

                    try {
                        val fullScreenContentCallback = interstitialAd.c

                        if (fullScreenContentCallback != null) {
                            fullScreenContentCallback.V2(s_2(callback))
                        }
                    } catch (e: RemoteException) {
                        j_2.i("#007 Could not call remote method.", e)
                    }

                    // The ad is read again through manager with ?., so nothing is called if the
                    // property has become null since the callback was attached.
                    manager.interstitialAd?.b(manager.activity)
                } else {
                    val consentManager = manager.googleMobileAdsConsentManager

                    if (consentManager.consentInformation.a()) {
                        manager.loadInterstitialAd()
                    }
                }
            }
                else -> {
                val appOpenAd = manager.appOpenAd

                // With no app-open ad and no load in flight, a load is requested only if consent
                // allows; while appOpenLoading is true nothing happens.
                if (appOpenAd == null) {
                    if (!manager.appOpenLoading) {
                        val consentManager = manager.googleMobileAdsConsentManager

                        if (consentManager.consentInformation.a()) {
                            manager.loadAppOpenAd()
                        }
                    }
                } else {
                    // The dispatcher is built with 1 here and with 0 in the interstitial branch,
                    // and it is assigned to appOpenAd.c.a before b is called with the activity and
                    // an AdCallback built with 3.
                    val callback = AdEventDispatcher(manager, 1)

                    appOpenAd.c.a = callback
                    appOpenAd.b(manager.activity, AdCallback(manager, 3))
                }
            }
        }
    }
}
