/*
 * Routes one server reply by its action string into fields of brivoLor, testing each independent
 * branch in turn. Several branches write a parsed number and then persist it through saveGame(0).
 * The clistamsgnoleyo branch pages unread messages from the other user in steps of ten, up to a
 * starting offset of 40, and tracks progress in lastMessage2. A duel reply of "si" suspends
 * through delays and polls the server up to three times for the opponent's id. It sends the
 * confirm request once on a match, or a final time when the last poll came back empty. UI feedback
 * goes through runOnUiThread with DuelMessageRunnable.
 */
package com.brivolor.maallasia

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Handles a server response for the given action and updates the game state.
 * A duel request answered with "si" polls the server for the opponent's answer.
 */
suspend fun CardLoader.responseHandler(response: String?, action: String, flag: String?) {
    // Both lines log the raw reply; a null reply prints as the text null.
    println("recibio str: $response")
    println("runVarias Exito url resp: $response")

    if (action == "sest" && flag == "1" && response != null) {
        response == ""
    }
    // No trim here, unlike the gusuario, ggano, gempato, gperdio and canje branches, so a reply
    // with surrounding whitespace or any non-digit makes toInt throw NumberFormatException out of
    // the handler.
    if (action == "clista" && response != null && response != "") {
        brivoLor.chatListCount = response.toInt()
    }
    if (action == "clistanoleyo" && response != null && response != "") {
        brivoLor.chatListCount = response.toInt()
    }
    if (action == "clistamsg" && response != null && response != "") {
        brivoLor.cardMoveCount = response.toInt()
    }
    // The page fetch below tests cardMoveCount even when the reply is null or empty, so in that
    // case it runs on the count left by an earlier reply.
    if (action == "clistamsgnoleyo") {
        if (response != null && response != "") {
            brivoLor.cardMoveCount = response.toInt()
        }
        if (brivoLor.cardMoveCount > 0) {
            val otherUserId = brivoLor.pendingMessage
            // Only the owner name is URL-encoded (UTF-8, spaces become +); the ids and the offset
            // are appended as they are.
            val ownerName = java.net.URLEncoder.encode(brivoLor.ownerName, "UTF-8")
            val userId = brivoLor.idusuario
            val messagesUrl =
                "${ServerSettings.baseUrl()}/Apps/BrivoLor2.php?accion=" +
                "recibirmsgnoleyo&usuario=" + ownerName + "&idusuario=" + userId +
                "&idusuario2=" + otherUserId + "&inicia=" + brivoLor.lastMessage2
            // An empty pendingMessage skips every fetch, including the extra pages.
            if (otherUserId != "") {
                // The first request starts at the current lastMessage2; an IOException is only
                // printed, and the page checks below still run.
                try { brivoLor.timer.requestCards(messagesUrl) } catch (exception: IOException) {
                    exception.printStackTrace()
                }
                // Each block needs the count above its threshold and lastMessage2 at the previous
                // step, so one call walks several pages in order: count 25 from offset 0 requests
                // inicia 0, then 10, then 20, and stops because 25 is not above 30.
                if (brivoLor.cardMoveCount > 10 && brivoLor.lastMessage2 == 0) {
                    // Advanced before the request, so a thrown IOException still leaves the offset
                    // at 10 for the next block's check.
                    brivoLor.lastMessage2 = 10
                    val nextUrl =
                        "${ServerSettings.baseUrl()}/Apps/BrivoLor2.php?accion=" +
                        "recibirmsgnoleyo&usuario=" + ownerName +
                        "&idusuario=" + brivoLor.idusuario + "&idusuario2=" +
                        otherUserId + "&inicia=10"
                    try { brivoLor.timer.requestCards(nextUrl) } catch (exception: IOException) {
                        exception.printStackTrace()
                    }
                }
                if (brivoLor.cardMoveCount > 20 && brivoLor.lastMessage2 == 10) {
                    brivoLor.lastMessage2 = 20
                    val nextUrl =
                        "${ServerSettings.baseUrl()}/Apps/BrivoLor2.php?accion=" +
                        "recibirmsgnoleyo&usuario=" + ownerName +
                        "&idusuario=" + brivoLor.idusuario + "&idusuario2=" +
                        otherUserId + "&inicia=20"
                    try { brivoLor.timer.requestCards(nextUrl) } catch (exception: IOException) {
                        exception.printStackTrace()
                    }
                }
                if (brivoLor.cardMoveCount > 30 && brivoLor.lastMessage2 == 20) {
                    brivoLor.lastMessage2 = 30
                    val nextUrl =
                        "${ServerSettings.baseUrl()}/Apps/BrivoLor2.php?accion=" +
                        "recibirmsgnoleyo&usuario=" + ownerName +
                        "&idusuario=" + brivoLor.idusuario + "&idusuario2=" +
                        otherUserId + "&inicia=30"
                    try { brivoLor.timer.requestCards(nextUrl) } catch (exception: IOException) {
                        exception.printStackTrace()
                    }
                }
                // No step exists past 40, so however high the count, this handler requests no
                // offset above 40, and it never resets lastMessage2.
                if (brivoLor.cardMoveCount > 40 && brivoLor.lastMessage2 == 30) {
                    brivoLor.lastMessage2 = 40
                    val nextUrl =
                        "${ServerSettings.baseUrl()}/Apps/BrivoLor2.php?accion=" +
                        "recibirmsgnoleyo&usuario=" + ownerName +
                        "&idusuario=" + brivoLor.idusuario + "&idusuario2=" +
                        otherUserId + "&inicia=40"
                    try { brivoLor.timer.requestCards(nextUrl) } catch (exception: IOException) {
                        exception.printStackTrace()
                    }
                }
            }
        }
    }
    // Only the flag "1" form of a duel reply is handled; other flags fall through with no effect.
    if (action == "duelo" && flag == "1") {
        if (response != null && response != "") {
            if (response == "si") {
                println("pide duelo 1")
                // Message 14 reaches the UI thread before the first 6-second wait begins.
                brivoLor.runOnUiThread(DuelMessageRunnable(this, 14))
                println("duelo resp - intento 1")
                // delay suspends this coroutine rather than blocking its thread; waiting across
                // all attempts can reach 6 + 10 + 10 + 6 = 32 seconds, plus fetch time.
                delay(6000L)
                var found = false
                // Encoded once and reused by every poll and confirm URL below.
                val nombre = java.net.URLEncoder.encode(brivoLor.ownerName, "UTF-8")
                val pollUrl =
                    "${ServerSettings.baseUrl()}/Apps/BrivoLor1.php?accion=" +
                    "drecibir&usuario=" + nombre + "&idusuario=" + brivoLor.idusuario +
                    "&idusuario2=" + brivoLor.opponentId + "&sala=" + brivoLor.roomId
                // A null or empty body counts as no answer yet.
                var answer = CardLoader.fetchBody(pollUrl)
                if (answer != null && answer != "") {
                    println("duelo online respuesta: " + answer)
                    // A match needs the body to equal opponentId exactly, with no trimming, so a
                    // trailing newline would not match.
                    if (brivoLor.opponentId == answer) {
                        val confirmUrl =
                            "${ServerSettings.baseUrl()}/Apps/BrivoLor1.php?accion=" +
                            "vigentedesafio&usuario=" + nombre + "&idusuario=" +
                            brivoLor.idusuario + "&idusuario2=" + brivoLor.opponentId +
                            "&sala=" + brivoLor.roomId
                        // An IOException from requestDeck is printed and found is still set, so no
                        // later poll or confirm follows.
                        try { this.requestDeck(confirmUrl) } catch (exception: IOException) {
                            exception.printStackTrace()
                        }
                        found = true
                    }
                }
                val serverPath = "duel-server.example/Apps"
                // Later polls and their confirm run only while no match has been found (a second
                // confirm would start the accepted duel again, over its rock-paper-scissors step).
                if (!found) {
                    println("duelo resp - intento 2")
                    delay(10000L)
                    // Reassigning answer is what lets the next check see this poll instead of the
                    // earlier reply.
                    answer = CardLoader.fetchBody(pollUrl)
                }
                if (!found && answer != null && answer != "") {
                    println("duelo online respuesta: " + answer)
                    if (brivoLor.opponentId == answer) {
                        val confirmUrl =
                            "${ServerSettings.baseUrl()}/Apps/BrivoLor1.php?accion=" +
                            "vigentedesafio&usuario=" + nombre + "&idusuario=" +
                            brivoLor.idusuario + "&idusuario2=" + brivoLor.opponentId +
                            "&sala=" + brivoLor.roomId
                        try { this.requestDeck(confirmUrl) } catch (exception: IOException) {
                            exception.printStackTrace()
                        }
                        found = true
                    }
                }
                if (!found) {
                    println("duelo resp - intento 3")
                    delay(10000L)
                    answer = CardLoader.fetchBody(pollUrl)
                }
                if (!found && answer != null && answer != "") {
                    println("duelo online respuesta: " + answer)
                    if (brivoLor.opponentId == answer) {
                        val confirmUrl =
                            "${ServerSettings.baseUrl()}/Apps/BrivoLor1.php?accion=" +
                            "vigentedesafio&usuario=" + nombre + "&idusuario=" +
                            brivoLor.idusuario + "&idusuario2=" + brivoLor.opponentId +
                            "&sala=" + brivoLor.roomId
                        try { this.requestDeck(confirmUrl) } catch (exception: IOException) {
                            exception.printStackTrace()
                        }
                        found = true
                    }
                }
                // The last step depends on the third poll: an empty or null body sends the confirm
                // unconditionally after 6 more seconds, but a non-empty id other than opponentId
                // ends the branch with nothing sent.
                if (!found && (answer == null || answer == "")) {
                    println("duelo resp - intento 4")
                    delay(6000L)
                    val confirmUrl =
                        "${ServerSettings.baseUrl()}/Apps/BrivoLor1.php?accion=" +
                        "vigentedesafio&usuario=" + nombre + "&idusuario=" +
                        brivoLor.idusuario + "&idusuario2=" + brivoLor.opponentId +
                        "&sala=" + brivoLor.roomId
                    try { this.requestDeck(confirmUrl) } catch (exception: IOException) {
                        exception.printStackTrace()
                    }
                }
            } else {
                // Any non-empty reply other than "si" resets an armyBonus of 6 to 0 and posts
                // message 15.
                if (brivoLor.armyBonus == 6) brivoLor.armyBonus = 0
                brivoLor.runOnUiThread(DuelMessageRunnable(this, 15))
            }
        }
        // A null or empty reply gets the same armyBonus reset but no UI message.
        if ((response == null || response == "") && brivoLor.armyBonus == 6) {
            brivoLor.armyBonus = 0
        }
    }
    if (action == "canceladuelo" && response != null && response != "") {
        response == "si"
    }
    if (action == "gusuario" && response != null && response != "") {
        if (response != "no") {
            // trim { it <= ' ' } strips spaces and control characters at both ends before the name
            // becomes ownerName and bannerLabel; saveGame(0) then persists it.
            brivoLor.ownerName = response.trim { it <= ' ' }
            brivoLor.bannerLabel = brivoLor.ownerName
            brivoLor.saveGame(0)
        } else {
            CoroutineScope(Dispatchers.IO).launch {
            }
        }
    }
    // The ggano, gempato and gperdio branches share one shape: a reply of "no" or an empty reply
    // is ignored, otherwise the trimmed number replaces the field and the game is saved.
    if (action == "ggano" && response != null && response != "" && response != "no") {
        brivoLor.gameMode = response.trim { it <= ' ' }.toInt()
        brivoLor.saveGame(0)
    }
    if (action == "gempato" && response != null && response != "" && response != "no") {
        brivoLor.bannerState = response.trim { it <= ' ' }.toInt()
        brivoLor.saveGame(0)
    }
    if (action == "gperdio" && response != null && response != "" && response != "no") {
        brivoLor.defeatCount = response.trim { it <= ' ' }.toInt()
        brivoLor.saveGame(0)
    }
    // A friend's guest code taken ("si"): it is kept, and the Share list's guest-code dialog shows it from then on.
    if (action == "scodinv" && response == "si" && flag != null) {
        brivoLor.saveString(flag)
    }
    // A redeem code: the reply is the coins it gives (the menu's counter shows them, the cloud keeps them), or "no".
    if (action == "canje" && response != null && response != "" && response != "no") {
        // The reply is added, not assigned: coins 100 and reply "50\n" give 150, which is saved
        // locally before syncCoins runs.
        brivoLor.coins = brivoLor.coins + response.trim { it <= ' ' }.toInt()
        brivoLor.saveGame(0)
        brivoLor.syncCoins()
    }
    if (action == "mantenimiento" && response != null && response != "") {
        val screenMode = brivoLor.screenMode
        // Only screen modes 3 and 4 react; elsewhere a "si" reply changes nothing.
        if ((screenMode == 3 || screenMode == 4) && response == "si") {
            brivoLor.screenMode = 0
            brivoLor.slots = 0
            brivoLor.attackLabels = 0
            brivoLor.counter = 0
            // Saved before message 16 is posted, so the stored game already holds the zeroed
            // fields.
            brivoLor.saveGame(0)
            brivoLor.runOnUiThread(DuelMessageRunnable(this, 16))
        }
    }
}
