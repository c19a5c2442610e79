package com.brivolor.maallasia

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/** Told when the Mobile Ads start-up has finished: loads the interstitial, rewarded and app-open ads. */
class StateHolder(val manager: AdsInitializer) : OnInitializationCompleteListener {
    override fun onInitializationComplete() {
        manager.loadInterstitialAd()
        manager.loadRewardedAd()
        manager.loadAppOpenAd()
    }
}
