/*
 * Turns the replies of three account requests into UI messages for the BrivoLor activity, and kind
 * picks the branch: n gets the response text and p gets a failed request. Only the exact text "si"
 * counts as success, so any other body, including an empty one, takes the failure path. Each
 * outcome posts a DuelMessageRunnable with its own numeric code through runOnUiThread, so the
 * message runs on the UI thread whatever thread delivered the reply. Only the log-in kind touches
 * saved state, and any kind other than 0 or 1 takes the reset-password branch.
 */
package com.brivolor.maallasia

import java.net.URLEncoder

/**
 * Callback for the change-password, log-in and reset-password requests; it
 * reports the results back to the BrivoLor activity on its UI thread.
 *
 * Kind mapping:
 *   0 -> runCambiarpass (change password)
 *   1 -> iniciosesion   (log in)
 *   2 -> runResetpass   (reset password)
 */
class HttpResponseCallback(
    private val duelListener: CardLoader,
    private val kind: Int
) : ovh.karewan.knhttp.interfaces.RequestCallback {

    override fun n(s: String) {
        when (kind) {
            0 -> {
                println("recibio str: $s")
                println("runCambiarpass respuesta: $s")
                if (s == "si") {
                    duelListener.brivoLor.runOnUiThread(DuelMessageRunnable(duelListener, 1))
                } else {
                    duelListener.brivoLor.runOnUiThread(DuelMessageRunnable(duelListener, 2))
                }
            }
            1 -> {
                println("recibio str: $s")
                println("iniciosesion respuesta: $s")
                if (s == "si") {
                    val brivoLor = duelListener.brivoLor
                    val game = duelListener.brivoLor
                    // The trim drops leading and trailing characters at or below the space
                    // character, so a confirmed email made only of whitespace ends up as an empty
                    // userEmail.
                    brivoLor.userEmail = brivoLor.confirmedEmail.trim { it <= ' ' }
                    game.saveGame(49)
                    game.saveGame(50)
                    // cardIndex is set to 1 before message 7 is posted and is lowered to 0 only
                    // when the trimmed email is non-empty, so a blank email leaves it at 1 and
                    // skips the follow-up request.
                    game.cardIndex = 1
                    game.runOnUiThread(DuelMessageRunnable(duelListener, 7))
                    val email = game.userEmail
                    if (email != null && email != "") {
                        game.cardIndex = 0
                        // The check for the account's cloud record; DuelConditionChecker(3, game)
                        // handles its reply.
                        ovh.karewan.knhttp.common.KnRequest(ovh.karewan.knhttp.common.RequestConfig(ServerSettings.baseUrl()
                            + "/Apps/BrivoLor3.php?accion=existe&email=" + URLEncoder.encode(game.userEmail, "UTF-8")))
                            .d(DuelConditionChecker(3, game))
                    }
                } else {
                    val brivoLor = duelListener.brivoLor
                    // A rejected log-in clears confirmedEmail and saves with 50, the same steps
                    // the network-error path takes in p.
                    brivoLor.confirmedEmail = ""
                    brivoLor.saveGame(50)
                    duelListener.brivoLor.runOnUiThread(DuelMessageRunnable(duelListener, 8))
                }
            }
            else -> {
                println("recibio str: $s")
                println("runResetpass respuesta: $s")
                if (s == "si") {
                    duelListener.brivoLor.runOnUiThread(DuelMessageRunnable(duelListener, 12))
                } else {
                    duelListener.brivoLor.runOnUiThread(DuelMessageRunnable(duelListener, 13))
                }
            }
        }
    }

    override fun p(exception: ovh.karewan.knhttp.error.HttpException) {
        when (kind) {
            0 -> {
                println("recibio KNError err: $exception")
                duelListener.brivoLor.runOnUiThread(DuelMessageRunnable(duelListener, 0))
            }
            1 -> {
                println("recibio KNError err: $exception")
                val brivoLor = duelListener.brivoLor
                brivoLor.confirmedEmail = ""
                brivoLor.saveGame(50)
                duelListener.brivoLor.runOnUiThread(DuelMessageRunnable(duelListener, 6))
            }
            else -> {
                println("recibio KNError err: $exception")
                duelListener.brivoLor.runOnUiThread(DuelMessageRunnable(duelListener, 11))
            }
        }
    }
}
