/*
 * Sets up advertising for one BrivoLor activity. It skips setup in some activity states, requests
 * consent through ConsentManager2, starts the Mobile Ads SDK when consent allows, and initialises
 * Ixdatra. This instance is handed to AdCallback, InitCallback, AdsSetupCoroutine and
 * AdLoadLambda, and loaded ads are kept in interstitialAd, rewardedAd and appOpenAd next to their
 * loading flags. Each load method returns early while an ad of its kind is already held, and
 * otherwise launches its AdLoadLambda on the main dispatcher.
 */
@file:Suppress("UNCHECKED_CAST")

package com.brivolor.maallasia

import android.text.TextUtils
import com.google.android.gms.ads.VersionInfo
import com.google.android.gms.ads.admanager.a_2
import com.google.android.gms.ads.admanager.b
import com.google.android.gms.ads.internal.client.f2
import com.google.android.gms.internal.ads.au
import com.google.android.gms.internal.ads.eu
import com.google.android.gms.internal.ads.wo
import com.ixdatra.Ixdatra
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Gathers ad consent, initialises the ad SDKs and loads or shows the interstitial, rewarded and
 * app-open ads for [activity].
 */
class AdsInitializer(val activity: BrivoLor) {

    companion object {}

    lateinit var googleMobileAdsConsentManager: ConsentManager2
    /**
     * Makes the SDK start run once across all calls to initializeMobileAdsSdk, whichever thread
     * they come from.
     */
    val initStarted = AtomicBoolean(false)

    var interstitialAd: wo? = null
    var interstitialLoading = false

    var rewardedAd: au? = null
    var rewardedLoading = false

    var appOpenAd: eu? = null
    var appOpenLoading = false

    fun initialize() {
        val mainActivity = activity
        // No ad setup in these activity states
        if (mainActivity.bestScore != 0 && (mainActivity.bestScore != 1 || mainActivity.actionCount2 == 1 || mainActivity.actionCount2 == 2)) {
            // Setup stops early only when cursor is 1 or 3, bestScore is nonzero, and either
            // bestScore is not 1 or actionCount2 is 1 or 2; for example, bestScore 1, actionCount2
            // 0 and cursor 1 go on with setup.
            if (mainActivity.cursor == 1 || mainActivity.cursor == 3) {
                return
            }
        }

        // Mobile Ads SDK version
        f2.d()
        // Splitting gives three parts, 25, 0 and 0, so the parsed version is 25.0.0; any input
        // without three numeric parts falls back to 0.0.0.
        val versionParts = TextUtils.split("25.0.0", "\\.")
        val versionInfo = if (versionParts.size != 3) {
            VersionInfo(0, 0, 0)
        } else {
            try {
                VersionInfo(versionParts[0].toInt(), versionParts[1].toInt(), versionParts[2].toInt())
            } catch (e: NumberFormatException) {
                VersionInfo(0, 0, 0)
            }
        }
        versionInfo.toString()

        googleMobileAdsConsentManager = ConsentManager2.Companion.getInstance(mainActivity)

        val onConsentReady = AdCallback(this, 0)

        // The consent request is issued, with AdCallback as its callback, before canRequestAds is
        // read below.
        googleMobileAdsConsentManager.requestConsentUpdate(mainActivity, onConsentReady)

        val canRequestAds = googleMobileAdsConsentManager.consentInformation.a()
        // counterG1 records the outcome as 1 or 0, and saveGame(0) runs on both branches, after
        // the field is set when ads are allowed and before it is set otherwise.
        if (canRequestAds){
            mainActivity.counterG1 = 1
            mainActivity.saveGame(0)
            initializeMobileAdsSdk()
        }else{
            mainActivity.saveGame(0)
            mainActivity.counterG1 = 0
        }

        // The boolean lets the SDK show its own consent dialog before requesting ads
        Ixdatra.initialize(
            mainActivity,
            "YOUR_IXDATRA_GAME_ID",
            true,
            InitCallback(0, this)
        )
    }

    /** Starts the Mobile Ads initialisation once; later calls do nothing. */
    fun initializeMobileAdsSdk() {
        if (initStarted.getAndSet(true)) return
        CoroutineScope(Dispatchers.IO).launch { AdsSetupCoroutine(this@AdsInitializer, 0).run() }
    }

    fun loadInterstitialAd(){
        // The interstitial loader is blocked by both its loading flag and a held ad; the rewarded
        // and app-open loaders check only the held ad.
        if (interstitialLoading || interstitialAd != null) return
        interstitialLoading = true
        val adRequest = b(a_2(1))
        CoroutineScope(Dispatchers.Main).launch { AdLoadLambda(0, this@AdsInitializer, adRequest)() }
    }
    fun loadRewardedAd(){
        if (rewardedAd != null) return
        rewardedLoading = true
        val adRequest = b(a_2(1))
        CoroutineScope(Dispatchers.Main).launch { AdLoadLambda(1, this@AdsInitializer, adRequest)() }
    }
    fun loadAppOpenAd(){
        if (appOpenAd != null) return
        appOpenLoading = true
        val adRequest = b(a_2(1))
        CoroutineScope(Dispatchers.Main).launch { AdLoadLambda(2, this@AdsInitializer, adRequest)() }
    }

    /** Runs one of two ad actions, chosen at random (3 in 5 for the first), unless adMode is 4. */
    fun showRandomAd() {
        if (activity.adMode == 4) return
        // Math.random()*5 is below 3 for 60 percent of draws: 0.5 gives 2.5 and picks variant 1,
        // while 0.7 gives 3.5 and picks variant 2.
        if(Math.random()*5 < 3){
            CoroutineScope(Dispatchers.Main).launch { AdsSetupCoroutine(this@AdsInitializer, 1).run() }
        }else{
            CoroutineScope(Dispatchers.Main).launch { AdsSetupCoroutine(this@AdsInitializer, 2).run() }
        }
    }
}
