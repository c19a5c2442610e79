/*
 * Copies the form into the BrivoLor activity in a fixed order: age into counterE1, the first radio
 * pair into factor, the second pair into counterG1, then the user name. A valid name is trimmed,
 * shown as bannerLabel, saved and, when userEmail is set, submitted through the timer; an invalid
 * name only triggers a localized message. The game is saved again at the end, and mode is then
 * compared with the new counterG1.
 */
package com.brivolor.maallasia

import android.widget.EditText
import android.widget.RadioButton
import androidx.sqlite.db.GameHelpers
import java.io.IOException

// Applies the settings form: age, radio options and user name; re-checks ad consent when the ad option changed.
class SaveUserLambda(
    val activity: BrivoLor,
    val ageInput: EditText,
    val option1: RadioButton,
    val option2: RadioButton,
    val option3: RadioButton,
    val option4: RadioButton,
    val nameInput: EditText,
    val mode: Int,
) {

    fun run() {
            // Non-numeric or empty age text falls back to 16, so "abc" gives 16 and "20" gives 20.
            activity.counterE1 = try { ageInput.text.toString().toInt() } catch (e: Exception) { 16 }

            // If neither radio of a pair is checked, the previous factor or counterG1 value is
            // kept.
            if(option1.isChecked) {
                activity.factor = 2
            } else if (option2.isChecked) {
                activity.factor = 3
            }
            if(option3.isChecked) {
                activity.counterG1 = 1
            } else if (option4.isChecked) {
                activity.counterG1 = 0
            }

            var name = try { nameInput.text.toString() } catch (e: Exception) { "" }
            // Empty, longer than 16 characters, or the literal "User Name" is rejected; length is
            // checked before trimming, so 17 characters with a trailing space still fail.
            if (name == "" || name.length > 16 || name == "User Name") {
                if(activity.userEmail != "") {
                    if(activity.getLanguage("Español") == "Español") GameHelpers.z(activity.apiClient,"Usuario nulo o de longuitud mayor a 16",activity)
                    else if(activity.getLanguage("Español") == "Portugues") GameHelpers.z(activity.apiClient,"Usuário nulo ou comprimento de usuário maior que 16",activity)
                    else GameHelpers.z(activity.apiClient,"User null or user of length greater than 16",activity)
                }
            } else {
                // The trim drops leading and trailing spaces and control characters; timer?.let
                // below skips the submit when timer is null.
                activity.ownerName = name.trim { it <= ' ' }
                activity.bannerLabel = activity.ownerName
                activity.saveGame(0)
                if(activity.userEmail != "") {
                    activity.timer?.let { try { it.submitAction("susuario","","") } catch (e: IOException) { e.printStackTrace() } }
                }
            }
            activity.saveGame(0)
            // Consent is requested again only when mode differs from the counterG1 just set and
            // the bestScore, actionCount2 or cursor conditions hold; any exception from the
            // request is swallowed.
            if (mode != activity.counterG1) {
                val fragment = activity.duelFragment3
                if ((fragment.activity.bestScore == 0) || (fragment.activity.bestScore == 1 && fragment.activity.actionCount2 != 1 && fragment.activity.actionCount2 != 2) || (fragment.activity.cursor != 1 && fragment.activity.cursor != 3)) {
                    try {
                        fragment.googleMobileAdsConsentManager.requestConsentUpdate(fragment.activity, AdCallback(fragment, 2))
                    } catch (e: Exception) {}
                }
            }
    }
}
