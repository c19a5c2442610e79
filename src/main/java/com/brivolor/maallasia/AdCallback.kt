/*
 * Handles consent and reward callbacks for the owning AdsInitializer. a() stores the consent
 * outcome in the activity's counterG1, saves it and initializes the ads SDK only in the allowed
 * case, then refreshes the options menu when privacy options are required. b() credits coins,
 * saves, shows a localized toast and syncs coins.
 */
package com.brivolor.maallasia

import android.widget.Toast
import com.google.android.gms.internal.ads.yk

// Consent and reward callbacks; kind 1 grants 60 coins, any other kind 30.
class AdCallback(val owner: AdsInitializer, val kind: Int) : com.google.android.gms.ads.o {

    // Runs after the consent check: ads are enabled only when they may be requested.
    fun a() {
        // counterG1 is set and saved in both branches, so the stored flag follows every consent
        // result; initializeMobileAdsSdk runs only when consentInformation.a() is true.
        if (owner.googleMobileAdsConsentManager.consentInformation.a()) {
            owner.activity.counterG1 = 1
            owner.activity.saveGame(0)
            owner.initializeMobileAdsSdk()
        } else {
            owner.activity.counterG1 = 0
            owner.activity.saveGame(0)
        }

        // This check runs after either branch, so the menu is invalidated even when the SDK was
        // not initialized.
        if (owner.googleMobileAdsConsentManager.isPrivacyOptionsRequired()) {
            owner.activity.invalidateOptionsMenu()
        }
    }

    override fun b(reward: yk) {
        when (kind) {
            1 -> {
                owner.activity.coins += 60
                owner.activity.saveGame(0)
                // Toast failures are swallowed, so syncCoins below still runs after the coins were
                // already saved.
                try {
                    if (owner.activity.getLanguage("Español") == "Español") Toast.makeText(owner.activity, "Ganaste 60 Coins !", Toast.LENGTH_LONG).show()
                    else if (owner.activity.getLanguage("Español") == "Portugues") Toast.makeText(owner.activity, "Ganho 60 Coins !", Toast.LENGTH_LONG).show()
                    else Toast.makeText(owner.activity, "You Gain 60 Coins !", Toast.LENGTH_LONG).show()
                } catch (e: Exception) {}
                owner.activity.syncCoins()
            }
            else -> {
                owner.activity.coins += 30
                owner.activity.saveGame(0)
                try {
                    if (owner.activity.getLanguage("Español") == "Español") Toast.makeText(owner.activity, "Ganaste 30 Coins !", Toast.LENGTH_LONG).show()
                    else if (owner.activity.getLanguage("Español") == "Portugues") Toast.makeText(owner.activity, "Ganho 30 Coins !", Toast.LENGTH_LONG).show()
                    else Toast.makeText(owner.activity, "You Gain 30 Coins !", Toast.LENGTH_LONG).show()
                } catch (e: Exception) {}
                owner.activity.syncCoins()
            }
        }
    }
}
