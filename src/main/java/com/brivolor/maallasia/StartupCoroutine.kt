/*
 * Runs one of several startup and reward tasks on a BrivoLor instance, picked by kind, in a
 * suspend function so the waits use delay rather than blocking. Kind 0 does first-run setup when
 * startupState is 0 and then passes version notices in the current language to GameHelpers.z.
 * Kinds 1 and 2 sync coins, wait, grant diamonds, save, and sync diamonds. Kind 3 and any other
 * kind wait four seconds and then hand work to timer. Persistence goes through saveGame(0), and
 * each diamond grant is saved before syncDiamonds runs.
 */
package com.brivolor.maallasia

import android.content.ContextWrapper
import java.io.File
import kotlinx.coroutines.delay

// kind selects the task to run; step is only read by kind 0
internal suspend fun BrivoLor.startupCoroutine(kind: Int, step: Int) {
    val duel = this
    when (kind) {
        0 -> {
            // Setup runs only while startupState is 0, but the step messages below run either way.
            if (duel.startupState == 0) {
                duel.initStartup()
                val cacheDir = ContextWrapper(duel).cacheDir
                // list() returns null when the cache directory can't be read, and the safe call
                // then skips the loop. delete() returns false for a subdirectory that still holds
                // entries, so such folders remain and only the printed result shows it.
                cacheDir.list()?.forEach { name ->
                    val file = File(cacheDir, "/" + name)
                    val deleted = file.delete()
                    println("Borrado archivo${file}cache: $deleted")
                }
                // startGame runs only after initStartup and the cache sweep have finished.
                duel.startGame()
            }
            if (step == 0) {
                // Saves once before and once after versionanterior takes codeversion, so the last
                // save holds the new value.
                duel.saveGame(0)
                duel.versionanterior = duel.codeversion
                duel.saveGame(0)
                // Any language value other than Español or Portugues falls through to the English
                // text. The same rule applies to every language check below.
                if (duel.currentLanguage("Español") == "Español") {
                    androidx.sqlite.db.GameHelpers.z(duel.apiClient, "BrivoLor Version 1.724 A185 - 03/2026 ! \n Visita el tiktok o Instagram Oficial de BrivoLor para novedades, accede desde el menu ayuda ! \n Puedes dar permisos de ubicacion a BrivoLor para ganar 1 Diamante x dia sin ser premium ! \n Se agrego suscripciones parciales en esta actualizacion ! \n Puedes escribir a contact@mail.example para solicitar ofertas y tambien codigos canjeables !", duel)
                } else if (duel.currentLanguage("Español") == "Portugues") {
                    androidx.sqlite.db.GameHelpers.z(duel.apiClient, "BrivoLor Version 1.724 A185 - 03/2026 ! \n Visite o TikTok ou Instagram oficial da BrivoLor para ficar por dentro das novidades. Acesse pelo menu de ajuda ! \n Você pode dar permissões de localização ao BrivoLor para ganhar 1 Diamante por dia sem ser premium ! \n Assinaturas parciais foram adicionadas nesta atualização ! \n Você pode enviar um e-mail para contact@mail.example para solicitar ofertas e códigos resgatáveis !", duel)
                } else {
                    androidx.sqlite.db.GameHelpers.z(duel.apiClient, "BrivoLor Version 1.724 A185 - 03/2026 ! \n Visit BrivoLor's official TikTok or Instagram for updates, access it from the help menu ! \n You can give BrivoLor location permissions to earn 1 Diamond per day without being premium ! \n Partial subscriptions have been added in this update ! \n You can email contact@mail.example to request offers and redeemable codes !", duel)
                }
            } else if (step == 1) {
                if (duel.currentLanguage("Español") == "Español") {
                    androidx.sqlite.db.GameHelpers.z(duel.apiClient, "Info: \n Visita el tiktok Oficial de BrivoLor para novedades, accede desde el menu ayuda ! \n Puedes dar permisos de ubicacion a BrivoLor para ganar 1 Diamante x dia sin ser premium ! \n Se guardan Coins y Diamantes en la nube !", duel)
                } else if (duel.currentLanguage("Español") == "Portugues") {
                    androidx.sqlite.db.GameHelpers.z(duel.apiClient, "Informações: \n Visite o TikTok oficial da BrivoLor para ficar por dentro das novidades. Acesse pelo menu de ajuda ! \n Você pode dar permissões de localização ao BrivoLor para ganhar 1 Diamante por dia sem ser premium ! \n Moedas e diamantes são salvos na nuvem !", duel)
                } else {
                    androidx.sqlite.db.GameHelpers.z(duel.apiClient, "Info: \n Visit BrivoLor's official TikTok for updates, access it from the help menu ! \n You can give BrivoLor location permissions to earn 1 Diamond per day without being premium ! \n Coins and Diamonds are saved in the cloud !", duel)
                }
                if (duel.currentLanguage("Español") == "Español") {
                    androidx.sqlite.db.GameHelpers.z(duel.apiClient, "Cambios: \n Se resuelven errores del duelo !", duel)
                } else if (duel.currentLanguage("Español") == "Portugues") {
                    androidx.sqlite.db.GameHelpers.z(duel.apiClient, "Mudanças: \n Os erros de duelo foram resolvidos !", duel)
                } else {
                    androidx.sqlite.db.GameHelpers.z(duel.apiClient, "Changues: \n Duel errors are resolved ! ", duel)
                }
                if (duel.currentLanguage("Español") == "Español") {
                    androidx.sqlite.db.GameHelpers.z(duel.apiClient, "BrivoLor Version 1.724 A185 - 03/2026 !", duel)
                } else if (duel.currentLanguage("Español") == "Portugues") {
                    androidx.sqlite.db.GameHelpers.z(duel.apiClient, "BrivoLor Versão 1.724 A185 - 03/2026 ! ", duel)
                } else {
                    androidx.sqlite.db.GameHelpers.z(duel.apiClient, "BrivoLor Version 1.724 A185 - 03/2026 ! ", duel)
                }
            }
        }
        1 -> {
            duel.syncCoins()
            // delay suspends rather than blocks. If the coroutine is cancelled here, coins are
            // already synced, but the diamonds below are never added or saved.
            delay(3000L)
            duel.difficulty2 = 5
            // Worked example: a player with 10 diamonds ends with 15, and that value is saved
            // before syncDiamonds runs.
            duel.diamonds += 5
            duel.saveGame(0)
            duel.syncDiamonds()
        }
        2 -> {
            duel.syncCoins()
            delay(3000L)
            // The diamond is only awarded when playerAccess is 1 after the permission check.
            duel.checkLocationPermission()
            if (duel.playerAccess == 1) {
                duel.diamonds++
                duel.saveGame(0)
                if (duel.currentLanguage("Español") == "Español") {
                    com.google.android.gms.common.g_2.i(duel, "Ganaste 1 Diamante !").show()
                } else if (duel.currentLanguage("Español") == "Portugues") {
                    com.google.android.gms.common.g_2.i(duel, "Você ganhou 1 Diamante !").show()
                } else {
                    com.google.android.gms.common.g_2.i(duel, "You won 1 Diamond !").show()
                }
                duel.syncDiamonds()
            }
        }
        3 -> {
            delay(4000L)
            // timer!! throws NullPointerException when timer is null. coroutineScope returns only
            // once the lambda and any children it starts in this scope are done.
            kotlinx.coroutines.coroutineScope { BackgroundTaskLambda(duel.timer!!, 1).invoke(this) }
        }
        else -> {
            delay(4000L)
            // The same null rule for timer applies here. chooseCpuMove is sent in its string form,
            // under the action name premio, with an empty last argument.
            duel.timer!!.submitAction("premio", duel.chooseCpuMove.toString(), "")
        }
    }
}
