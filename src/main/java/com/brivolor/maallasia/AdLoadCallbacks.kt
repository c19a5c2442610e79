package com.brivolor.maallasia

import com.google.android.gms.ads.appopen.a_2
import com.google.android.gms.ads.l_2
import com.google.android.gms.internal.ads.au
import com.google.android.gms.internal.ads.eu
import com.google.android.gms.internal.ads.wo

/** Interstitial load: keeps the ad, or nothing on failure; the load is over either way. */
class AdLoadCallback(val holder: AdsInitializer) : a_2() {
    override fun z(ad: Any?) {
        holder.interstitialAd = ad as wo
        holder.interstitialLoading = false
    }

    override fun y(error: l_2) {
        holder.interstitialAd = null
        holder.interstitialLoading = false
    }
}

/** Rewarded load (kind 1 of AdLoadLambda). */
class AppOpenLoadCallback(val holder: AdsInitializer) : a_2() {
    override fun z(ad: Any?) {
        holder.rewardedAd = ad as au
        holder.rewardedLoading = false
    }

    override fun y(error: l_2) {
        holder.rewardedAd = null
        holder.rewardedLoading = false
    }
}

/** App-open load (the other kinds of AdLoadLambda). */
class SecondAppOpenLoadCallback(val holder: AdsInitializer) : a_2() {
    override fun z(ad: Any?) {
        holder.appOpenAd = ad as eu
        holder.appOpenLoading = false
    }

    override fun y(error: l_2) {
        holder.appOpenAd = null
        holder.appOpenLoading = false
    }
}
